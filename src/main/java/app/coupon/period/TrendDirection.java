/*
 * Three trend directions with no payload: UP, DOWN and SAME, in that order for ordinals and
 * getEntries.
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TrendDirection {
    UP,
    DOWN,
    SAME;

    private static final EnumEntries<TrendDirection> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TrendDirection> getEntries() {
        return $ENTRIES;
    }
}
