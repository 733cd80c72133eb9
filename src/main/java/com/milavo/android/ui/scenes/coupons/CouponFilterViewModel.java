/*
 * A data-binding view model for the coupon filter bar and list states. Each visibility setter
 * turns a boolean into View.VISIBLE or View.GONE and notifies its own binding property id, so
 * bound views refresh. Each interval setter stores a TimePeriod and rebuilds emptyMessage through
 * formatInterval, so the empty-list text follows the last interval set. The selected sport lives
 * in the shared sessionState LiveData: selectSport writes to it, and isSportsSelected and
 * getSportIconRes compare its value with the literal "İdman".
 */
package com.milavo.android.ui.scenes.coupons;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.coupon.period.TimePeriod;
import app.resources3.LayoutIds;
import app.resources3.ResourceIdsSecondary;

import com.milavo.android.MyApplication;

import java.util.Objects;

import androidx.databinding.BaseObservable;

public class CouponFilterViewModel extends BaseObservable {
    public String sportName;
    public boolean enabled = false;
    /**
     * Plain field; setCouponType changes it without any binding notification, so bound views are
     * not told about the change.
     */
    public String couponType = "MIXED";

    public int filterVisibility = View.GONE;
    public int secondFilterVisibility = View.GONE;
    public int loadingVisibility = View.GONE;
    /**
     * List and empty views both start VISIBLE; callers are expected to set one of them to GONE
     * once data state is known.
     */
    public int listVisibility = View.VISIBLE;
    public int emptyVisibility = View.VISIBLE;
    public int errorVisibility = View.GONE;
    public String emptyMessage;

    public TimePeriod startInterval = TimePeriod.A_WEEK;
    public TimePeriod endInterval = TimePeriod.A_WEEK;
    public TimePeriod intervalFilter = TimePeriod.A_WEEK;
    public TimePeriod intervalOption = TimePeriod.A_WEEK;
    public TimePeriod intervalSelection = TimePeriod.A_WEEK;

    /**
     * Shared with whoever builds this model; selectSport needs the instance passed in to be a
     * MutableLiveData, or the cast there throws ClassCastException.
     */
    public final LiveData sessionState;

    public CouponFilterViewModel(LiveData sessionState) {
        this.sessionState = sessionState;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Property ids passed to notifyPropertyChanged must match the ids the generated binding
        // uses; a wrong id leaves the bound view stale without any error.
        notifyPropertyChanged(71);
    }

    public void setLoadingVisibility(boolean loading) {
        this.loadingVisibility = loading ? View.VISIBLE : View.GONE;
        notifyPropertyChanged(135);
    }

    public String getEmptyMessage() {
        return emptyMessage;
    }

    public void setEmptyMessage(String emptyMessage) {
        this.emptyMessage = emptyMessage;
        notifyPropertyChanged(157);
    }

    public void setSportName(String sportName) {
        // A null name falls back to the same literal that isSportsSelected and getSportIconRes
        // test sessionState against.
        if (sportName == null) {
            sportName = "İdman";
        }
        this.sportName = sportName;
        // Notifies one shared property id rather than a sportName-specific one, so layouts must
        // bind sportName under that id to see the change.
        refreshBindings();
    }

    /**
     * LiveData.setValue must run on the main thread; call this only from UI code.
     */
    public void selectSport(String value) {
        ((MutableLiveData) sessionState).setValue(value);
    }

    public void setEmptyVisibility(boolean visible) {
        this.emptyVisibility = visible ? View.VISIBLE : View.GONE;
        notifyPropertyChanged(201);
    }

    public void setCouponType(String type) {
        this.couponType = type;
    }

    public TimePeriod getIntervalSelection() {
        return intervalSelection;
    }

    public void setIntervalSelection(TimePeriod intervalSelection) {
        this.intervalSelection = intervalSelection;
        // A null intervalSelection throws NullPointerException at getValue before the message is
        // updated, though the field has already been reassigned.
        setEmptyMessage(formatInterval(intervalSelection.getValue()));
    }

