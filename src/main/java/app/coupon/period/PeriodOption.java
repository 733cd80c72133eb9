/*
 * Ten period choices that carry no day counts; getEntries and ordinal follow declaration order,
 * NOT_CHOOSE at 0 and UNLIMITED at 9.
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PeriodOption {
    NOT_CHOOSE,
    THREE_DAYS,
    FOUR_DAYS,
    FIVE_DAYS,
    SIX_DAYS,
    ONE_WEEK,
    TWO_WEEK,
    THREE_WEEK,
    FOUR_WEEK,
    UNLIMITED;

    private static final EnumEntries<PeriodOption> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PeriodOption> getEntries() {
        return $ENTRIES;
    }
}
