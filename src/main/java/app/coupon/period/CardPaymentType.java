/*
 * Two card payment types with no payload; getEntries returns them in declaration order, CARD
 * before BIR_BANK.
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardPaymentType {
    CARD,
    BIR_BANK;

    private static final EnumEntries<CardPaymentType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CardPaymentType> getEntries() {
        return $ENTRIES;
    }
}
