package com.milavo.presentation.remote.model.livechat;

import enums.EnumEntries;
import enums.EnumEntriesFactory;

public enum LiveChatTab {
    LIVE_CHAT,
    EVENTS;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once at class initialization from values(), in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesFactory.create(values());
}
