/*
 * Three message audiences, each with a consecutive int id starting at 1000: ALL 1000, NEW 1001,
 * USER_SPECIAL 1002, read through getId.
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MessageAudience {
    ALL(1000),
    NEW(1001),
    USER_SPECIAL(1002);


    private MessageAudience(int id) {
        this.id = id;
    }

    private static final EnumEntries<MessageAudience> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int id;

    public static EnumEntries<MessageAudience> getEntries() {
        return $ENTRIES;
    }

    public final int getId() {
        return id;
    }

}
