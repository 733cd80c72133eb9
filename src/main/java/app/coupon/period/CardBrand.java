/*
 * Two card brands, each carrying a mixed-case string value rather than its upper-case constant
 * name.
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardBrand {
    VISA("Visa"),
    MASTERCARD("Mastercard");

    private CardBrand(String value) {
        this.value = value;
    }

    private static final EnumEntries<CardBrand> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    public static EnumEntries<CardBrand> getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns mixed-case text, which equals() never matches against name().
     */
    public final String getValue() {
        return value;
    }

}
