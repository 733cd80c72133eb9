/*
 * Concrete data binding for a pager layout: it extends PagerBinding, maps a single view cast to
 * ViewPager, and binds no expressions, so executeBindings() only clears the dirty flags.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.coupon5.CouponDetailViewModel;

public class PagerScreenBinding2 extends PagerBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;
    public PagerScreenBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings gets a slot count of 1 and no included layouts or ID map, so only
        // bindings[0], the ViewPager, is filled.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public PagerScreenBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ViewPager) bindings[0]
        );
        // Clears the tag that mapBindings reads to find bound views; setRootTag then marks the
        // root as belonging to this binding.
        this.pager.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(CouponDetailViewModel item) {
        // Only stores the model and sets no dirty bit. executeBindings() reads nothing from the model.
        this.item = item;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Leaves 0x2 set, so hasPendingBindings() reports pending work until the first executeBindings() pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 265 is the only variable id this binding accepts; any other id returns false, telling
        // the caller the variable was not handled.
        if (265 == variableId) {
            setItem((CouponDetailViewModel) variable);
            return true;
        }
        return false;
    }
}
