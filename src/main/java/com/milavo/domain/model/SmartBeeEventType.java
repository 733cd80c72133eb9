package com.milavo.domain.model;

import Tb.a_2;
import Tb.b_2;

/**
 * Each value string equals the constant's own name, so getValue returns the same text as name().
 */
public enum SmartBeeEventType {

    DEFAULT("DEFAULT"),
    FIRST_DEPOSIT("FIRST_DEPOSIT"),
    DEPOSIT("DEPOSIT"),
    WITHDRAW("WITHDRAW"),
    ADD_COUPON("ADD_COUPON"),
    REGISTER("REGISTER"),
    LOGIN("LOGIN"),
    INSTALL("INSTALL");

    private static final a_2 $ENTRIES = b_2.a(values());
    private final String value;

    SmartBeeEventType(String eventName) {
        this.value = eventName;
    }

    public final String getValue() {
        return value;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

}
