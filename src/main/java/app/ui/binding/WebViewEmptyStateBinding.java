/*
 * Abstract data-binding holder for a layout with a title text, a web view and an empty-state view.
 * The current ResultViewModel is kept in the mutable state field, supplied through setState by a
 * concrete subclass. The static inflate methods have DataBindingUtil inflate the web view empty
 * state resource and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.EmptyStateView;

import app.resources3.ResourceIdsPrimary;
import app.viewmodel.ResultViewModel;

public abstract class WebViewEmptyStateBinding
  extends ViewDataBinding
{
  /**
   * This is the one field that can change after construction; the view references are final.
   */
  public ResultViewModel state;
  public final CustomFontText titleText;
  public final WebView webView;
  public final EmptyStateView emptyState;
  
  public WebViewEmptyStateBinding(Object bindingComponent, View root, int localFieldCount, CustomFontText titleText, WebView webView, EmptyStateView emptyState)
  {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.webView = webView;
    this.emptyState = emptyState;
  }
  
  public static WebViewEmptyStateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
  
  /**
   * The three-argument overload reaches this with a null binding component. The cast works only if
   * the layout's generated binding extends this class.
   */
  public static WebViewEmptyStateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent)
  {
    return (WebViewEmptyStateBinding)ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.webViewEmptyState, root, attachToRoot, bindingComponent);
  }
  
  public abstract void setState(ResultViewModel state);
}
