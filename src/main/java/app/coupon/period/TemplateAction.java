/*
 * Three template actions with no payload, listed by getEntries in declaration order,
 * ADD_TO_TEMPLATE first.
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TemplateAction {
    ADD_TO_TEMPLATE,
    CREATE_CODE,
    CREATE_TEMPLATE;

    private static final EnumEntries<TemplateAction> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TemplateAction> getEntries() {
        return $ENTRIES;
    }
}
