/*
 * Looks up each view of a coupon item layout by id and keeps it in a final field, failing at once
 * when one is absent. inflate creates the layout's view and delegates to bind. bind checks each
 * required child in a fixed order and throws a NullPointerException naming the first id whose
 * lookup returned null. The root LinearLayout serves as both rootLayout and container, and getRoot
 * returns it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;

public final class CouponItemBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final AppCompatTextView footerText;

    /**
     * The same object as rootLayout, because bind passes the root for both.
     */
    public final LinearLayout container;
    public final TextView subtitleText;
    public final CardView cardView;
    public final TextView titleText;
    public final TextView valueText;
    public final ConstraintLayout topSection;
    public final ConstraintLayout bottomSection;
    public final RecyclerView listView;
    public final View divider;


    public CouponItemBinding(LinearLayout linearLayout
            , LinearLayout container
            , CardView cardView
            , TextView titleText
            , TextView subtitleText
            , TextView valueText
            , ConstraintLayout topSection
            , ConstraintLayout bottomSection
            , RecyclerView listView
            , AppCompatTextView footerText
            , View divider) {
        this.rootLayout = linearLayout;
        this.container = container;
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.topSection = topSection;
        this.bottomSection = bottomSection;
        this.listView = listView;
        this.footerText = footerText;
        this.divider = divider;
    }

    public static CouponItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating without attaching makes the returned view the item root rather than the
        // parent, so bind can cast it; attaching happens afterwards if asked. With attachToRoot
        // true, root must be non-null.
        View rootView = inflater.inflate(ResourceIdsPrimary.coupon_item, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    public static CouponItemBinding bind(View rootView) {

        // The root must itself be a LinearLayout; any other root type throws ClassCastException
        // before any child is looked up.
        LinearLayout rootLayout = (LinearLayout) rootView;
        // id always holds the last id looked up, so when a lookup returns null the nesting falls
        // through to the error with that id. Example: if coupon_card is found but coupon_title is
        // not, id is coupon_title and the message names it.
        int id = ResourceIds.coupon_card;
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = ResourceIds.coupon_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ResourceIds.coupon_subtitle;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = ResourceIds.coupon_value;
                    TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (valueText != null) {
                        id = ResourceIds.coupon_top_section;
                        ConstraintLayout topSection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (topSection != null) {
                            id = ResourceIds.coupon_bottom_section;
                            ConstraintLayout bottomSection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (bottomSection != null) {
                                id = ResourceIds.coupon_list;
                                RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                if (listView != null) {
                                    id = ResourceIds.coupon_footer;
                                    AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (footerText != null) {
                                        id = ResourceIds.coupon_divider;
                                        // The divider is kept as a plain View, so any view type is
                                        // accepted at this id.
                                        View divider = ViewBindings.findChildViewById(rootView, id);
                                        if (divider != null) {
                                            // rootLayout is passed twice, filling both rootLayout
                                            // and container.
                                            return new CouponItemBinding(rootLayout, rootLayout, cardView, titleText, subtitleText, valueText, topSection, bottomSection, listView, footerText, divider);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the root that bind received.
        return this.rootLayout;
    }
}
