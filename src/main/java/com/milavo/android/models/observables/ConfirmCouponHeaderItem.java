package com.milavo.android.models.observables;

import androidx.activity.h_2;

import com.milavo.android.MyApplication;
import com.milavo.android.utils.manager.CouponManager;

public class ConfirmCouponHeaderItem extends binding.ObservableModel
{
   public ConfirmCouponHeaderItem() {

   }

   /**
    * Shows the number of coupon events in parentheses; for example, three events give "(3)".
    */
   public String getMatchCount(){
      return "(" + CouponManager.getInstance().couponEvents.size() + ")";
   }

    public void onBackButton() {
        h_2 activity = MyApplication.currentActivity;
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
