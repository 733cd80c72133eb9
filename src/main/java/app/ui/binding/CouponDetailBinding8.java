/*
 * Declares the views of a coupon detail layout and one ShareLinkViewModel variable, and leaves the
 * binding of that variable to a concrete subclass. The constructor hands the component, root and
 * local field count to ViewDataBinding and stores each view as a final field, so the set of views
 * is fixed for the life of the binding.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.sharelink.ShareLinkViewModel;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;

public abstract class CouponDetailBinding8 extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final CustomFontText titleText;
    public final CustomFontButton actionButton;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final LinearLayout detailsLayout;
    public final TextView labelText;
    public final CustomFontText valueText;
    public final TextView secondaryText;
    public final AppCompatTextView badgeText;
    public final TextView statusText;
    public final TextView dateText;
    public final TextView timeText;
    public final View divider;
    /**
     * Holds the model that getSelection returns. It stays null until something assigns it, because
     * setSelection is abstract here.
     */
    public ShareLinkViewModel selection;

    /**
     * Only the first three arguments reach ViewDataBinding. The views are stored exactly as given,
     * with no null checks.
     */
    public CouponDetailBinding8(Object component, View root, int localFieldCount, RelativeLayout rootLayout, CustomFontText titleText, CustomFontButton actionButton, ImageView leftIcon, ImageView rightIcon, LinearLayout detailsLayout, TextView labelText, CustomFontText valueText, TextView secondaryText, AppCompatTextView badgeText, TextView statusText, TextView dateText, TextView timeText, View divider) {
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.detailsLayout = detailsLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.secondaryText = secondaryText;
        this.badgeText = badgeText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.divider = divider;
    }

    /**
     * Each implementation decides how the model reaches the views. getSelection reflects the model
     * only if the implementation also writes the selection field.
     */
    public abstract void setSelection(ShareLinkViewModel couponDetailRow);

    public ShareLinkViewModel getSelection() {
        return selection;
    }
}
