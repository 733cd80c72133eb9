/*
 * Formats one IddaaCouponItem for a coupon row: AZN amount, capped total odd, wager date, coupon
 * count and winning amount. Its flags choose which status block the layout shows. "WON" shows the
 * winning amount and "LOST" marks a loss. A "COMPLETED" coupon is cancelable when its betting
 * phase is not 1 and the current date from MyApplication is before cancelDate; otherwise it shows
 * as waiting. A betting phase of 1 also turns on the live icon.
 */
package com.milavo.android.ui.views.list.models.mycoupons;

import app.list.ListItem;

import app.util.FormatUtils;
import app.util.DateUtils;

import com.milavo.android.MyApplication;
import com.milavo.android.models.IddaaCouponItem;

import app.resources3.ResourceIdsPrimary;

public class MyCouponsIddaaRow implements ListItem {

    private final IddaaCouponItem couponItem;

    public MyCouponsIddaaRow(IddaaCouponItem couponItem) {
        this.couponItem = couponItem;
    }

    @Override
    public int layoutId() {
        return ResourceIdsPrimary.my_coupons_iddaa;
    }

    public String getAmount() {
        return FormatUtils.formatAmountWithCurrencyDecimals(couponItem.amount, "AZN");
    }

    public IddaaCouponItem getCouponItem() {
        return couponItem;
    }

    public boolean getLiveIconVisibility() {
        long bettingPhase = couponItem.bettingPhase;
        return bettingPhase == 1;
    }

    public String getMultipleCouponCount() {
        // Joins the count and the suffix with a space, so a total of 3 gives "3 Sayı".
        return couponItem.totalCouponCount + " Sayı";
    }

    public boolean getTotalCouponCountVisibility() {
        return couponItem.isMultiCoupon;
    }

    public String getTotalOdd() {
        // Caps the odd before formatting. A total odd of 312000.5 becomes 250000 and then goes
        // through formatTwoDecimals, while 3.75 passes through unchanged.
        double totalOdd =  Math.min(couponItem.totalOdd, 250000.00f);
        return FormatUtils.formatTwoDecimals((float) totalOdd);
    }

    public String getWagerDate() {
        long wagerDate = couponItem.wagerDate;
        return DateUtils.formatRelativeTimestamp(wagerDate, "dd.MM - HH:mm");
    }

    public String getWinningAmount() {
        return FormatUtils.formatFloatWithPatternDecimals(couponItem.winningAmount, ",##0.##") + " AZN";
    }

    public boolean isCancelable() {
        return couponItem.bettingPhase != 1 && couponItem.status.equals("COMPLETED") && MyApplication.Companion.getCurrentDate().getTime() < couponItem.cancelDate;
    }

    public boolean isLost() {
        return couponItem.status.equals("LOST");
    }

    public boolean isWaitingVisibility() {
        return couponItem.status.equals("COMPLETED") && !isCancelable();
    }

    public boolean isWinningAmountVisibility() {
        return couponItem.status.equals("WON");
    }
}
