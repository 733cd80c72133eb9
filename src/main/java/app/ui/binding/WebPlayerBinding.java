/*
 * Abstract binding for a web player layout that holds an empty state view, a WebView and a
 * PlayerView as final fields set once by the constructor. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with the web_player layout, and the result is cast to this type.
 */
package app.ui.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.milavo.android.ui.views.EmptyStateView;
import com.google.android.exoplayer2.ui.PlayerView;

import app.resources3.ResourceIdsPrimary;

public abstract class WebPlayerBinding extends ViewDataBinding {

  /**
   * The third argument is passed to ViewDataBinding as its local field count.
   */
  public WebPlayerBinding(Object object,View view,int index,EmptyStateView emptyStateView,WebView webView,PlayerView playerView){
    super(object, view, index);
    this.emptyState = emptyStateView;
    this.webView = webView;
    this.playerView = playerView;
  }

  public final EmptyStateView emptyState;

  public final WebView webView;

  public final PlayerView playerView;

  /**
   * Calls DataBindingUtil.getDefaultComponent(), then delegates with a null component.
   */
  public static WebPlayerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static WebPlayerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast succeeds only if the binding created for web_player is a WebPlayerBinding subclass;
    // otherwise it throws ClassCastException.
    return (WebPlayerBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.web_player, root, attachToRoot, component);
  }
}
