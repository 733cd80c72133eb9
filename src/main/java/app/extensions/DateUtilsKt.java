/*
 * Checks times against MyApplication's current date; both methods return false for a null date.
 */
package app.extensions;

import com.milavo.android.MyApplication;

import java.util.Date;

public abstract class DateUtilsKt {
    public static final boolean isExpired(Date date, long offsetMillis) {
        if (date == null) {
            return false;
        }
        // The date counts as expired only strictly after date plus offset: a 10:00:00 date with
        // offset 60000 is expired after 10:01:00, not at it.
        return MyApplication.Companion.getCurrentDate().getTime() > date.getTime() + offsetMillis;
    }

    public static final boolean isWithinMinutes(Date date, int minutes) {
        if (date == null) {
            return false;
        }
        // elapsed seconds compared against the limit in seconds
        return (MyApplication.Companion.getCurrentDate().getTime() - date.getTime()) / 1000.0F < minutes * 60;
    }
}
