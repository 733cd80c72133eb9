package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IntegerValueBinding extends CounterBinding {

    @Nullable
    public static final C1.p_2.i_2 includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds = null;

    @NonNull
    public final RelativeLayout rootLayout;

    public IntegerValueBinding(@NonNull C1.f_2 bindingComponent, @NonNull View root) {
        // Only the root view is bound, so the slot count is 1 and no id map is needed.
        this(bindingComponent, root, C1.p_2.B(bindingComponent, root, 1, includes, viewsWithIds));
    }
    public IntegerValueBinding(C1.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        M(root);
        y();
    }
    public long dirtyFlags = -1;
    @Override
    public boolean C(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void j() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean w() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x2 and then calls G. Any earlier bits are overwritten rather than combined.
     */
    @Override
    public void y() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        G();
    }

    @Override
    public boolean N(int localFieldId, @Nullable Object variable) {
        // Only id 177 is accepted here. A value of another type throws ClassCastException, and any
        // other id returns false.
        switch(localFieldId) {
            case 177 :
                setValue((Integer) variable);
                return true;
        }
        return false;
    }
    public void setValue(@Nullable Integer value) {
        this.value = value;
    }
}
