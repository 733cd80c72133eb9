/*
 * Abstract base binding for a card layout that holds a web view and four texts, plus static
 * helpers that inflate LayoutIds.web_view_card and return its binding. inflate passes a null
 * component to inflateInternal, which delegates to ViewDataBinding.inflateInternal and casts the
 * result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.LayoutIds;

public abstract class WebViewBinding7 extends ViewDataBinding {


    @NonNull
    public final LinearLayout container;

    @NonNull
    public final CardView card;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final TextView footerText;

    /**
     * Only a reference to the WebView is stored; this class loads no content into it and sets no
     * client on it.
     */
    @NonNull
    public final WebView webView;


    /**
     * titleText, subtitleText and footerText are all TextView and are assigned by position, so a
     * subclass must keep this order to get the intended views.
     */
    public WebViewBinding7(
            Object bindingComponent,
            View root,
            int localFieldCount,
            LinearLayout container,

            CardView card,
            TextView titleText,
            TextView subtitleText,

            AppCompatTextView detailText,
            TextView footerText,
            WebView webView

    ) {
        super(bindingComponent, root, localFieldCount);

        this.container = container;
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.webView = webView;

    }

    @NonNull
    public static WebViewBinding7 inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, container, attachToRoot, null);
    }

    @NonNull
    public static WebViewBinding7 inflateInternal(LayoutInflater inflater, ViewGroup container,
                                                  boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding created for that layout is not a
        // WebViewBinding7.
        return (WebViewBinding7)ViewDataBinding.inflateInternal(inflater, LayoutIds.web_view_card, container, attachToRoot, component);
    }

}
