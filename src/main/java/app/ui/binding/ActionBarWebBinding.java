/*
 * Abstract data binding base that stores a custom action bar and a WebView; a concrete subclass
 * locates both views and passes them in, and they stay fixed after construction.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import com.milavo.android.ui.views.CustomActionBarView;
import androidx.databinding.ViewDataBinding;

public abstract class ActionBarWebBinding extends ViewDataBinding {

    public final CustomActionBarView actionBar;
    public final WebView webView;

    public ActionBarWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomActionBarView actionBar
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.webView = webView;
    }
}
