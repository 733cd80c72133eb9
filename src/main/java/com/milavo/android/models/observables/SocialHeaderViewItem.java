/*
 * Backs the social feed header through data binding: it tracks which tab is active (coupons or
 * popular users), the sub-menu dropdown label, the filter button's icon, background and highlight,
 * and the signed-in user's photo. Each setter calls notifyPropertyChanged so bound views refresh.
 * Tab switches reach the owner through screenTypeResult. Sheet callbacks and the sub-menu work on
 * the CouponFilterParams taken from SessionManager and then post TRUE to filterAppliedResult so
 * the owner can reload. Button handlers open bottom sheets and pass the private apply methods as
 * callbacks, so a sheet's result reaches filterParam before the reload signal fires.
 */
package com.milavo.android.models.observables;

import android.os.Bundle;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;

import com.milavo.android.R;
import com.milavo.android.network.responses.SocialUserResponse;
import com.milavo.android.ui.scenes.social.profile.SocialProfileActivity;
import com.milavo.android.ui.scenes.social.search.SocialSearchActivity;

import com.app.core.ui.scenes.social.sheets.FilterSheet;
import com.app.core.ui.scenes.social.sheets.date.DatePickerSheet;
import com.app.core.ui.scenes.social.sheets.sort.SortOptionSheet;
import com.app.core.ui.scenes.social.sheets.topwon.SortSheet;
import com.app.core.util.ActivityNavigator;
import com.app.core.util.filter.CouponFilterParams;
import app.push.SessionManager;
import com.milavo.android.utils.helpers.SocialFollowManager;

import java.util.Date;

import kotlin.Unit;

public class SocialHeaderViewItem extends BaseObservable {
    /**
     * The starting values (screenType Kuponlar, onCoupons true) match the coupons tab.
     * onCouponsButton and onPopularUserButton keep the two flags and this string in step.
     */
    private String screenType = "Kuponlar";
    /**
     * These default icon and background values are the same ones the non-TOP_WON branch of
     * changeFilterStrip restores.
     */
    private int filterImageResource = R.drawable.ic_social_filter;
    private int filterBackground = R.drawable.bg_custom_icon_button;
    private boolean onCoupons = true;
    private boolean onPopularUsers;
    private String profilePhoto;

    private String dropdownText;

    /**
     * Taken from SessionManager once, in the constructor. The apply methods and setSubMenuDropdown
     * change it in place, and the filter and sort handlers read its selected type to choose a
     * sheet.
     */
    private final CouponFilterParams filterParam;

    private boolean filterButtonState;

    /**
     * Both LiveData objects come from the caller and are written with setValue, so the handlers
     * that fire them must run on the main thread.
     */
    private final MutableLiveData<Boolean> filterAppliedResult;
    private final MutableLiveData<String> screenTypeResult;

    public SocialHeaderViewItem(final MutableLiveData<Boolean> filterAppliedResult, final MutableLiveData<String> screenTypeResult) {
        this.filterAppliedResult = filterAppliedResult;
        this.screenTypeResult = screenTypeResult;
        // filterParam is assigned first, then the dropdown gets the POPULAR_USER label and the
        // profile photo is loaded, so the header is complete before binding reads it.
        this.filterParam = SessionManager.Companion.getFilterParams();

        setDropdownText("POPULAR_USER");
        setProfilePhoto();
    }

    /**
     * Only TOP_WON switches to the date-filter icon with the default background; every other type,
     * including unknown ones, gets the standard filter look back.
     */
    private void changeFilterStrip(final String type) {
        if (type.equals("TOP_WON")) {
            setFilterImageResource(R.drawable.ic_social_date_filter);
            setFilterBackground(R.drawable.bg_custom_icon_button_default);
        } else {
            setFilterImageResource(R.drawable.ic_social_filter);
            setFilterBackground(R.drawable.bg_custom_icon_button);
        }
    }

    /**
     * DatePickerSheet calls this with the picked date; it stores the date and signals a reload.
     * The Unit return type lets the method be passed as a Kotlin function reference.
     */
    private Unit applyDateFilter(final Date date) {
        filterParam.setDate(date);
        filterAppliedResult.setValue(Boolean.TRUE);
        return null;
    }

    /**
     * FilterSheet calls this. The button highlight is recomputed from filterParam.isFilterActive
     * rather than taken from the argument, and then a reload is signalled.
     */
    private Unit applyFilterState(final Boolean isActive) {
        setFilterButtonState(filterParam.isFilterActive(""));
        filterAppliedResult.setValue(Boolean.TRUE);
        return null;
    }

    private Unit applySortOption(final String option) {
        filterParam.setSortOption(option);
        filterAppliedResult.setValue(Boolean.TRUE);
        return null;
    }

    private Unit applySearchText(final String text) {
        filterParam.setSearchText(text);
        filterAppliedResult.setValue(Boolean.TRUE);
        return null;
    }

    /**
     * These setters are private, so the tab flags change only through the button handlers, which
     * set one flag true and the other false.
     */
    private void setOnCoupons(final boolean onCoupons) {
        this.onCoupons = onCoupons;
        notifyPropertyChanged(217);
    }

