/*
 * Abstract data-binding base for a coupon item layout. It holds fifteen view references and a
 * ShareLinkViewModel variable. The constructor forwards the binding component, root view and
 * observed-field count to ViewDataBinding and stores each view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;
import app.sharelink.ShareLinkViewModel;

public abstract class CouponItemBinding4 extends ViewDataBinding {
    public final com.milavo.android.ui.views.CustomFontButton actionButton;
    public final ImageView badgeView;
    public final RelativeLayout contentLayout;
    public final TextView countText;
    public final LinearLayout detailsLayout;
    public final TextView detailText;
    public final ImageView iconView;
    public final TextView infoText;
    public final TextView noteText;
    public final AppCompatTextView statusText;
    public final View separatorBottom;
    public final View separatorTop;
    public final com.milavo.android.ui.views.CustomFontText subtitleText;
    public final TextView timeText;
    public final com.milavo.android.ui.views.CustomFontText titleText;
    /**
     * This constructor does not assign viewModel, so it stays null until something else sets it.
     */
    public ShareLinkViewModel viewModel;

    /**
     * The parameter order does not follow the field order, and several fields get differently
     * named arguments: relativeLayout becomes contentLayout, linearLayout becomes detailsLayout,
     * and appCompatTextView becomes statusText. Callers must pass the views in exactly this
     * positional order. localFieldCount goes straight to ViewDataBinding as the number of observed
     * local fields.
     */
    public CouponItemBinding4(Object bindingComponent, View view, int localFieldCount, RelativeLayout relativeLayout, com.milavo.android.ui.views.CustomFontText titleText, com.milavo.android.ui.views.CustomFontButton customFontButton, ImageView iconView, ImageView badgeView, LinearLayout linearLayout, TextView timeText, com.milavo.android.ui.views.CustomFontText subtitleText, TextView infoText, AppCompatTextView appCompatTextView, TextView detailText, TextView noteText, TextView countText, View separatorTop, View separatorBottom) {
        super(bindingComponent, view, localFieldCount);
        this.contentLayout = relativeLayout;
        this.actionButton = customFontButton;
        this.badgeView = badgeView;
        this.countText = countText;
        this.detailsLayout = linearLayout;
        this.iconView = iconView;
        this.infoText = infoText;
        this.statusText = appCompatTextView;
        this.detailText = detailText;
        this.noteText = noteText;
        this.separatorBottom = separatorBottom;
        this.separatorTop = separatorTop;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.titleText = titleText;
    }
}
