/*
 * Declares the abstract data-binding holder for a social coupon row: a join button, an image, a
 * container and seven text views. It also holds three variable slots, for a colour resource, the
 * event row and a click listener. No setters or binding logic are declared here; the constructor
 * only forwards the binding arguments and stores each view.
 */
package app.ui.binding;

import app.ui.listeners.RowClickListener;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.social.SocialCouponEventRow;


/** Social coupon row UI bindings. */
public abstract class SocialCouponEventBinding extends ViewDataBinding {

    /**
     * A boxed Integer, so unlike an int it can hold null.
     */
    @SuppressWarnings("unused")
    public Integer colorRes;

    @SuppressWarnings("unused")
    public SocialCouponEventRow eventRow;

    @SuppressWarnings("unused")
    public RowClickListener imageRequest;

    @NonNull
    public final CustomFontButton joinButton;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final CustomFontText titleText;

    @NonNull
    public final CustomFontText subtitleText;

    @NonNull
    public final CustomFontText detailText1;

    @NonNull
    public final CustomFontText detailText2;

    @NonNull
    public final CustomFontText detailText3;

    @NonNull
    public final CustomFontText detailText4;

    @NonNull
    public final CustomFontText detailText5;

    public SocialCouponEventBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomFontButton joinButton
        , ImageView imageView
        , LinearLayout container
        , CustomFontText titleText
        , CustomFontText subtitleText
        , CustomFontText detailText1
        , CustomFontText detailText2
        , CustomFontText detailText3
        , CustomFontText detailText4
        , CustomFontText detailText5
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.joinButton = joinButton;
        this.imageView = imageView;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText1 = detailText1;
        this.detailText2 = detailText2;
        this.detailText3 = detailText3;
        this.detailText4 = detailText4;
        this.detailText5 = detailText5;
    }
}
