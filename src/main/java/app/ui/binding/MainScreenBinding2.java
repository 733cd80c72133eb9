/*
 * Declares the fields of the main screen binding: its views, seven fields typed as other binding
 * classes, and the MainViewModel. The constructor stores each argument once in a final field, so
 * the views are fixed after construction. Concrete subclasses map the layout, pass views and
 * nested bindings in parameter order, and implement setViewModel() to store the model.
 */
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

import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.scenes.main.MainViewModel;

public abstract class MainScreenBinding2 extends ViewDataBinding {

    /**
     * Implementations are expected to assign viewModel, the only writable field here.
     */
    public abstract void setViewModel(MainViewModel viewModel);
    public final CardListBinding2 drawerView;
    public final RecyclerListBinding9 panelView;
    public final BottomNavigation bottomNavigation;
    /**
     * Four fields share the BannerCarouselBinding type, so only parameter order keeps
     * scoreboardView, leftScoreboard, rightScoreboard and bottomScoreboard apart; swapping two of
     * them compiles without error.
     */
    public final BannerCarouselBinding bottomScoreboard;
    public final RelativeLayout rootLayout;
    public final LinearLayout contentLayout;
    public final NestedScrollView scrollView;
    public final RelativeLayout sidebarLayout;
    public final CouponButton couponButton;
    public final PopularEventBinding popularEvent;
    public final ImageView logoImage;
    public final BannerCarouselBinding leftScoreboard;
    public final ViewPager2 pager;
    public final MainHeaderView mainHeader;
    public final BannerCarouselBinding rightScoreboard;
    public final BannerCarouselBinding scoreboardView;
    /**
     * Not final, unlike every view field, so the model can be replaced after construction.
     */
    public MainViewModel viewModel;

    /**
     * Parameter order differs from field order; a caller must follow this list, not the field
     * declarations above.
     */
    public MainScreenBinding2(Object bindingComponent, View root, int localFieldCount, CouponButton couponButton, CardListBinding2 drawerView, RecyclerListBinding9 panelView, BannerCarouselBinding scoreboardView,
                                MainHeaderView mainHeader, ViewPager2 pager, RelativeLayout sidebarLayout, BottomNavigation bottomNavigation, LinearLayout contentLayout, PopularEventBinding popularEvent, BannerCarouselBinding leftScoreboard,
                                RelativeLayout rootLayout, BannerCarouselBinding rightScoreboard, NestedScrollView scrollView, BannerCarouselBinding bottomScoreboard, ImageView logoImage) {
        // localFieldCount sets how many observable registrations the base ViewDataBinding
        // reserves; the subclass chooses it.
        super(bindingComponent, root, localFieldCount);
        this.couponButton = couponButton;
        this.drawerView = drawerView;
        this.panelView = panelView;
        this.scoreboardView = scoreboardView;
        this.mainHeader = mainHeader;
        this.pager = pager;
        this.sidebarLayout = sidebarLayout;
        this.bottomNavigation = bottomNavigation;
        this.contentLayout = contentLayout;
        this.popularEvent = popularEvent;
        this.leftScoreboard = leftScoreboard;
        this.rootLayout = rootLayout;
        this.rightScoreboard = rightScoreboard;
        this.scrollView = scrollView;
        this.bottomScoreboard = bottomScoreboard;
        this.logoImage = logoImage;
    }
}
