/*
 * Three prize states, each holding a status string equal to its constant name, exposed by
 * getStatus and listed by getEntries in declaration order.
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PrizeStatus {
    CREATED("CREATED"),
    WON("WON"),
    LOST("LOST");

    private PrizeStatus(String status) {
        this.status = status;
    }

    private static final EnumEntries<PrizeStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String status;

    public static EnumEntries<PrizeStatus> getEntries() {
        return $ENTRIES;
    }

    public final String getStatus() {
        return status;
    }
}
