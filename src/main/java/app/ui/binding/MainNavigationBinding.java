/*
 * Declares the typed view fields and a BannerViewModel slot for a data-bound screen with bottom
 * navigation. Instances come from a concrete subclass, which must implement setPresenter. The
 * constructor hands the binding arguments to ViewDataBinding and stores ten views once, so each
 * view reference is fixed for the life of the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.databinding.ViewDataBinding;

import app.zennerex.BannerViewModel;

import com.milavo.android.ui.views.BottomNavigation;

public abstract class MainNavigationBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigation bottomNavigation;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerView secondaryListView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Public and mutable, and nothing in this class assigns it, so it is null until it is set.
   */
  public BannerViewModel mPresenter;

  public MainNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigation bottomNavigation, ImageView iconLeft, ImageView iconRight,
      ConstraintLayout constraintRoot, CoordinatorLayout coordinatorRoot,
      NestedScrollView scrollView, RecyclerView listView, RecyclerView secondaryListView,
      TextView titleText, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.constraintRoot = constraintRoot;
    this.coordinatorRoot = coordinatorRoot;
    this.scrollView = scrollView;
    this.listView = listView;
    this.secondaryListView = secondaryListView;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  public abstract void setPresenter(@Nullable BannerViewModel presenter);
}
