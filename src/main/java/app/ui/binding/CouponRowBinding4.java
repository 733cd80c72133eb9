/*
 * Binding for a row of four flag images. The layout is mapped into five slots: slots 1 to 4 go to
 * ImageStripBinding as image views, and slot 0 is the root LinearLayout. It holds no variables,
 * and executeBindings only clears the dirty flags, so a rebind changes no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIds;

public class CouponRowBinding4 extends ImageStripBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(ResourceIds.flag1_image, 1);
        sViewIds.put(ResourceIds.flag2_image, 2);
        sViewIds.put(ResourceIds.flag3_image, 3);
        sViewIds.put(ResourceIds.flag4_image, 4);
    }

    public final LinearLayout rootLayout;


    public CouponRowBinding4(DataBindingComponent bindingComponent, View root) {
        // The array size must be one more than the highest slot in sViewIds, here 4 + 1 = 5, with
        // the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewIds));
    }

    public CouponRowBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4]);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    /**
     * It starts at -1 (all bits set), so hasPendingBindings reports true before the first
     * executeBindings. After that, invalidateAll sets it to 1 and executeBindings sets it back to
     * 0.
     */
    public long mDirtyFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
