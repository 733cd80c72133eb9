/*
 * Seven homepage sections with no stored values, so a section is told apart only by name() or
 * ordinal, which follows declaration order.
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HomepageSection {
    GAMING_HOMEPAGE,
    IDMAN,
    VIRTUAL_IDMAN_HOMEPAGE,
    IXNOZO_HOMEPAGE,
    EPOZ_QAZAN_HOMEPAGE,
    PUL_KOCUR,
    PUL_GOTUR;

    private static final EnumEntries<HomepageSection> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<HomepageSection> getEntries() {
        return $ENTRIES;
    }
}