    public void setSecondFilterVisibility(boolean visible) {
        this.secondFilterVisibility = visible ? View.VISIBLE : View.GONE;
        notifyPropertyChanged(268);
    }

    public void setStartInterval(TimePeriod value) {
        startInterval = value;
        setEmptyMessage(formatInterval(value.getValue()));
    }

    public void setFilterVisibility(boolean visible) {
        this.filterVisibility = visible ? View.VISIBLE : View.GONE;
        notifyPropertyChanged(269);
    }

    public void onRefresh() {
    }

    // Label for the selected interval: hours for one or two days, otherwise week, month or a fallback text
    public final String formatInterval(int interval) {
        // Reads the application-wide context, so MyApplication must have set it before any
        // interval setter runs.
        String msg = "";
        Context context = MyApplication.Companion.getContext();
        // One- and two-day periods are shown in hours: the int value times 24 goes in as the
        // format argument, e.g. a value of 2 is passed as 48.
        if (interval == TimePeriod.A_DAY.getValue() || interval == TimePeriod.TWO_DAYS.getValue()) {
            msg = context.getString(LayoutIds.layoutUpperL3, interval * 24);
        } else if (interval == TimePeriod.A_WEEK.getValue()) {
            msg = context.getString(LayoutIds.layoutUpperN3);
        } else if (interval == TimePeriod.A_MONTH.getValue()) {
            msg = context.getString(LayoutIds.layoutUpperM3);
        } else {
            // Any value other than the day, two-day, week or month periods falls through to this
            // generic text.
            msg = context.getString(LayoutIds.layoutUpperK3);
        }
        return msg;
    }

    public int getErrorVisibility() {
        return errorVisibility;
    }

    public TimePeriod getIntervalFilter() {
        return intervalFilter;
    }

    public void setIntervalFilter(TimePeriod intervalFilter) {
        this.intervalFilter = intervalFilter;
        setEmptyMessage(formatInterval(intervalFilter.getValue()));
    }

    public boolean isSportsSelected() {
        // Objects.equals handles a null session value, which counts as not selected.
        return Objects.equals(sessionState.getValue(), "İdman");
    }

    public int getSportIconRes() {
        if (Objects.equals(sessionState.getValue(), "İdman")) {
            return ResourceIdsSecondary.defaultIcon;
        } else {
            return ResourceIdsSecondary.RES_N;
        }
    }

    public int getLoadingVisibility() {
        return loadingVisibility;
    }

    public void setErrorVisibility(boolean visible) {
        this.errorVisibility = visible ? View.VISIBLE : View.GONE;
        notifyPropertyChanged(63);
    }

    public int getSecondFilterVisibility() {
        return secondFilterVisibility;
    }

    public int getFilterVisibility() {
        return filterVisibility;
    }

    public int getEmptyVisibility() {
        return emptyVisibility;
    }

    public void setListVisibility(boolean visible) {
        this.listVisibility = visible ? View.VISIBLE : View.GONE;
        notifyPropertyChanged(116);
    }

    public int getListVisibility() {
        return listVisibility;
    }

    public TimePeriod getEndInterval() {
        return endInterval;
    }

    public void setEndInterval(TimePeriod endInterval) {
        this.endInterval = endInterval;
        setEmptyMessage(formatInterval(endInterval.getValue()));
    }

    public TimePeriod getIntervalOption() {
        return intervalOption;
    }

    public void setIntervalOption(TimePeriod intervalOption) {
        this.intervalOption = intervalOption;
        setEmptyMessage(formatInterval(intervalOption.getValue()));
    }

    /**
     * Fires a single property change; observers bound to other properties are not refreshed by
     * this call.
     */
    public void refreshBindings() {
        notifyPropertyChanged(56);
    }
}
