/*
 * Three transaction states, each holding a string value identical to its constant name, returned
 * by getValue; getEntries lists SUCCESS, PROCESSING, then FAILED.
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TransactionStatus {
    SUCCESS("SUCCESS"),
    PROCESSING("PROCESSING"),
    FAILED("FAILED");

    private TransactionStatus(String value) {
        this.value = value;
    }

    private static final EnumEntries<TransactionStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    public static EnumEntries<TransactionStatus> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
