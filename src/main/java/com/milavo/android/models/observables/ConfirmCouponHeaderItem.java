/*
 * Bindable header model that shows the number of coupon events held by the CouponManager singleton
 * in parentheses and sends its back action to the application's current activity.
 */
package com.milavo.android.models.observables;

import androidx.databinding.BaseObservable;

import androidx.activity.ComponentActivity;

import com.milavo.android.MyApplication;
import com.milavo.android.utils.manager.CouponManager;

public class ConfirmCouponHeaderItem extends BaseObservable
{
   public ConfirmCouponHeaderItem() {

   }

   public String getMatchCount(){
      // The count is read on each call, e.g. three events give "(3)"; nothing in this class calls
      // a property-change notification when the count changes.
      return "(" + CouponManager.getInstance().couponEvents.size() + ")";
   }

    public void onBackButton() {
        ComponentActivity activity = MyApplication.currentActivity;
        // With no current activity the back action does nothing.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
