/*
 * Declares the views of a web page layout, an action button, a content frame and a WebView, with
 * static inflate helpers. The constructor forwards the binding component, root and observed-field
 * count to ViewDataBinding and keeps the three views in final fields. Both inflate overloads end
 * in ViewDataBinding.inflateInternal with the web page layout id, whose result is cast to this
 * type.
 */
package app.ui.binding;

import androidx.databinding.DataBindingUtil;
import app.resources3.LayoutIds;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import com.milavo.android.ui.views.MisliButton;

/**
 * Binding class for {@code LayoutIds.web_page}.
 */
public abstract class WebPageBinding2 extends ViewDataBinding {

  public final MisliButton actionButton;

  public final FrameLayout contentFrame;

  public final WebView webView;

  public WebPageBinding2(Object bindingComponent, View rootView, int localFieldCount, @NonNull MisliButton actionButton,
      @NonNull FrameLayout contentFrame, @NonNull WebView webView) {
    super(bindingComponent, rootView, localFieldCount);
    this.actionButton = actionButton;
    this.contentFrame = contentFrame;
    this.webView = webView;
  }

  @NonNull
  public static WebPageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // The three-argument form runs DataBindingUtil.getDefaultComponent() before delegating; calling the four-argument form
    // directly skips it.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebPageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
    // Unlike the sibling helpers, the three-argument overload here passes the default component on
    // instead of null, so this overload receives whatever getDefaultComponent() returned.
    return (WebPageBinding2)ViewDataBinding.inflateInternal(inflater, LayoutIds.web_page, root, attachToParent, bindingComponent);
  }
}
