/*
 * Abstract binding for the view_webview layout, holding an image view and a web view. Its inflate
 * helpers build it through ViewDataBinding.inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIdsPrimary;

public abstract class WebViewBinding8 extends ViewDataBinding {

  public final ImageView imageView;
  public final WebView webView;

  public WebViewBinding8(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.webView = webView;
  }

  /**
   * Shorthand for the four-argument overload with a null binding component.
   */
  @NonNull
  public static WebViewBinding8 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component is looked up, but the binding is inflated without one
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static WebViewBinding8 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // This inflates view_webview. With a null root the returned view has no parent, and
    // attachToRoot has no effect.
    return ViewDataBinding.<WebViewBinding8>inflateInternal(inflater, ResourceIdsPrimary.view_webview,
            root, attachToRoot, _bindingComponent);
  }

}
