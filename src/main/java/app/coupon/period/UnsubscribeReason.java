/*
 * Seven unsubscribe reasons with no payload; NON_SELECT is declared first, so it has ordinal 0 and
 * heads the list from getEntries.
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UnsubscribeReason {
    NON_SELECT,
    TEMPORARY_LEAVE,
    NO_LONGER_INTERESTED,
    USER_STOLEN,
    USER_CREATED_WITHOUT_KNOWLEDGE,
    UNWANTED_NOTIFICATIONS,
    OTHER;

    private static final EnumEntries<UnsubscribeReason> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<UnsubscribeReason> getEntries() {
        return $ENTRIES;
    }

}
