/*
 * View binding for the coupon detail layout, holding a ConstraintLayout root and ten child views
 * as final fields. inflate creates the layout and hands its root to bind. bind looks up each child
 * by id and builds the holder only once all ten are found, and getRoot then returns the root. A
 * missing child makes bind throw rather than return a partial holder.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.CustomFontText;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;

public final class CouponDetailBinding3 implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final CustomFontText titleText;
    public final CustomFontText subtitleText;
    public final CustomFontText amountText;
    public final ImageView iconImage;
    public final RecyclerView itemsList;
    public final TextView timeText;
    public final TextView statusText;
    public final CustomFontText valueText;
    public final CustomFontText footerText;
    public final View divider;

    /**
     * The constructor stores the views as given without checking them; the null checks live only
     * in bind.
     */
    public CouponDetailBinding3(ConstraintLayout rootLayout,
            CustomFontText titleText, CustomFontText subtitleText,
            CustomFontText amountText, ImageView iconImage,
            RecyclerView itemsList, TextView timeText,
            TextView statusText, CustomFontText valueText,
            CustomFontText footerText, View divider) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.iconImage = iconImage;
        this.itemsList = itemsList;
        this.timeText = timeText;
        this.statusText = statusText;
        this.valueText = valueText;
        this.footerText = footerText;
        this.divider = divider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Looks up the ten children in a fixed order inside the missingId block. The first lookup that
     * returns null breaks out and skips the return, so id still holds that view's id. Example: if
     * titleText and subtitleText are found but amountText is not, id equals ResourceIds.amountText
     * and the exception names that resource.
     */
    public static CouponDetailBinding3 bind(View rootView) {
        int id;
missingId:
        {
            id = ResourceIds.titleText;
            CustomFontText titleText = (CustomFontText) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.subtitleText;
            CustomFontText subtitleText = (CustomFontText) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.amountText;
            CustomFontText amountText = (CustomFontText) ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = ResourceIds.iconImage;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.itemsList;
            RecyclerView itemsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (itemsList == null) {
                break missingId;
            }

            id = ResourceIds.timeText;
            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = ResourceIds.statusText;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = ResourceIds.valueText;
            CustomFontText valueText = (CustomFontText) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = ResourceIds.footerText;
            CustomFontText footerText = (CustomFontText) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = ResourceIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout, so a root of any other type throws
            // ClassCastException even when every child is present.
            return new CouponDetailBinding3((ConstraintLayout) rootView, titleText, subtitleText,
                    amountText, iconImage, itemsList, timeText, statusText, valueText, footerText,
                    divider);
        }
        // getResourceName turns the saved numeric id into its resource name, so the message shows
        // which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CouponDetailBinding3 inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params, and the layout
        // is then attached by hand. bind therefore always gets the inflated layout root itself
        // rather than the parent.
        View root = inflater.inflate(ResourceIdsPrimary.couponDetailLayout, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null, or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
