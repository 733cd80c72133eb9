package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Binds a layout that has only a root RelativeLayout: no includes, no id-mapped views and no local
 * fields.
 */
public class RelativeLayoutBinding extends RelativeBinding {

    public static final C1.p_2.i_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;

    public RelativeLayoutBinding(C1.f_2 bindingComponent, View root) {
        // One slot, holding the root at index 0.
        this(bindingComponent, root, B(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public RelativeLayoutBinding(C1.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]);
        // rootLayout is set by the superclass constructor from bindings[0], so it can only be used
        // after super returns.
        this.rootLayout.setTag(null);
        M(root);
        y();
    }
    @Override
    public boolean w() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void y() {
        synchronized(this) {
            // This is the only flag bit the binding uses; j() clears it.
            mDirtyFlags = 0x1L;
        }
        G();
    }
    @Override
    public boolean C(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void j() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean N(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
}
