/*
 * Seven games, each mapped to a display string with spaces and mixed case, so getValue output
 * cannot be fed back into valueOf.
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GameDisplayName {
    EXPRESS_KENO("Ekspress Keno"),
    SUPER_KENO("Super Keno"),
    FOUR_PLUS_FOUR("4+4"),
    MEGA_FIVE_THIRTY_SIX("Meqa 5/36"),
    MEGA_FIVE("Mega 5"),
    NSOFT("Nsoft"),
    BESDE_BES("Beşdə Beş");

    private GameDisplayName(String value) {
        this.value = value;
    }

    /**
     * Lists constants in declaration order, EXPRESS_KENO first and BESDE_BES last.
     */
    private static final EnumEntries<GameDisplayName> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    public static EnumEntries<GameDisplayName> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }

}
