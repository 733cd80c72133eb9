package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.milavo.android.ui.views.MisliButton;

public abstract class WebViewBinding6 extends C1.p_2 {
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
    /**
     * Inflates with no parent and without attaching. The caller must place the returned root view
     * itself.
     */
    public static WebViewBinding6 inflate(LayoutInflater inflater) {
        C1.g_2.g();
        return inflate(inflater, null);
    }
    public static WebViewBinding6 inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent, no parent layout params are applied to the root.
        return (WebViewBinding6)x(inflater, resources.LayoutIds.web_view_layout, null, false, bindingComponent);
    }
}
