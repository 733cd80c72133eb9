/*
 * Two update kinds with no payload, FORCED_UPDATE at ordinal 0 and OPTIONAL_UPDATE at 1.
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UpdateType {
    FORCED_UPDATE,
    OPTIONAL_UPDATE;

    private static final EnumEntries<UpdateType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<UpdateType> getEntries() {
        return $ENTRIES;
    }
}
