/*
 * Holds final references to a tab pager layout: a container, an icon, a tab layout and a view
 * pager. Both inflate methods end in ViewDataBinding.inflateInternal on LayoutIds.tab_pager, and
 * the constructor only stores the views the concrete subclass passes in.
 */
package app.ui.binding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;


import com.milavo.android.ui.views.tablayout.base.BaseTabLayout;

public abstract class TabLayoutBinding4 extends ViewDataBinding {
    @NonNull
    public final LinearLayout tabContainer;
    @NonNull
    public final AppCompatImageView tabIcon;
    @NonNull
    public final BaseTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    /**
     * The three leading arguments go to ViewDataBinding; the rest are stored one per field in the
     * order given.
     */
    public TabLayoutBinding4(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout tabContainer, AppCompatImageView tabIcon, BaseTabLayout tabLayout,
        ViewPager viewPager) {
      super(_bindingComponent, _root, _localFieldCount);
      this.tabContainer = tabContainer;
      this.tabIcon = tabIcon;
      this.tabLayout = tabLayout;
      this.viewPager = viewPager;
  }
    /**
     * Passes the default binding component on to the four-argument form.
     */
    @NonNull
    public static TabLayoutBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters and may be null. component is passed on to the library's inflation as the
     * binding component.
     */
    @NonNull
    public static TabLayoutBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object component) {
        return ViewDataBinding.<TabLayoutBinding4>inflateInternal(inflater, LayoutIds.tab_pager, root, attachToRoot, component);
    }
}
