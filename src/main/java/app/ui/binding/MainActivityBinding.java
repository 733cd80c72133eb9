/*
 * Declares the view fields and view-model slot of a data-binding layout with a bottom navigation,
 * a header and a WebView. A concrete subclass supplies setViewModel and the binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.BottomNavigation;
import com.milavo.android.ui.views.MainHeaderView;

import app.injection.settings.ProfileViewModel;

public abstract class MainActivityBinding extends ViewDataBinding {
  public ProfileViewModel mViewModel;

  public final BottomNavigation bottomNavigation;

  public final MainHeaderView mainHeader;

  public final WebView webView;

  public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigation bottomNavigation, MainHeaderView mainHeader, WebView webView) {
    // _localFieldCount goes unchanged to ViewDataBinding; the three views are fixed for the
    // lifetime of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.mainHeader = mainHeader;
    this.webView = webView;
  }

  public abstract void setViewModel(ProfileViewModel viewModel);
}
