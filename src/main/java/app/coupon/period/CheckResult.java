/*
 * Two check results, each pairing a constant with a fixed label string that getResult returns
 * unchanged.
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CheckResult {
    WAITING("Gözləyir"),
    LOST("Uduzdu");

    private CheckResult(String result) {
        this.result = result;
    }

    private static final EnumEntries<CheckResult> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Label text, not the constant name, so it cannot be passed back to valueOf.
     */
    private final String result;

    public static EnumEntries<CheckResult> getEntries() {
        return $ENTRIES;
    }

    public final String getResult() {
        return result;
    }

}
