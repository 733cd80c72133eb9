/*
 * Lists two account states, each holding a status string identical to its constant name, with
 * getEntries exposing every constant in declaration order.
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AccountStatus {
    ACTIVE("ACTIVE"),
    PASSIVE("PASSIVE");

    private AccountStatus(String status) {
        this.status = status;
    }

    private static final EnumEntries<AccountStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String status;

    public static EnumEntries<AccountStatus> getEntries() {
        return $ENTRIES;
    }

    public final String getStatus() {
        return status;
    }
}
