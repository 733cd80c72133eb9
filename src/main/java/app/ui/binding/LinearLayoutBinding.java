package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding for a bare LinearLayout with no child views and no variables.
 */
public class LinearLayoutBinding extends BindingBase {

    public static final C1.p_2.i_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public LinearLayoutBinding(C1.f_2 bindingComponent, View root) {
        // One slot and a null id map, so only the root is taken.
        this(bindingComponent, root, C1.p_2.B(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public LinearLayoutBinding(C1.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        M(root);
        y();
    }

    @Override
    public void y() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        G();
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
    public boolean N(int variableId, Object variable) {
        // Every variable id is reported as set even though none is stored.
        return true;
    }

    @Override
    public boolean C(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void j() {
        // No views depend on flags here, so clearing them is the whole bind.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
