/*
 * Three deposit methods, each with a string value identical to its constant name, exposed through
 * getValue and listed by getEntries in declaration order.
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DepositMethod {
    CARD("CARD"),
    CASH_BY_CODE("CASH_BY_CODE"),
    MANUAL("MANUAL");

    private DepositMethod(String value) {
        this.value = value;
    }

    private static final EnumEntries<DepositMethod> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    public static EnumEntries<DepositMethod> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
