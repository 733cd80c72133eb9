/*
 * Five keno games, each storing an int type equal to its ordinal, from EXPRESS_KENO at 0 to
 * MEGA_FIVE at 4.
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum KenoGameType {
    EXPRESS_KENO(0),
    SUPER_KENO(1),
    FOUR_PLUS_FOUR(2),
    BESDE_BES(3),
    MEGA_FIVE(4);


    private KenoGameType(int type) {
        this.type = type;
    }

    private static final EnumEntries<KenoGameType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Inserting a constant mid-list would shift ordinals but not these codes.
     */
    private final int type;

    public static EnumEntries<KenoGameType> getEntries() {
        return $ENTRIES;
    }

    public final int getType() {
        return type;
    }
}
