/*
 * Four bet outcomes, each with a string value equal to its name; getEntries returns them in
 * declaration order, WIN first and UNKNOWN last.
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BetOutcome {
    WIN("WIN"),
    LOST("LOST"),
    NOT_DETERMINED("NOT_DETERMINED"),
    UNKNOWN("UNKNOWN")
    ;

    private BetOutcome(String value) {
        this.value = value;
    }

    private static final EnumEntries<BetOutcome> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    public static EnumEntries<BetOutcome> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
