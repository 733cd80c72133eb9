/*
 * Two competition kinds, LEAGUE and TEAM, with no payload; getEntries lists them in that order.
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CompetitionType {
    LEAGUE,
    TEAM;

    private static final EnumEntries<CompetitionType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CompetitionType> getEntries() {
        return $ENTRIES;
    }
}
