/*
 * Five statistics periods, each with an int value equal to its ordinal and a length in days.
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StatisticsPeriod {
    DAILY(0, 1),
    TWO_DAYS(1, 2),
    WEEKLY(2, 7),
    MONTHLY(3, 30),
    LAST_3_MONTH(4, 90);

    private StatisticsPeriod(int value, int days) {
        this.value = value;
        this.days = days;
    }

    private static final EnumEntries<StatisticsPeriod> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;
    /**
     * Months count as 30 days, so MONTHLY holds 30 and LAST_3_MONTH holds 3 × 30 = 90.
     */
    private final int days;

    public static EnumEntries<StatisticsPeriod> getEntries() {
        return $ENTRIES;
    }

    public final int getDays() {
        return days;
    }

    public final int getValue() {
        return value;
    }

}
