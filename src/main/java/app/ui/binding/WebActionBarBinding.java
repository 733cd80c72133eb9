/*
 * Abstract base binding for a screen with a custom action bar and a WebView. Its constructor hands
 * the component, root and local field count to ViewDataBinding and keeps both views in final
 * fields. The SupportChatViewModel field viewModel is not assigned here.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomActionBarView;

import support.chat.SupportChatViewModel;

public abstract class WebActionBarBinding extends ViewDataBinding {
    public SupportChatViewModel viewModel;
    public final CustomActionBarView actionBar;
    public final WebView webView;
    public WebActionBarBinding(Object bindingComponent,
                                  View root_, int localFieldCount, CustomActionBarView actionBar, WebView webView) {
        super(bindingComponent, root_, localFieldCount);
        this.actionBar = actionBar;
        this.webView = webView;

    }
}
