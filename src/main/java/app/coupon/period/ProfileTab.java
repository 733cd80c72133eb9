/*
 * Five profile tabs, each carrying a label string returned by getType; INIT comes first, so its
 * ordinal is 0 and it heads getEntries.
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProfileTab {
    INIT(""),
    COMMENTS("Rəylər"),
    COUPONS("Kuponlar"),
    LAST_TEN_WINNER("Son 10 Qazanan"),
    LAST_TEN_LOSER("Son 10 Uduzan");

    private ProfileTab(String type) {
        this.type = type;
    }

    private static final EnumEntries<ProfileTab> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    public static EnumEntries<ProfileTab> getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return type;
    }
}
