/*
 * Three combination types whose type strings take the form "n+n" for 4, 5 and 6, e.g.
 * COMBINATION_5_PLUS_5 holds "5+5".
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ComboType {
    COMBINATION_4_PLUS_4("4+4"),
    COMBINATION_5_PLUS_5("5+5"),
    COMBINATION_6_PLUS_6("6+6");

    private ComboType(String type) {
        this.type = type;
    }

    private static final EnumEntries<ComboType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    public static EnumEntries<ComboType> getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return type;
    }
}
