/*
 * Data binding for a layout with a coupon header, a tab strip and a pager, built on
 * CouponTabsBinding2. The constructor maps the layout's views into a four-slot array, hands slots
 * 1 to 3 to the superclass and keeps slot 0 as the root. The only variable it accepts, id 265,
 * stores a LotteryViewModel; no view is updated from it, since executeBindings just clears the
 * dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.raffle.LotteryViewModel;
import app.resources3.ResourceIds;
import com.milavo.android.ui.views.CouponHeaderView;
import com.google.android.material.tabs.TabLayout;

public class CouponTabsBinding3 extends CouponTabsBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the bindings array: the header to 1, the tabs to 2 and the pager
     * to 3; slot 0 is the root.
     */
    public static final SparseIntArray sViews = new SparseIntArray();

    static {
        sViews.put(ResourceIds.coupon_header, 1);
        sViews.put(ResourceIds.coupon_tabs, 2);
        sViews.put(ResourceIds.coupon_pager, 3);
    }

    /**
     * Pending-change bitmask guarded by this object's lock; invalidateAll sets it to 0x2 and
     * executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public CouponTabsBinding3(DataBindingComponent bindingComponent, View root) {
        // Four is the slot count: the root plus the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViews));
    }

    public CouponTabsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TabLayout) bindings[2],
                (CouponHeaderView) bindings[1], (ViewPager2) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 265 :
                setHeaderModel((LotteryViewModel) variable);
                return true;
            default :
                return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    public void setHeaderModel(LotteryViewModel HeaderModel) {
        this.mViewModel = HeaderModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
