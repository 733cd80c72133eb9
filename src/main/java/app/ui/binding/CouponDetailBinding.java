/*
 * Holds typed references to eight child views of a ConstraintLayout row, either by inflating the
 * layout and then binding it or by binding an existing view. inflate() always inflates detached
 * and adds the view to the parent itself when asked. It then passes the result to bind(), which
 * finds each view by id in a fixed order and builds the holder only if all of them are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavo.android.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of R.layout.wager_code_count_row. Every field is required, and bind() fails if any one
 * is absent.
 */
public final class CouponDetailBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * When built through bind(), every field is non-null, since each lookup result is checked
     * before the constructor runs.
     */
    public final MaterialCardView cvOrderInformation;

    public final ImageView ivCouponIcon;

    public final LinearLayout llCouponStatus;

    public final MaterialCardView cvOrderInfoAmount;

    public final LinearLayout llOrderInfoAmount;

    public final RecyclerView rvEvents;

    public final TextView tvMessage;

    public final TextView tvMessageExcuse;

    public CouponDetailBinding(ConstraintLayout rootView, MaterialCardView
            cvOrderInformation, ImageView ivCouponIcon, LinearLayout
            llCouponStatus, MaterialCardView cvOrderInfoAmount, LinearLayout
            llOrderInfoAmount, RecyclerView rvEvents, TextView tvMessage,
            TextView tvMessageExcuse) {
        this.rootView = rootView;
        this.cvOrderInformation = cvOrderInformation;
        this.ivCouponIcon = ivCouponIcon;
        this.llCouponStatus = llCouponStatus;
        this.cvOrderInfoAmount = cvOrderInfoAmount;
        this.llOrderInfoAmount = llOrderInfoAmount;
        this.rvEvents = rvEvents;
        this.tvMessage = tvMessage;
        this.tvMessageExcuse = tvMessageExcuse;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CouponDetailBinding inflate(LayoutInflater inflater, ViewGroup
            parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout root itself rather than the
        // parent, which is what bind() needs; parent still supplies the layout params.
        View root = inflater.inflate(R.layout.wager_code_count_row, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static CouponDetailBinding bind(View rootView) {
        int id;
        // Lookups run in field order and stop at the first miss, with id left set to that view's
        // id. For example, if iv_coupon_icon and rv_events are both absent, the message names
        // iv_coupon_icon.
        missingId: {
            id = R.id.cv_order_information;
            MaterialCardView cvOrderInformation = ViewBindings.findChildViewById(rootView, id);
            if (cvOrderInformation == null) {
                break missingId;
            }

            id = R.id.iv_coupon_icon;
            ImageView ivCouponIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCouponIcon == null) {
                break missingId;
            }

            id = R.id.ll_coupon_status;
            LinearLayout llCouponStatus = ViewBindings.findChildViewById(rootView, id);
            if (llCouponStatus == null) {
                break missingId;
            }

            id = R.id.cv_order_info_amount;
            MaterialCardView cvOrderInfoAmount = ViewBindings.findChildViewById(rootView, id);
            if (cvOrderInfoAmount == null) {
                break missingId;
            }

            id = R.id.ll_order_info_amount;
            LinearLayout llOrderInfoAmount = ViewBindings.findChildViewById(rootView, id);
            if (llOrderInfoAmount == null) {
                break missingId;
            }

            id = R.id.rv_events;
            RecyclerView rvEvents = ViewBindings.findChildViewById(rootView, id);
            if (rvEvents == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_message_excuse;
            TextView tvMessageExcuse = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageExcuse == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the root must be a ConstraintLayout
            // or the cast throws ClassCastException.
            return new CouponDetailBinding((ConstraintLayout) rootView, cvOrderInformation,
                    ivCouponIcon, llCouponStatus, cvOrderInfoAmount, llOrderInfoAmount, rvEvents,
                    tvMessage, tvMessageExcuse);
        }
        // getResourceName turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
