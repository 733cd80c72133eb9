/*
 * Holds the typed views of the tab_pager layout: a tab layout, a ViewPager, a logo and a
 * container, each assigned once by the constructor. The data binding runtime supplies the concrete
 * subclass, and both inflate methods end in ViewDataBinding.inflateInternal with
 * R.layout.tab_pager.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.milavo.android.ui.views.tablayout.base.BaseTabLayout;

import com.milavo.android.R;

public abstract class TabPagerBinding extends ViewDataBinding {
  public final BaseTabLayout tabLayout;

  public final ViewPager viewPager;

  public final ImageView logo;

  public final LinearLayout container;

  public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTabLayout tabLayout, ViewPager viewPager, ImageView logo, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.logo = logo;
    this.container = container;
  }

  public static TabPagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The three-argument form passes a null component, so every inflation of this layout runs
    // through the four-argument overload.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  public static TabPagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    return ViewDataBinding.<TabPagerBinding>inflateInternal(inflater, R.layout.tab_pager, parent, attachToParent, component);
  }
}
