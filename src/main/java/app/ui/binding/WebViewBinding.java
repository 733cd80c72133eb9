package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.EmptyStateView;

import app.deposit2.CardDepositViewModel;
import res.Layouts;

public abstract class WebViewBinding extends C1.p_2 {
    public final CustomFontText textView;
    public final EmptyStateView emptyState;
    public CardDepositViewModel mViewModel;
    public final WebView webView;

    public abstract void setViewModel(CardDepositViewModel cardDepositViewModel);

    public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomFontText textView2, WebView webView2, EmptyStateView emptyState2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView2;
        this.webView = webView2;
        this.emptyState = emptyState2;
    }

    /**
     * Passes a null component to the four-argument form.
     */
    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        C1.g_2.g();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast requires Layouts.webViewLayout to inflate to a WebViewBinding. Any other
        // binding throws ClassCastException here.
        return (WebViewBinding) C1.p_2.x(inflater, Layouts.webViewLayout, root, attachToRoot, component);
    }
}
