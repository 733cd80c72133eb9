/*
 * Abstract binding for a fragment layout that holds eleven final view references, including a tab
 * layout and a ViewPager, plus two variables: a view model and an action bar item. The constructor
 * sets each view once, and subclasses implement the two abstract setters that decide how a new
 * variable value reaches the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import com.milavo.android.models.SPActionBarItem;
import com.milavo.android.ui.views.CTAImageButton;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.EmptyStateView;
import com.milavo.android.ui.views.MisliTabLayout;
import com.milavo.android.ui.views.SPCouponButton;
import com.milavo.android.ui.views.SPModalMenu;
import com.milavo.android.ui.views.WelbeZoActionBar;

import androidx.databinding.ViewDataBinding;
import app.welbezo.ActiveProgramViewModel;

public abstract class WelbeZoFragmentBinding extends ViewDataBinding {


    // View Model
    public ActiveProgramViewModel viewModel;

    /**
     * Both variable fields are public and mutable. The abstract setters, not these fields, are the
     * path a subclass can use to react to a new value.
     */
    public SPActionBarItem actionBarItem;

    /**
     * Views are passed by position. backButton and nextButton share the CTAImageButton type, so
     * swapping them at a call site would compile and bind the wrong buttons. tabLayout is passed
     * before pager but assigned after it, which makes no difference to the result.
     */
    public WelbeZoFragmentBinding(Object bindingComponent, View view, int localFieldCount,
                                     AppCompatButton button,
                                     WelbeZoActionBar actionBar,
                                     CTAImageButton backButton,
                                     LinearLayout linearLayout,
                                     SPCouponButton couponButton,
                                     EmptyStateView emptyStateView,
                                     SPModalMenu modalMenu,
                                     CustomIconButton closeButton,
                                     CTAImageButton nextButton,
                                     MisliTabLayout tabLayout,
                                     ViewPager pager) {
        super(bindingComponent, view, localFieldCount);
        this.button = button;
        this.actionBar = actionBar;
        this.backButton = backButton;
        this.layout = linearLayout;
        this.couponButton = couponButton;
        this.emptyState = emptyStateView;
        this.modalMenu = modalMenu;
        this.closeButton = closeButton;
        this.nextButton = nextButton;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }


    /**
     * Subclasses supply the body, so what setting the item does to the views is decided there.
     */
    public abstract void setActionBarItem(SPActionBarItem actionBarItem);


    public abstract void setViewModel(ActiveProgramViewModel viewModel);

    public final AppCompatButton button;
    public final WelbeZoActionBar actionBar;
    public final CTAImageButton backButton;
    public final SPCouponButton couponButton;
    public final LinearLayout layout;

    public final MisliTabLayout tabLayout;

    public final EmptyStateView emptyState;
    public final SPModalMenu modalMenu;
    public final CustomIconButton closeButton;
    public final CTAImageButton nextButton;

    public final ViewPager pager;
}
