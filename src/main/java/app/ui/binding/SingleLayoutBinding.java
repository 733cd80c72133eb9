package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SingleLayoutBinding extends BaseBinding {

    @Nullable
    public static final C1.p_2.i_2 includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds = null;

    @NonNull
    public final LinearLayout rootLayout;

    public SingleLayoutBinding(@NonNull C1.f_2 bindingComponent, @NonNull View root) {
        // Only the root is bound, so there is one slot and no id map.
        this(bindingComponent, root, C1.p_2.B(bindingComponent, root, 1, includes, viewsWithIds));
    }
    public SingleLayoutBinding(C1.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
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

    @Override
    public void y() {
        synchronized(this) {
            // This layout marks itself with bit 0x1. w reports dirty until j clears the flags to
            // zero.
            dirtyFlags = 0x1L;
        }
        G();
    }

    @Override
    public boolean N(int localFieldId, @Nullable Object variable) {
        // Reports every variable id as handled and stores nothing.
        return true;
    }
}
