/*
 * Abstract binding for a layout with one ViewPager. The constructor stores the pager, and
 * subclasses implement setItem() to supply the CouponDetailViewModel kept in item.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.databinding.ViewDataBinding;
import app.coupon5.CouponDetailViewModel;

public abstract class PagerBinding extends ViewDataBinding {

    public final ViewPager pager;


    public CouponDetailViewModel item;

    public PagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           ViewPager pager) {

        super(_bindingComponent, _root, _localFieldCount

        );
        this.pager = pager;
    }


    public abstract void setItem(CouponDetailViewModel item);

}
