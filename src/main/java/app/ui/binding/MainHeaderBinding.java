/*
 * Abstract data binding base that keeps references to the views of a header screen, among them a
 * collapsing toolbar, a tab layout, a view pager, and header, balance and profile views, along
 * with an AuthorViewModel field. The constructor passes the binding component, the root and the
 * observable field count to ViewDataBinding, then stores each view in its final field. How the
 * toolbar model reaches those views is left to concrete subclasses through setToolbarModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.author2.AuthorViewModel;
import com.milavo.android.ui.views.CircularImageView;
import com.milavo.android.ui.views.CouponButton;
import com.milavo.android.ui.views.MainHeaderView;
import com.milavo.android.ui.views.tablayout.base.BaseTabLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class MainHeaderBinding extends ViewDataBinding {
    public final AppCompatImageView navigationIcon;

    public final View statusBarSpacer;

    public final CollapsingToolbarLayout collapsingToolbar;
    public final CouponButton couponButton;
    public final RelativeLayout toolbarLayout;
    public final CircularImageView profileAvatar;
    public final AppCompatImageView logoImage;
    public final ImageView banner;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout contentLayout;
    public final RelativeLayout balanceLayout;
    public final MainHeaderView headerView;
    public final MaterialCardView cardView;
    public final BaseTabLayout tabLayout;
    public final View divider;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView balanceText;
    public final ViewPager pager;
    /**
     * Mutable, unlike the view fields; the base class never writes it.
     */
    public AuthorViewModel toolbarModel;

    /**
     * Parameters arrive in this fixed order, which differs from the field order above. Several
     * share a type, such as the three AppCompatTextViews and the two plain View parameters, so
     * swapping two of them would still compile and store the wrong views.
     */
    public MainHeaderBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView navigationIcon, View statusBarSpacer, CollapsingToolbarLayout collapsingToolbar, CouponButton couponButton, RelativeLayout toolbarLayout, CircularImageView profileAvatar, AppCompatImageView logoImage, ImageView banner, CoordinatorLayout coordinatorLayout, LinearLayout contentLayout, RelativeLayout balanceLayout, MainHeaderView headerView, MaterialCardView materialCardView, BaseTabLayout tabLayout, View divider, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView balanceText, ViewPager pager) {
        super(bindingComponent, root, localFieldCount);
        this.navigationIcon = navigationIcon;
        this.statusBarSpacer = statusBarSpacer;

        this.collapsingToolbar = collapsingToolbar;
        this.couponButton = couponButton;
        this.toolbarLayout = toolbarLayout;
        this.profileAvatar = profileAvatar;
        this.logoImage = logoImage;
        this.banner = banner;
        this.coordinatorLayout = coordinatorLayout;
        this.contentLayout = contentLayout;
        this.balanceLayout = balanceLayout;
        this.headerView = headerView;
        // The parameter named materialCardView is stored in cardView.
        this.cardView = materialCardView;
        this.tabLayout = tabLayout;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.balanceText = balanceText;
        this.pager = pager;
    }

    /**
     * Each concrete subclass decides how the model is stored and which views it drives.
     */
    public abstract void setToolbarModel(
                                          AuthorViewModel model);
}
