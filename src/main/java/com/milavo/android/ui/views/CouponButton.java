/*
 * Displays a coupon summary button by binding a CouponButtonItem into the inflated coupon_button
 * layout. The constructor inflates the layout and loads the button animation. updateItem then
 * copies the event count, the total odds as two decimals, the full flag and a live flag from the
 * shared CouponManager into the item and rebinds it. resetItem only sets the odds back to "0.00".
 * setBettingPhase, resetItem and updateItem create the item when it is missing, but setLive needs
 * one of them to have run first.
 */
package com.milavo.android.ui.views;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.CouponButtonBinding;

import app.util.FormatUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.milavo.android.models.observables.CouponButtonItem;
import com.milavo.android.utils.manager.CouponManager;

import app.resources3.AttributeResources;
import com.milavo.android.R;

public class CouponButton extends RelativeLayout {


    public CouponButtonBinding binding;

    public CouponButtonItem item;

    public CouponManager couponManager;

    public Animation animation;

    public CouponButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    public void setLive(Boolean isLive) {
        item.setLive(isLive);
    }

    /** Shows the button in the live colour while the given betting phase is live (1). */
    public void setBettingPhase(int bettingPhase) {
        // resetItem creates the item and binds it, so the live flag has an item to land on.
        if (item == null) resetItem();
        item.setLive(bettingPhase == 1);
    }


    public final void initBinding(Context context) {

        // In the layout editor nothing is inflated, so binding and animation stay null there.
        if (isInEditMode()) return;

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.coupon_button, this, true);
        animation = AnimationUtils.loadAnimation(context, AttributeResources.couponButtonAnimation);
    }

    public void resetItem(){
        if (item == null) {
            item = new CouponButtonItem();
        }

        item.setMaxOdd("0.00");


        binding.setCouponButtonItem(item);
    }

    public void updateItem(int selectedEventCount) {
        if (couponManager == null) {
            couponManager = CouponManager.getInstance();
        }

        if (item == null) {
            item = new CouponButtonItem();
        }


        item.setTotalEvent(couponManager.couponEvents.size());
        item.setMaxOdd(FormatUtils.formatTwoDecimals(couponManager.getTotalOdds()));
        item.setValidateMBC(couponManager.isFull());
        item.setAnimation(animation);
        // Live when the coupon holds pre-match events, or when it is empty and exactly one event
        // is selected: an empty coupon with selectedEventCount 1 gives true, and with 2 gives
        // false.
        item.setLive(couponManager.getHasPreMatchEvents() || (couponManager.couponEvents.size() == 0 && selectedEventCount == 1));

        binding.setCouponButtonItem(item);

    }

}
