/*
 * Lists the draw game kinds, each carrying a display label that getValue returns. getEntries
 * exposes the constants as a Kotlin EnumEntries list, built once from values().
 */
package com.milavo.core.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DrawGameType {
    EXPRESS_KENO("Ekspress Keno"),
    SUPER_KENO("Super Keno"),
    FOUR_PLUS_FOUR("4+4"),
    MEGA_FIVE_THIRTY_SIX("Meqa 5/36"),
    MEGA_FIVE("Mega 5"),
    NSOFT("Nsoft"),
    BESDE_BES("Beşdə Beş");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    DrawGameType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
