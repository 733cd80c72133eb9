/*
 * Eight verification states with no payload; ordinals follow declaration order, from NOT_STARTED
 * at 0 to WAITING at 7.
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VerificationStatus {
    NOT_STARTED,
    IN_PROGRESS,
    PENDING,
    NEED_SELFIE,
    REJECTED,
    APPROVED,
    IDENTITY_CARD_EXPIRED,
    WAITING;

    private static final EnumEntries<VerificationStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<VerificationStatus> getEntries() {
        return $ENTRIES;
    }
}
