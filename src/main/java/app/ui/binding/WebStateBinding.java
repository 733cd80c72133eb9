/*
 * Declares a data binding base for a web page with a title text, a web view and an empty state
 * view, plus the card deposit view model it is bound to. The constructor stores the three views
 * after the base setup. inflate() forwards to inflateInternal() with a null binding component, and
 * inflateInternal() casts the created binding to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.deposit2.CardDepositViewModel;
import resources.LayoutIds;
import C1.g_2;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.EmptyStateView;

public abstract class WebStateBinding extends ViewDataBinding {
    public final CustomFontText titleText;
    public final WebView webView;
    public CardDepositViewModel state;
    public final EmptyStateView emptyState;


    public WebStateBinding(Object bindingComponent, View view, int localFieldCount, CustomFontText textView, WebView webView, EmptyStateView emptyStateView) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = textView;
        this.webView = webView;
        this.emptyState = emptyStateView;
    }


    public static WebStateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        g_2.g();
        // Passes a null binding component.
        return inflateInternal(layoutInflater, viewGroup, attachToParent, null);
    }

    public static WebStateBinding inflateInternal(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast requires the binding created for the web state layout to be a WebStateBinding
        // subclass; otherwise it throws ClassCastException.
        return (WebStateBinding) p_2.x(layoutInflater, LayoutIds.webState, viewGroup, attachToParent, bindingComponent);
    }

}
