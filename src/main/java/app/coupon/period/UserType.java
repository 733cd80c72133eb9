/*
 * Three user types, each with a type string equal to its constant name, so getType and name()
 * return the same text.
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UserType {
    OLD("OLD"),
    NEW("NEW"),
    TEMPORARY("TEMPORARY");

    private UserType(String type) {
        this.type = type;
    }

    private static final EnumEntries<UserType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    public static EnumEntries<UserType> getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return type;
    }
}
