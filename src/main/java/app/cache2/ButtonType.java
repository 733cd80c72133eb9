/*
 * Enumerates three button kinds, each carrying a title string, and exposes them as a Kotlin
 * EnumEntries list built once from values() in the static initializer.
 */
package app.cache2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ButtonType {
    COMMENT_BUTTON(""),
    COUPON_INCREASE_BUTTON(""),
    COUPON_PLAY_BUTTON("");

    private static final EnumEntries $ENTRIES;

    private final String title;

    ButtonType(String title) {
        this.title = title;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getTitle() {
        return this.title;
    }

    static {
        ButtonType[] values = values();
        $ENTRIES = EnumEntriesKt.enumEntries(values);
    }
}
