/*
 * One template kind whose getValue returns a lower-case string, so getEntries yields a
 * single-element list holding only TEMPLATE.
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TemplateKind {
    TEMPLATE("sablon");

    private TemplateKind(String value) {
        this.value = value;
    }

    private static final EnumEntries<TemplateKind> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    public static EnumEntries<TemplateKind> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
