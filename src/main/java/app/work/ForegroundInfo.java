/*
 * Holds a notification id, a Notification and a foreground service type in final fields set once
 * by the constructor. Equality and hashing use all three fields.
 */
package app.work;

import android.app.Notification;

public final class ForegroundInfo {
    public final int mForegroundServiceType;
    public final Notification mNotification;
    public final int mNotificationId;

    /**
     * No argument is checked here. notification must still be non-null, because equals and
     * hashCode both dereference it.
     */
    public ForegroundInfo(int notificationId, Notification notification, int foregroundServiceType) {
        this.mNotificationId = notificationId;
        this.mNotification = notification;
        this.mForegroundServiceType = foregroundServiceType;
    }

    public int getForegroundServiceType() {
        return this.mForegroundServiceType;
    }

    public Notification getNotification() {
        return this.mNotification;
    }

    public int getNotificationId() {
        return this.mNotificationId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class must match, so null or any other type is unequal.
        if (o == null || ForegroundInfo.class != o.getClass()) {
            return false;
        }
        ForegroundInfo that = (ForegroundInfo) o;
        // The two ints are compared first; Notification.equals runs only when both match.
        if (this.mNotificationId == that.mNotificationId && this.mForegroundServiceType == that.mForegroundServiceType) {
            return this.mNotification.equals(that.mNotification);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the fields in base 31. For example, id 5, type 1 and notification hash h give
        // (5*31+1)*31+h = 4836+h.
        return (((this.mNotificationId * 31) + this.mForegroundServiceType) * 31) + this.mNotification.hashCode();
    }

    @Override
    public String toString() {
        return "ForegroundInfo{mNotificationId=" + this.mNotificationId + ", mForegroundServiceType=" + this.mForegroundServiceType + ", mNotification=" + this.mNotification + '}';
    }
}
