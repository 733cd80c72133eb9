/*
 * A data-binding row for one event on the current coupon. It shows the event name, odds, lock
 * state and a market and outcome label. The previous odd is reported only when it differs from the
 * current odd. Calling getPreviousOdd also sets the previous-odd visibility and arrow state and
 * notifies listeners, so those getters depend on it being bound. Click handlers remove the event,
 * toggle banker or open the event detail, all through the shared CouponManager. The config is read
 * once, at construction.
 */
package com.milavo.android.ui.views.list.models;

import app.list.ListItem;
import app.resources3.ColorResources;
import app.resources3.DrawableResources;
import app.resources3.ResourceIdsPrimary;
import app.util.FormatUtils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;

import com.milavo.android.MyApplication;
import com.milavo.android.models.ConfigMarket;
import com.milavo.android.models.CouponEvent;
import com.milavo.android.models.VeldeRioConfig;
import com.milavo.android.utils.Utils;
import com.milavo.android.utils.manager.CouponManager;
import com.milavo.android.utils.manager.VeldeRioManager;

public class CouponEventListRow extends BaseObservable implements ListItem {
    private final CouponEvent couponEvent;
    /**
     * Captured once, so a config reloaded later is not seen by an existing row.
     */
    private final VeldeRioConfig config;
    private boolean hasPreviousOdd;
    private int previousOddImageSource;
    /**
     * Set to TRUE after a removal so that an observer can react.
     */
    private final MutableLiveData<Boolean> removeButtonResult;

