/*
 * Three sizing modes, EXACT, INEXACT and AUTOMATIC, also exposed in declaration order as a cached
 * Kotlin EnumEntries list.
 */
package ui.scale;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SizeMode {
    EXACT,
    INEXACT,
    AUTOMATIC;

    public static EnumEntries<SizeMode> getEntries() {
        return entries;
    }

    private static final EnumEntries<SizeMode> entries = EnumEntriesKt.enumEntries(values());
}
