/*
 * Two approval-requirement constants, each with a string value matching its own name.
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ApprovalRequirement {
    REQUIRING_APPROVAL("REQUIRING_APPROVAL"),
    NOT_REQUIRING_APPROVAL("NOT_REQUIRING_APPROVAL");

    private ApprovalRequirement(String value) {
        this.value = value;
    }

    private static final EnumEntries<ApprovalRequirement> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Set once by the constructor; renaming a constant leaves this text unchanged, so name() and
     * getValue() can drift apart.
     */
    private final String value;

    public static EnumEntries<ApprovalRequirement> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
