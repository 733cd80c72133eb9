/*
 * Bindable state for a coupon button: a live flag, an event count, a ratio string, a validation
 * flag and an animation. Each setter stores its value and calls notifyPropertyChanged with its own
 * data-binding field id, so the bound view refreshes that property. A click opens
 * ConfirmCouponActivity through Utils.startActivityWithFlags.
 */
package com.milavo.android.models.observables;

import androidx.databinding.BaseObservable;

import app.util.FormatUtils;

import android.view.animation.Animation;

import com.milavo.android.ui.scenes.confirmcoupon.ConfirmCouponActivity;
import com.milavo.android.utils.Utils;

public class CouponButtonItem extends BaseObservable
{
   private boolean isLive;
   private int totalEvent;
   /**
    * Starts as zero formatted to two decimals and keeps that until setMaxOdd replaces it.
    */
   private String totalRatio = FormatUtils.formatTwoDecimals(0.0F);
    private boolean isValidateMBC;

    private Animation animation;

   public CouponButtonItem() {

   }

    public Animation getAnimation() {
        return animation;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
        // Each setter must keep passing its own id, or the view bound to that property will not
        // refresh.
        notifyPropertyChanged(13);
    }

   public int getTotalEvent() {
        return totalEvent;
    }

    public void setTotalEvent(int totalEvent) {
        this.totalEvent = totalEvent;
        notifyPropertyChanged(247);
    }

    public boolean isValidateMBC() {
        return isValidateMBC;
    }

    /**
     * Takes a boxed Boolean that is unboxed on assignment, so a null argument throws a
     * NullPointerException.
     */
    public void setValidateMBC(Boolean validate) {
        isValidateMBC = validate;
        notifyPropertyChanged(262);
    }

    public boolean isLive() {
        return isLive;
    }


    public void setLive(Boolean live) {
        isLive = live;
        notifyPropertyChanged(124);
    }

    public String getTotalRatio() {
        return totalRatio;
    }

    /**
     * Writes totalRatio, so getTotalRatio returns exactly the string passed here.
     */
    public void setMaxOdd(String maxOdd) {
        this.totalRatio = maxOdd;
        notifyPropertyChanged(250);
    }

   public void onClick() {
        Utils.startActivityWithFlags(ConfirmCouponActivity.class, null, true);
   }
}
