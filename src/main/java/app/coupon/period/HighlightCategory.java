/*
 * Three highlight categories without payload, listed by getEntries in declaration order from
 * VALUABLE_ODDS to THE_MOST_PLAYED.
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HighlightCategory {
    VALUABLE_ODDS,
    WINNERS_PREDICTION,
    THE_MOST_PLAYED;

    private static final EnumEntries<HighlightCategory> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<HighlightCategory> getEntries() {
        return $ENTRIES;
    }
}
