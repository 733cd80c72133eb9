/*
 * Abstract binding holder that pairs a WebView with a nested ActionButtonsBinding2, storing both
 * references from its constructor.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.webkit.WebView;

public abstract class WebViewBinding3 extends ViewDataBinding {

    public final ActionButtonsBinding2 contentBinding;
    public final WebView webView;

    public WebViewBinding3(Object _bindingComponent, View _root, int _localFieldCount, ActionButtonsBinding2 contentBinding, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentBinding = contentBinding;
        this.webView = webView;
    }
}
