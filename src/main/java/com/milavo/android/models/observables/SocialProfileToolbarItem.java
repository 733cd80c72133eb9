/*
 * Holds toolbar state for a social profile screen for data binding: a title and a
 * notification-open flag, and each setter notifies its own property id. The flag is a boxed
 * Boolean that starts false and can be set to null.
 */
package com.milavo.android.models.observables;

import androidx.databinding.BaseObservable;

public final class SocialProfileToolbarItem extends BaseObservable {
    private String title;

    private Boolean notificationOpen = false;

    public final Boolean getNotificationOpen() {
        return notificationOpen;
    }

    public final String getTitle() {
        return title;
    }

    public final void setNotificationOpen(Boolean value) {
        notificationOpen = value;
        notifyPropertyChanged(211);
    }

    public final void setTitle(String value) {
        title = value;
        notifyPropertyChanged(299);
    }
}
