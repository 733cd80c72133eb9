/*
 * Declares a data binding base that holds a view pager and a coupon detail view model. Subclasses
 * provide setModel(), and the constructor stores the pager after the base setup.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.coupons.di.CouponDetailViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class ViewPagerBindingBase extends ViewDataBinding {
    public CouponDetailViewModel model;
    public final ViewPager pager;

    public abstract void setModel(CouponDetailViewModel couponDetailViewModel);



    public ViewPagerBindingBase(Object bindingComponent, View view, int localFieldCount, ViewPager viewPager) {
        super(bindingComponent, view, localFieldCount);
        this.pager = viewPager;
    }
}
