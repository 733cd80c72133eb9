/*
 * Two approval waiting states, each holding a string value spelled exactly as its constant name.
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ApprovalWaitState {
    WAITING_FOR_APPROVAL("WAITING_FOR_APPROVAL"),
    WAITING_FOR_RISK_APPROVAL("WAITING_FOR_RISK_APPROVAL");

    private ApprovalWaitState(String value) {
        this.value = value;
    }

    /**
     * Built once at class initialization from values(), so getEntries lists WAITING_FOR_APPROVAL
     * then WAITING_FOR_RISK_APPROVAL.
     */
    private static final EnumEntries<ApprovalWaitState> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    public static EnumEntries<ApprovalWaitState> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
