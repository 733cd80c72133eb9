/*
 * Data binding that maps a relative layout's root and five children into slots and passes them to
 * CouponTextsBinding. It observes nothing and returns true from setVariable without storing
 * anything. It tracks only a pending flag, set by invalidateAll and cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIds;

import com.milavo.android.ui.views.CustomFontText;

public class RelativeTextBinding extends CouponTextsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // includedLayouts is the same map object as sViewsWithIds. It assigns slots 1 to 5, and
        // slot 0, the root, is found by its binding tag.
        SparseIntArray includedLayouts = sViewsWithIds = new SparseIntArray();
        includedLayouts.put(ResourceIds.couponTextsInnerLayout, 1);
        includedLayouts.put(ResourceIds.couponTextsFirstText, 2);
        includedLayouts.put(ResourceIds.couponTextsSecondText, 3);
        includedLayouts.put(ResourceIds.couponTextsThirdText, 4);
        includedLayouts.put(ResourceIds.couponTextsFourthText, 5);
    }

    public RelativeTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public RelativeTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go to the parent by position, not in slot order: 4, 2, 5, 3, 1, then the root
        // layout in slot 0.
        super(bindingComponent, root, 0, (CustomFontText) bindings[4], (CustomFontText) bindings[2],
                (CustomFontText) bindings[5], (CustomFontText) bindings[3], (RelativeLayout) bindings[1],
                (RelativeLayout) bindings[0]);
        // invalidateAll at the end of the constructor replaces this with 1.
        this.mDirtyFlags = -1L;
        this.secondLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // hasPendingBindings checks only for a nonzero value, so this single bit marks a pass as
        // pending.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
