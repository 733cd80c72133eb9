/*
 * Four share channels with no payload; getEntries returns them in declaration order, COPY_LINK
 * first.
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ShareChannel {
    COPY_LINK,
    WHATSAPP,
    TWITTER,
    MESSENGER;

    private static final EnumEntries<ShareChannel> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ShareChannel> getEntries() {
        return $ENTRIES;
    }
}
