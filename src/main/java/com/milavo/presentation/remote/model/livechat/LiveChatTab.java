/*
 * Two tabs, LIVE_CHAT then EVENTS; getEntries returns the same list each time, built once from
 * values().
 */
package com.milavo.presentation.remote.model.livechat;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LiveChatTab {
    LIVE_CHAT,
    EVENTS;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
