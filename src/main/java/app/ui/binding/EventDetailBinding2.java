/*
 * Holds references to the views of an event detail screen (coupon button, live header, performance
 * view, scoreboard, tab layout, content pager, app bar, image and a frame) plus the view model
 * they display. The constructor stores the nine views in final fields. The view model enters only
 * through setViewModel, whose body a concrete subclass supplies. Two mutable fields, the view
 * model and a second pager, are not touched by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.milavo.android.ui.views.CouponButton;
import com.milavo.android.ui.views.EventLiveDetailHeaderView;
import com.milavo.android.ui.views.EventPerformanceView;
import com.milavo.android.ui.views.ScoreboardView;
import com.milavo.android.ui.views.tablayout.base.BaseTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import app.velderio.eventdetail.EventDetailViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class EventDetailBinding2 extends ViewDataBinding {

    public final CouponButton couponButton;
    public final EventLiveDetailHeaderView liveDetailHeader;
    public final FrameLayout frame;
    public final EventPerformanceView performanceView;
    public final ScoreboardView scoreboard;
    public final BaseTabLayout tabLayout;
    public final ViewPager contentPager;
    public final AppBarLayout appBar;
    public final ImageView imageView;
    /**
     * Not assigned by this constructor, so it is null until a setter assigns it.
     */
    public EventDetailViewModel mViewModel;
    /**
     * Separate from contentPager and not assigned by this constructor, so it stays null unless
     * other code sets it.
     */
    public ViewPager viewPager;

    public EventDetailBinding2(Object bindingComponent,
                               View root,
                               int localFieldCount,
                               CouponButton couponButton,
                               EventLiveDetailHeaderView liveDetailHeader,
                               FrameLayout frame,
                               EventPerformanceView performanceView,
                               ScoreboardView scoreboard,
                               BaseTabLayout tabLayout,
                               ViewPager contentPager,
                               AppBarLayout appBar,
                               ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.couponButton = couponButton;
        this.liveDetailHeader = liveDetailHeader;
        this.frame = frame;
        this.performanceView = performanceView;
        this.scoreboard = scoreboard;
        this.tabLayout = tabLayout;
        this.contentPager = contentPager;
        this.appBar = appBar;
        this.imageView = imageView;
    }

    /**
     * Abstract: how the model is stored and pushed into the views is left to the concrete
     * subclass.
     */
    public abstract void setViewModel(EventDetailViewModel viewModel);
}
