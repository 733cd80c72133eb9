/*
 * Draw and ticket states, each carrying two int codes read through getTicketStatus and
 * getDrawStatus; UNKNOWN holds -1 for both.
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DrawState {
    UNKNOWN(-1, -1),
    DRAFT(1, 1),
    PUBLISH_READY(2, 2),
    ACTIVE(3, 3),
    CLOSED(4, 4),
    SUSPENDED(5, 5),
    CANCELED(2, 6),
    DELETED(7, 7),
    RESULTED(8, 8),

    /**
     * These four reuse codes of earlier constants, e.g. SOLD and DRAFT both hold 1 and 1, so a
     * code alone does not identify one constant.
     */
    SOLD(1, 1),
    REFUND(3, 3),
    WON(4, 4),
    LOST(5, 5);

    private DrawState(int ticketStatus, int drawStatus) {
        this.ticketStatus = ticketStatus;
        this.drawStatus = drawStatus;
    }

    private static final EnumEntries<DrawState> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int ticketStatus;
    private final int drawStatus;

    public static EnumEntries<DrawState> getEntries() {
        return $ENTRIES;
    }

    public final int getDrawStatus() {
        return drawStatus;
    }

    public final int getTicketStatus() {
        return ticketStatus;
    }

}
