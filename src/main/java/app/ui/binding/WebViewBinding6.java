/*
 * Exposes an icon image, an action button and a WebView from web_view_layout for data binding.
 * Both inflate methods inflate that layout with no parent and without attaching, so the caller
 * must add the returned root to a container itself.
 */
package app.ui.binding;

import app.resources3.LayoutIds;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.milavo.android.ui.views.MisliButton;

public abstract class WebViewBinding6 extends ViewDataBinding {
    public final MisliButton actionButton;
    public final ImageView iconImage;
    public final WebView webView;
    public WebViewBinding6(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage, MisliButton actionButton, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.webView = webView;
    }
    public static WebViewBinding6 inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    public static WebViewBinding6 inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent, the root's layout attributes are not resolved against any container.
        // The cast throws ClassCastException if the created binding is not a WebViewBinding6.
        return (WebViewBinding6)inflateInternal(inflater, LayoutIds.web_view_layout, null, false, bindingComponent);
    }
}
