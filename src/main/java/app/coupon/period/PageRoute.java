/*
 * Three page routes, each storing a path string that begins with a slash, e.g. HOW_TO_PLAY holds
 * "/how-to-play", returned by getType.
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PageRoute {
    IXNOZO_LIVE_STREAM("/ixnozo-live-stream"),
    HOW_TO_PLAY("/how-to-play"),
    ANNOUNCEMENTS("/announcements");

    private PageRoute(String type) {
        this.type = type;
    }

    private static final EnumEntries<PageRoute> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    public static EnumEntries<PageRoute> getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return type;
    }

}
