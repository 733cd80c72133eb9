/*
 * Formats one WelbeZoCouponItem for a soccer-pool coupon row. The amount and winning amount use
 * the ",##0.##" pattern with an " AZN" suffix, and the wager date uses a relative format. "WON"
 * shows the winning amount and "LOST" marks a loss. A "COMPLETED" coupon is cancelable while the
 * current date from MyApplication is before cancelDate, and shows as waiting afterwards.
 */
package com.milavo.android.ui.views.list.models.mycoupons;

import app.list.ListItem;

import app.util.FormatUtils;
import app.util.DateUtils;

import com.milavo.android.MyApplication;
import com.milavo.android.models.WelbeZoCouponItem;

import java.util.Date;

import app.resources3.ResourceIdsPrimary;

public class MyCouponsWelbeZoRow implements ListItem {

    private final WelbeZoCouponItem couponItem;

    public MyCouponsWelbeZoRow(WelbeZoCouponItem couponItem) {
        this.couponItem = couponItem;
    }

    @Override
    public int layoutId() {
        return ResourceIdsPrimary.my_coupons_soccer_pool;
    }

    public String getAmount() {
        return FormatUtils.formatFloatWithPatternDecimals(couponItem.amount, ",##0.##") + " AZN";
    }

    public WelbeZoCouponItem getCouponItem() {
        return couponItem;
    }

    public String getWagerDate() {
        long wagerDate = couponItem.wagerDate;
        return DateUtils.formatRelativeTimestamp(wagerDate, "dd.MM - HH:mm");
    }

    public String getWinningAmount() {
        return FormatUtils.formatFloatWithPatternDecimals(couponItem.winningAmount, ",##0.##") + " AZN";
    }

    public boolean isCancelable() {
        // There is no betting-phase check here, unlike the Iddaa row. The comparison is strict: at
        // exactly cancelDate the coupon is no longer cancelable and counts as waiting.
        return couponItem.status.equals("COMPLETED") && MyApplication.Companion.getCurrentDate().before(new Date(couponItem.cancelDate));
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