    public CouponEventListRow(CouponEvent couponEvent, MutableLiveData<Boolean> removeButtonResult) {
        this.couponEvent = couponEvent;
        this.config = VeldeRioManager.getInstance().getConfig();
        this.removeButtonResult = removeButtonResult;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CouponEventListRow)) {
            return false;
        }
        CouponEvent item = ((CouponEventListRow) other).couponEvent;
        // Compares ids, outcome, odd and both statuses, so list diffing treats an odd or status
        // change as a different row.
        return this.couponEvent.eventID == item.eventID && this.couponEvent.marketID == item.marketID && this.couponEvent.outcomeNo == item.outcomeNo && this.couponEvent.odd == item.odd && this.couponEvent.bettingStatus == item.bettingStatus && this.couponEvent.marketStatus == item.marketStatus;
    }

    private String getMarketDescription() {
        ConfigMarket configMarket = this.config.getMarket(this.couponEvent.marketTypeKey);
        String name = configMarket.getName(this.couponEvent.multiSpecialOddValue, this.couponEvent.marketNameSuffix);
        // Falls back to the event's own market name only when the config name is null; an empty
        // name is kept.
        if (name == null) {
            name = this.couponEvent.marketName;
        }

        return name;
    }

    private String getOutcomeName() {
        String outcomeName = this.config.getOutcomeName(this.couponEvent.marketTypeKey, this.couponEvent.outcomeNo);
        // Falls back to the event's outcome name when the config name is null or empty.
        if (outcomeName != null && !outcomeName.isEmpty()) {
            return outcomeName;
        } else {
            return this.couponEvent.getOutcomeName();
        }
    }

    public String getEventName() {
        return this.couponEvent.eventName;
    }

    public String getSportIcon() {
        return this.config.getSport(this.couponEvent.sportType).getIcon(this.couponEvent.bettingPhase.intValue()).iconCouponPath;
    }

    public String getMbc() {
        return String.valueOf(this.couponEvent.mbc);
    }

    public int getMbcBg() {
        return Utils.getPhaseIconRes(this.couponEvent.mbc);
    }

    public boolean getLocked() {
        // && binds tighter than ||, so the row is locked when (live and betting status not 1), or
        // market status not 1, or odd ≤ 1.0. A pre-match row with market status 1 and odd 1.5 is
        // unlocked, and any row with odd 1.0 is locked.
        return this.couponEvent.bettingPhase.intValue() == 1 && this.couponEvent.bettingStatus.intValue() != 1 || this.couponEvent.marketStatus.intValue() != 1 || this.couponEvent.odd <= 1.0;
    }

    public String getOdd() {
        return FormatUtils.formatTwoDecimals(this.couponEvent.odd);
    }

    public boolean isBanker() {
        return this.couponEvent.isBanker;
    }

    public String getPreviousOdd() {
        boolean isPreviousOddUp = false;
        // Shown only when a previous odd exists and differs from the current one. Previous 1.80
        // and current 2.10 gives the up icon and returns "1.80".
        if (this.couponEvent.previousOdd != 0.0F && this.couponEvent.previousOdd.floatValue() - this.couponEvent.odd != 0.0F) {
            this.setHasPreviousOdd(true);
            isPreviousOddUp = this.couponEvent.odd - this.couponEvent.previousOdd.floatValue() > 0.0F;
            this.setPreviousOddImageSource(isPreviousOddUp);
            return FormatUtils.formatTwoDecimals(this.couponEvent.previousOdd);
        } else {
            this.setHasPreviousOdd(false);
            return "";
        }
    }

    public int getPreviousOddImage() {
        // Holds 0 until getPreviousOdd has run and found a change.
        return this.previousOddImageSource;
    }

    public boolean getPreviousOddVisibility() {
        // Stays false until getPreviousOdd has run.
        return this.hasPreviousOdd;
    }

    public boolean isLive() {
        return this.couponEvent.bettingPhase.intValue() == 1;
    }

    public SpannableString getMarketName() {
        String marketDescription = this.getMarketDescription();
        String outcomeName = this.getOutcomeName();
        String result = marketDescription + ": " + outcomeName;
        SpannableString marketNameBold = new SpannableString(result);
        // Offset 2 skips ": ". For "1X2" and "Home", the colour and bold spans cover positions 5
        // to 9, the outcome only.
        marketNameBold.setSpan(new ForegroundColorSpan(this.getOutcomeColor()), marketDescription.length() + 2, marketDescription.length() + outcomeName.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        marketNameBold.setSpan(new StyleSpan(Typeface.BOLD), this.getMarketDescription().length() + 2, this.getMarketDescription().length() + this.getOutcomeName().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return marketNameBold;
    }

    private int getOutcomeColor() {
        return ContextCompat.getColor(MyApplication.Companion.getAppContext(), ColorResources.OUTCOME_NAME);
    }

    public void setHasPreviousOdd(boolean hasPreviousOdd) {
        this.hasPreviousOdd = hasPreviousOdd;
        // Notifies only the bound property with this id, so just the visibility view refreshes.
        this.notifyPropertyChanged(180);
    }

    public void setPreviousOddImageSource(boolean isPreviousOddUp) {
        this.previousOddImageSource = isPreviousOddUp ? DrawableResources.PREVIOUS_ODD_UP_ICON : DrawableResources.PREVIOUS_ODD_DOWN_ICON;
        this.notifyPropertyChanged(179);
    }

    public void onRemoveClicked() {
        // Removes the event from the shared coupon before signalling the observer.
        CouponManager.getInstance().removeEvent(this.couponEvent, Boolean.FALSE);
        this.removeButtonResult.setValue(Boolean.TRUE);
    }

    public void onBankerClicked(View view) {
        // The new banker state is the inverse of the view's current selection, written to the
        // event and then mirrored back to the view before the coupon is recalculated.
        this.couponEvent.isBanker = !view.isSelected();
        view.setSelected(this.couponEvent.isBanker);
        CouponManager.getInstance().recalculateCoupon();
    }

    public void onEventNameClicked(View view) {
        Utils.openEventDetail(this.couponEvent.eventID, this.couponEvent.sportType, this.couponEvent.bettingPhase);
    }

    @Override
    public int layoutId() {
        return ResourceIdsPrimary.COUPON_EVENT_LAYOUT;
    }
}
