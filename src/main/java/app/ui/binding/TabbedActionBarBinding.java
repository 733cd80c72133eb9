/*
 * Declares the views of a screen with a custom action bar, an included toolbar binding, a tab
 * layout and a swipe-disabled view pager, plus a LiveScoreViewModel slot. The constructor only
 * stores the supplied views after ViewDataBinding has recorded the root. How the model is applied
 * is left to setViewModel in a concrete subclass.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.SwipeDisabledViewPager;
import com.milavo.android.ui.views.tablayout.base.BaseTabLayout;

import app.livescore2.LiveScoreViewModel;

public abstract class TabbedActionBarBinding extends ViewDataBinding {

	public final CustomActionBarView actionBarView;

	public LiveScoreViewModel mViewModel;

	public final InputFieldBinding toolbar;

	public final BaseTabLayout tabLayout;

	public final SwipeDisabledViewPager viewPager;

	public TabbedActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount, InputFieldBinding toolbar, BaseTabLayout tabLayout,
	                              SwipeDisabledViewPager viewPager, CustomActionBarView actionBarView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.toolbar = toolbar;
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
		this.actionBarView = actionBarView;
	}

	public abstract void setViewModel(LiveScoreViewModel viewModel);
}
