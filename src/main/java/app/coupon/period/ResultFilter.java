/*
 * Four result filters, each with an int type equal to its ordinal and a display title; PENDING is
 * 0 and ALL is 3.
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ResultFilter {
    PENDING(0, "Gözləyən"),
    WON(1, "Qazanan"),
    LOST(2, "Uduzan"),
    ALL(3, "Hamısı");

    private ResultFilter(int type, String title) {
        this.type = type;
        this.title = title;
    }

    private static final EnumEntries<ResultFilter> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int type;
    /**
     * Display text, returned by getTitle, kept apart from the numeric type.
     */
    private final String title;

    public static EnumEntries<ResultFilter> getEntries() {
        return $ENTRIES;
    }

    public final String getTitle() {
        return title;
    }

    public final int getType() {
        return type;
    }

}
