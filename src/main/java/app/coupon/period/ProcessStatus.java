/*
 * Five process states, each with an int code one above its ordinal, from INIT at 1 to NEED_VERIFY
 * at 5, read via getCode.
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProcessStatus {
    INIT(1),
    FAILED(2),
    SUCCESS(3),
    VERIFYING(4),
    NEED_VERIFY(5);

    private ProcessStatus(int code) {
        this.code = code;
    }

    private static final EnumEntries<ProcessStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int code;

    public static EnumEntries<ProcessStatus> getEntries() {
        return $ENTRIES;
    }

    public final int getCode() {
        return code;
    }

}
