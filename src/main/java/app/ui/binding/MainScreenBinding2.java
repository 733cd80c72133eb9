package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.milavo.android.ui.views.BottomNavigation;
import com.milavo.android.ui.views.CouponButton;
import com.milavo.android.ui.views.MainHeaderView;

import app.home.lists.HomeViewModel;

/**
 * Abstract holder for the main screen's views and nested bindings. Subclasses implement
 * setViewModel and keep viewModel.
 */
public abstract class MainScreenBinding2 extends C1.p_2 {

    public abstract void setViewModel(HomeViewModel viewModel);
    public final CardListBinding2 drawerView;
    public final RecyclerListBinding9 panelView;
    public final BottomNavigation bottomNavigation;
    public final BannerCarouselBinding bottomScoreboard;
    public final RelativeLayout footerLayout;
    public final LinearLayout contentLayout;
    public final NestedScrollView scrollView;
    public final RelativeLayout sidebarLayout;
    public final CouponButton couponButton;
    public final PopularEventBinding toolbarView;
    public final ImageView logoImage;
    public final BannerCarouselBinding leftScoreboard;
    public final ViewPager2 pager;
    public final MainHeaderView headerView;
    public final BannerCarouselBinding rightScoreboard;
    public final BannerCarouselBinding scoreboardView;
    /**
     * Not set by the constructor. It stays null until a subclass stores one.
     */
    public HomeViewModel viewModel;

    public MainScreenBinding2(Object bindingComponent, View root, int localFieldCount, CouponButton couponButton, CardListBinding2 drawerView, RecyclerListBinding9 panelView, BannerCarouselBinding scoreboardView,
                                MainHeaderView headerView, ViewPager2 pager, RelativeLayout sidebarLayout, BottomNavigation bottomNavigation, LinearLayout contentLayout, PopularEventBinding toolbarView, BannerCarouselBinding leftScoreboard,
                                RelativeLayout footerLayout, BannerCarouselBinding rightScoreboard, NestedScrollView scrollView, BannerCarouselBinding bottomScoreboard, ImageView logoImage) {
        super(bindingComponent, root, localFieldCount);
        // Parameters follow neither the field order nor any grouping. Four of them are
        // BannerCarouselBinding, so swapping scoreboardView, leftScoreboard, rightScoreboard or
        // bottomScoreboard at a call site still compiles and binds the wrong view.
        this.couponButton = couponButton;
        this.drawerView = drawerView;
        this.panelView = panelView;
        this.scoreboardView = scoreboardView;
        this.headerView = headerView;
        this.pager = pager;
        this.sidebarLayout = sidebarLayout;
        this.bottomNavigation = bottomNavigation;
        this.contentLayout = contentLayout;
        this.toolbarView = toolbarView;
        this.leftScoreboard = leftScoreboard;
        this.footerLayout = footerLayout;
        this.rightScoreboard = rightScoreboard;
        this.scrollView = scrollView;
        this.bottomScoreboard = bottomScoreboard;
        this.logoImage = logoImage;
    }
}
