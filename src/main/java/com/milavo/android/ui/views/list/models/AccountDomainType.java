package com.milavo.android.ui.views.list.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Two account domains, MISLI and MILAVO, with their entries list cached once for getEntries.
 */
public enum AccountDomainType {
    MISLI,
    MILAVO;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