    private void setOnPopularUsers(final boolean onPopularUsers) {
        this.onPopularUsers = onPopularUsers;
        notifyPropertyChanged(218);
    }

    public int getAvatarPlaceHolder() {
        return R.drawable.ic_main_user_profile;
    }

    public String getDropdownText() {
        return dropdownText;
    }

    public int getFilterBackground() {
        return filterBackground;
    }

    public int getFilterImageResource() {
        return filterImageResource;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getScreenType() {
        return screenType;
    }

    public boolean isFilterButtonState() {
        return filterButtonState;
    }

    public boolean isOnCoupons() {
        return onCoupons;
    }

    public boolean isOnPopularUsers() {
        return onPopularUsers;
    }

    /**
     * The guard makes a tap on the already active tab do nothing, so screenTypeResult is posted
     * only on a real switch. screenType itself is not bound; observers get it only through
     * screenTypeResult.
     */
    public void onCouponsButton() {
        if (!onCoupons) {
            setOnCoupons(true);
            setOnPopularUsers(false);
            screenType = "Kuponlar";
            screenTypeResult.setValue(screenType);
        }
    }

    /**
     * The sheet depends on the type selected in filterParam: TOP_WON opens a date picker that
     * feeds applyDateFilter, and any other type opens the general filter sheet that feeds
     * applyFilterState.
     */
    public void onFilterButton() {
        if (filterParam.getSelectedType().equals("TOP_WON")) {
            new DatePickerSheet().show(this::applyDateFilter);
        } else {
            new FilterSheet().show(this::applyFilterState);
        }
    }

    public void onPopularUserButton() {
        if (!onPopularUsers) {
            setOnCoupons(false);
            setOnPopularUsers(true);
            screenType = "Krallar";
            screenTypeResult.setValue(screenType);
        }
    }

    public void onProfileButton() {
        // Opens the profile screen for a result with request code 7 and no extras.
        ActivityNavigator.startActivityForResult(SocialProfileActivity.class, 7, null, false);
    }

    /**
     * The search screen receives the screenType argument, not this object's field, as its
     * screenType extra.
     */
    public void onSearchButton(final String screenType) {
        Bundle bundle = new Bundle();
        bundle.putString("screenType", screenType);
        ActivityNavigator.startActivity(SocialSearchActivity.class, bundle, true);

    }

    /**
     * TOP_WON shows SortSheet with the full list from getSortOptions; other types show
     * SortOptionSheet with getSelectedSortOption preselected. Both sheets report back to
     * applySortOption.
     */
    public void onSortButton() {
        if (filterParam.getSelectedType().equals("TOP_WON")) new SortSheet()
                .show(filterParam.getSortOptions(), this::applySortOption);
        else new SortOptionSheet()
                .show(filterParam.getSelectedSortOption(), this::applySortOption);
    }

    public void onSubMenuDropdown() {

    }

    /**
     * Maps a sub-menu key to its label. POPULAR_USER comes from string resources and the other
     * keys use literals. An unknown key leaves dropdownText unchanged, but listeners are still
     * notified.
     */
    public void setDropdownText(String type) {
        switch (type) {
            case "POPULAR_USER":
                dropdownText = ActivityNavigator.getString(R.string.lbl_popular_user_coupons);
                break;
            case "TOP_WON":
                dropdownText = "En \u0130yi 20 Kupon";
                break;
            case "ALL_COUPON":
                dropdownText = "T\u00fcm Kuponlar";
                break;
            case "FOLLOWING_COUPON":
                dropdownText = "Takip Ettiklerimin Kuponlar\u0131";
                break;
            case "WON_COUPON":
                dropdownText = "Kazanan Kuponlar";
                break;
        }
        notifyPropertyChanged(79);
    }

    public void setFilterBackground(int filterBackground) {
        this.filterBackground = filterBackground;
        notifyPropertyChanged(105);
    }

    public void setFilterButtonState(boolean filterButtonState) {
        this.filterButtonState = filterButtonState;
        notifyPropertyChanged(107);
    }

    public void setFilterImageResource(int filterImageResource) {
        this.filterImageResource = filterImageResource;
        notifyPropertyChanged(109);
    }

    /**
     * When no social user is found, the photo is set to an empty string.
     */
    public void setProfilePhoto() {
        final SocialUserResponse mUser = new SocialFollowManager().getSocialUser();
        profilePhoto = mUser != null ? mUser.getProfilePhoto() : "";
        notifyPropertyChanged(239);
    }

    /**
     * The label and filterParam's sub-menu are updated before filterAppliedResult fires, so an
     * observer that reloads on that signal sees the new sub-menu; the filter button look changes
     * last. For example, choosing TOP_WON shows its label, stores TOP_WON and swaps in the
     * date-filter icon.
     */
    public void setSubMenuDropdown(final String option) {
        setDropdownText(option);
        filterParam.setSubMenu(option);
        filterAppliedResult.setValue(Boolean.TRUE);
        changeFilterStrip(option);
    }
}
