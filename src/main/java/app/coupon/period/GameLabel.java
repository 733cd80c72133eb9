/*
 * Six games, each carrying a label string returned by getValue; the constant set and order differ
 * from GameDisplayName, which has seven constants and starts with EXPRESS_KENO.
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GameLabel {
    SUPER_KENO("Super Keno"),
    FOUR_PLUS_FOUR("4+4"),
    MEGA_FIVE_THIRTY_SIX("Mega 5/36"),
    MEGA_FIVE("Mega 5"),
    EXPRESS_KENO("Ekspress Keno"),
    BESDE_BES("besde-bes");

    private GameLabel(String value) {
        this.value = value;
    }

    private static final EnumEntries<GameLabel> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    public static EnumEntries<GameLabel> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }

}
