/*
 * Holds the display values of a social profile header for data binding: photo, coupon, following,
 * followers and success-percentage texts, plus the call-to-action button's title, background and
 * text color and a placeholder flag. Each setter stores its value and calls notifyPropertyChanged
 * with a fixed property id so bound views refresh, while getters only return the stored value. The
 * button starts with the orange CTA background and navy blue text until a setter replaces them.
 * The text fields start as null and the placeholder flag as false.
 */
package com.milavo.android.models.observables;

import androidx.databinding.BaseObservable;

import com.milavo.android.R;

public final class SocialProfileHeaderItem extends BaseObservable {
    private String profilePhoto;
    private String coupon;
    private String following;
    private String followers;
    private String successPercentage;
    private String buttonTitle;
    private boolean placeholderVisibility;
    private int buttonBackground = R.drawable.bg_cta_orange;
    /**
     * This is a boxed Integer, so unlike the int background it can be set to null.
     */
    private Integer buttonTextColor = R.color.navy_blue;

    public final int getButtonBackground() {
        return buttonBackground;
    }

    public final Integer getButtonTextColor() {
        return buttonTextColor;
    }

    public final String getButtonTitle() {
        return buttonTitle;
    }

    public final String getCoupon() {
        return coupon;
    }

    public final String getFollowers() {
        return followers;
    }

    public final String getFollowing() {
        return following;
    }

    public final boolean getPlaceholderVisibility() {
        return placeholderVisibility;
    }

    public final String getProfilePhoto() {
        return profilePhoto;
    }

    public final String getSuccessPercentage() {
        return successPercentage;
    }

    /**
     * The id passed to notifyPropertyChanged must be the one the binding layout uses for this
     * property, or bound views will not refresh when it changes.
     */
    public final void setButtonBackground(int value) {
        buttonBackground = value;
        notifyPropertyChanged(39);
    }

    public final void setButtonTextColor(Integer value) {
        buttonTextColor = value;
        notifyPropertyChanged(40);
    }

    public final void setButtonTitle(String value) {
        buttonTitle = value;
        notifyPropertyChanged(41);
    }

    public final void setCoupon(String value) {
        coupon = value;
        notifyPropertyChanged(63);
    }

    public final void setFollowers(String value) {
        followers = value;
        notifyPropertyChanged(117);
    }

    public final void setFollowing(String value) {
        following = value;
        notifyPropertyChanged(118);
    }

    public final void setPlaceholderVisibility(boolean value) {
        placeholderVisibility = value;
        notifyPropertyChanged(227);
    }

    public final void setProfilePhoto(String value) {
        profilePhoto = value;
        notifyPropertyChanged(239);
    }

    public final void setSuccessPercentage(String value) {
        successPercentage = value;
        notifyPropertyChanged(293);
    }
}
