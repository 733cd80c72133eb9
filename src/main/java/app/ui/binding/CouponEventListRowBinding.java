/*
 * Abstract data-binding holder for one coupon event list row. It keeps references to the row's
 * button, icons, texts, dividers and nested layouts, plus the CouponEventListRow it shows. The
 * constructor passes the root view and observed-field count up to ViewDataBinding and stores each
 * view in a final field. It does no lookups or checks of its own, so each field holds exactly what
 * the caller passed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.CouponEventListRow;

public abstract class CouponEventListRowBinding extends ViewDataBinding {
    @NonNull
    public final CustomFontButton cancelButton;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView badgeText;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final RelativeLayout centerLayout;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final CustomFontText extraText;

    @NonNull
    public final View divider;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final LinearLayout rightContainer;

    @NonNull
    public final View spacer;

    @NonNull
    public final CustomFontText subtitleText;

    @NonNull
    public final CustomFontText titleText;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final CustomFontText valueText;

    @NonNull
    public final ConstraintLayout outerLayout;

    /**
     * Row model shown by this layout. The constructor never assigns it, so it stays null until set
     * from outside.
     */
    public CouponEventListRow mItem;

    /**
     * Parameters are grouped by kind rather than following field declaration order. Many share a
     * type: four CustomFontText texts, three AppCompatImageViews, three LinearLayouts, three
     * ConstraintLayouts and three plain Views. A swapped argument therefore compiles and silently
     * wires, say, titleText to the subtitle view, so call sites must keep exactly this order.
     */
    public CouponEventListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomFontButton cancelButton, AppCompatImageView iconView,
        LinearLayout container, View divider, View dividerBottom, View spacer,
        AppCompatImageView leftIcon, AppCompatImageView rightIcon, ImageView badgeIcon,
        LinearLayout leftContainer, LinearLayout rightContainer, ConstraintLayout topLayout,
        ConstraintLayout bottomLayout, RelativeLayout centerLayout, ConstraintLayout outerLayout,
        AppCompatTextView badgeText, CustomFontText titleText,
        CustomFontText subtitleText, CustomFontText valueText, CustomFontText extraText) {
        // The superclass must be initialised first; _localFieldCount tells ViewDataBinding how
        // many observed fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.iconView = iconView;
        this.container = container;
        this.divider = divider;
        this.dividerBottom = dividerBottom;
        this.spacer = spacer;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.badgeIcon = badgeIcon;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.centerLayout = centerLayout;
        this.outerLayout = outerLayout;
        this.badgeText = badgeText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.extraText = extraText;
    }
}
