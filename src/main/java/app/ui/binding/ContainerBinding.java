package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ContainerBinding extends SimpleDialogBinding {

    @Nullable
    public static final C1.p_2.i_2 sIncludes = null;
    /**
     * Null because the only view kept is the root at slot 0, matching the single slot requested
     * below.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final LinearLayout container;
    // values
    public long mDirtyFlags = -1L;

    public ContainerBinding(C1.f_2 bindingComponent, View root) {
        this(bindingComponent, root, C1.p_2.B(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ContainerBinding(C1.f_2 bindingComponent, View root, Object[] bindings) {
        // No child views and no observed fields are handed to the superclass.
        super(bindingComponent, root, 0);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        M(root);

        y();
    }

    @Override
    public boolean C(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean N(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void j() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean w() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void y() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        G();
    }
}
