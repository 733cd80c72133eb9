/*
 * Abstract data-binding holder for a layout with a custom action bar, a tab layout and a view
 * pager. The constructor only stores the three view references, and subclasses supply setViewModel
 * to bind a LiveStreamsViewModel.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import livestreams.LiveStreamsViewModel;

import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.tablayout.base.BaseTabLayout;

public abstract class ActionBarTabBinding extends ViewDataBinding {

    public LiveStreamsViewModel mViewModel;
    public final CustomActionBarView actionBar;
    public final BaseTabLayout tabLayout;
    public final ViewPager viewPager;

    public ActionBarTabBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomActionBarView actionBar, BaseTabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    /**
     * Implementations decide how the given model reaches mViewModel and the views.
     */
    public abstract void setViewModel(LiveStreamsViewModel viewModel);
}
