/*
 * Abstract binding holder for a layout that combines a coupon header, a tab layout and a
 * ViewPager2. The constructor stores the three views, and the LotteryViewModel field stays null
 * until a subclass assigns it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.raffle.LotteryViewModel;

import com.milavo.android.ui.views.CouponHeaderView;
import com.google.android.material.tabs.TabLayout;

public abstract class CouponTabsBinding2 extends ViewDataBinding {
    public final CouponHeaderView couponHeader;
    public LotteryViewModel mViewModel;
    public final ViewPager2 pager;
    public final TabLayout tabLayout;

    public CouponTabsBinding2(Object _bindingComponent, View _root, int localFieldCount, TabLayout tabLayout, CouponHeaderView couponHeader, ViewPager2 pager) {
        super(_bindingComponent, _root, localFieldCount);
        this.tabLayout = tabLayout;
        this.couponHeader = couponHeader;
        this.pager = pager;
    }
}
