/*
 * Two phases, each storing an int index that equals its ordinal: PRE holds 0 and LIVE holds 1.
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BroadcastPhase {
    PRE(0),
    LIVE(1);

    private BroadcastPhase(int index) {
        this.index = index;
    }

    private static final EnumEntries<BroadcastPhase> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Reordering the constants keeps these numbers but changes ordinals.
     */
    private final int index;

    public static EnumEntries<BroadcastPhase> getEntries() {
        return $ENTRIES;
    }

    public final int getIndex() {
        return index;
    }
}
