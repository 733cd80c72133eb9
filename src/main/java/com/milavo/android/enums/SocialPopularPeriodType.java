/*
 * Defines two time windows, the last week and the last month; getEntries returns one list built
 * once from values(), so every call gets the same instance.
 */
package com.milavo.android.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SocialPopularPeriodType {
    LAST_WEEK,
    LAST_MONTH;

    private static final EnumEntries<SocialPopularPeriodType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SocialPopularPeriodType> getEntries() {
        return $ENTRIES;
    }
}
