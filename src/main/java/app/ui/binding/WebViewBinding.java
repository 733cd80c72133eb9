/*
 * Declares a card deposit screen binding that holds a text view, a WebView and an empty-state
 * view, plus the CardDepositViewModel slot a subclass fills through setViewModel(). Both inflate()
 * overloads end in inflateInternal with the deposit web view layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.EmptyStateView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.deposit2.CardDepositViewModel;
import app.resources3.LayoutIds;

public abstract class WebViewBinding extends ViewDataBinding {
    public final CustomFontText textView;
    public final EmptyStateView emptyState;
    public CardDepositViewModel mViewModel;
    public final WebView webView;

    public abstract void setViewModel(CardDepositViewModel cardDepositViewModel);

    /**
     * Only stores the three views, after ViewDataBinding records the component, root and observed
     * slot count.
     */
    public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomFontText textView2, WebView webView, EmptyStateView emptyState2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView2;
        this.webView = webView;
        this.emptyState = emptyState2;
    }

    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Its result is not used. This path always passes a null component to the four-argument
        // overload.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast requires LayoutIds.depositWebView to inflate to a WebViewBinding. Any other
        // binding throws ClassCastException here.
        return (WebViewBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.depositWebView, root, attachToRoot, component);
    }
}
