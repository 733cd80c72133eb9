package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;
import app.sharelink.ShareLinkViewModel;

/**
 * Abstract binding for a coupon row. It holds fifteen views fixed at construction and a
 * ShareLinkViewModel that stays null until assigned.
 */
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
    public ShareLinkViewModel viewModel;

    /**
     * The parameters do not follow the field order, so callers must match it. The first ImageView
     * becomes iconView and the second badgeView. TextViews one to five become timeText, infoText,
     * detailText, noteText and countText. The first plain View becomes separatorTop and the second
     * separatorBottom.
     */
    public CouponItemBinding4(Object bindingComponent, View view, int localFieldCount, RelativeLayout relativeLayout, com.milavo.android.ui.views.CustomFontText customFontText, com.milavo.android.ui.views.CustomFontButton customFontButton, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, TextView textView, com.milavo.android.ui.views.CustomFontText customFontText2, TextView textView2, AppCompatTextView appCompatTextView, TextView textView3, TextView textView4, TextView textView5, View view2, View view3) {
        super(bindingComponent, view, localFieldCount);
        this.contentLayout = relativeLayout;
        this.actionButton = customFontButton;
        this.badgeView = imageView2;
        this.countText = textView5;
        this.detailsLayout = linearLayout;
        this.iconView = imageView;
        this.infoText = textView2;
        this.statusText = appCompatTextView;
        this.detailText = textView3;
        this.noteText = textView4;
        this.separatorBottom = view3;
        this.separatorTop = view2;
        this.subtitleText = customFontText2;
        this.timeText = textView;
        this.titleText = customFontText;
    }
}
