/*
 * Lists event types whose string value equals the constant's own name, so getValue returns the
 * same text as name(). getEntries returns a Kotlin EnumEntries list built once from values().
 */
package com.milavo.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SmartBeeEventType {

    DEFAULT("DEFAULT"),
    FIRST_DEPOSIT("FIRST_DEPOSIT"),
    DEPOSIT("DEPOSIT"),
    WITHDRAW("WITHDRAW"),
    ADD_COUPON("ADD_COUPON"),
    REGISTER("REGISTER"),
    LOGIN("LOGIN"),
    INSTALL("INSTALL");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    SmartBeeEventType(String eventName) {
        this.value = eventName;
    }

    public final String getValue() {
        return value;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

}
