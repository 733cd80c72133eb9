package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.milavo.android.ui.views.CouponButton;
import com.milavo.android.ui.views.EventDetailHeaderView;
import com.milavo.android.ui.views.SwipeDisabledViewPager;
import com.milavo.android.ui.views.tablayout.base.BaseTabLayout;

import viewmodels.EventDetailViewModel;

/**
 * Holds the views of an event detail screen. The view fields are final and set once; only
 * viewModel can change, and it starts null.
 */
public abstract class EventDetailBinding extends ViewDataBinding {
  public final CouponButton couponButton;

  public final SwipeDisabledViewPager pager;

  public final EventDetailHeaderView header;

  public final BaseTabLayout tabLayout;

  public final View spacer;

  public final View titleContainer;

  public final ConstraintLayout footerLayout;

  public EventDetailViewModel viewModel;

  /**
   * Each view is stored exactly as passed. None is checked for null here.
   */
  public EventDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CouponButton couponButton, SwipeDisabledViewPager pager, EventDetailHeaderView header,
      BaseTabLayout tabLayout, View spacer, View titleContainer, ConstraintLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponButton = couponButton;
    this.pager = pager;
    this.header = header;
    this.tabLayout = tabLayout;
    this.spacer = spacer;
    this.titleContainer = titleContainer;
    this.footerLayout = footerLayout;
  }

  /**
   * Nothing in this class assigns viewModel. Storing the model and refreshing views is left to
   * the implementation.
   */
  public abstract void setViewModel(EventDetailViewModel viewModel);
}
