/*
 * Six game types with no payload; code relying on ordinal or getEntries order sees BINGO first and
 * GROOVE last.
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GameType {
    BINGO,
    DIGITAL_ZEPPELIN_GAME,
    DIGITAL_QIZIL_TARLA_GAME,
    DIGITAL_PLINKO_GAME,
    NSOFT,
    GROOVE;

    private static final EnumEntries<GameType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<GameType> getEntries() {
        return $ENTRIES;
    }
}
