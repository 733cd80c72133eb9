/*
 * Two scaling choices, FILL and FIT, also exposed as a cached Kotlin EnumEntries list built from
 * values().
 */
package ui.scale;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContentScale {
    FILL,
    FIT;

    public static EnumEntries<ContentScale> getEntries() {
        return entries;
    }

    private static final EnumEntries<ContentScale> entries = EnumEntriesKt.enumEntries(values());
}
