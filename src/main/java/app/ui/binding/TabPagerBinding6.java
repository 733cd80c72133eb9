/*
 * Abstract binding base for a tabbed pager screen: it holds a tab layout, a ViewPager and an
 * included image-and-text binding as final fields, each set once in the constructor.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.milavo.android.ui.views.tablayout.base.BaseTabLayout;


public abstract class TabPagerBinding6 extends ViewDataBinding {
  @NonNull
  public final BaseTabLayout tabLayout;

  /**
   * Holds a nested binding object rather than a view.
   */
  @NonNull
  public final AbstractImageTextBinding imageText;

  @NonNull
  public final ViewPager pager;

  public TabPagerBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTabLayout tabLayout, AbstractImageTextBinding imageText, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.imageText = imageText;
    this.pager = pager;
  }
}
