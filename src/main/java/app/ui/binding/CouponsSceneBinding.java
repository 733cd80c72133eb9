/*
 * Holds references to a layout's views as final fields that the constructor fills once: a card,
 * two ViewPagers, tab layouts, three RecyclerViews, five Spinners, an empty-state view and text
 * views. Setting the view model is left to a subclass through setScene(). Two further fields,
 * viewPager and scene, are neither final nor set here, so they start null.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.milavo.android.ui.scenes.coupons.MyCouponsViewModel;
import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.EmptyStateView;
import com.milavo.android.ui.views.tablayout.base.BaseTabLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public abstract class CouponsSceneBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final ViewPager pager;
    public final RelativeLayout rootLayout;
    public final TabLayout tabLayout;
    public final RelativeLayout tabContainer;
    public final BaseTabLayout baseTabLayout;
    public final View overlayView;
    public final RelativeLayout headerLayout;
    public final RelativeLayout footerLayout;
    public final CustomActionBarView actionBar;
    public final CustomFontText titleText;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final RecyclerView thirdList;
    public final Spinner firstSpinner;
    public final Spinner secondSpinner;
    public final Spinner thirdSpinner;
    public final Spinner fourthSpinner;
    public final Spinner fifthSpinner;
    public final EmptyStateView emptyState;
    public final CustomFontText messageText;
    public final LinearLayout containerLayout;
    /**
     * Not final and not assigned by the constructor, so it stays null until other code sets it.
     */
    public ViewPager viewPager;
    /**
     * Nothing in this class writes this field; it holds null until a subclass or other code sets
     * it.
     */
    public MyCouponsViewModel scene;

    /**
     * Takes views the subclass has already located and only stores them. No argument is checked,
     * so a null view stays null in its final field for the life of the binding.
     */
    public CouponsSceneBinding(Object bindingComponent, View view, int localFieldCount, MaterialCardView cardView, ViewPager pager, RelativeLayout rootLayout,
                               TabLayout tabLayout, RelativeLayout tabContainer, BaseTabLayout baseTabLayout, View overlayView, RelativeLayout headerLayout, RelativeLayout footerLayout,
                               CustomActionBarView actionBar, CustomFontText titleText, RecyclerView firstList, RecyclerView secondList, RecyclerView thirdList, Spinner firstSpinner,
                               Spinner secondSpinner, Spinner thirdSpinner, Spinner fourthSpinner, Spinner fifthSpinner, EmptyStateView emptyState, CustomFontText messageText, LinearLayout containerLayout) {
        // localFieldCount goes to ViewDataBinding, which sizes its table of observed objects by
        // it.
        super(bindingComponent, view, localFieldCount);
        this.cardView = cardView;
        this.pager = pager;
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.tabContainer = tabContainer;
        this.baseTabLayout = baseTabLayout;
        this.overlayView = overlayView;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.actionBar = actionBar;
        this.titleText = titleText;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.thirdSpinner = thirdSpinner;
        this.fourthSpinner = fourthSpinner;
        this.fifthSpinner = fifthSpinner;
        this.emptyState = emptyState;
        this.messageText = messageText;
        this.containerLayout = containerLayout;
    }

    /**
     * Implemented by a subclass; this class never calls it.
     */
    public abstract void setScene(MyCouponsViewModel scene);
}
