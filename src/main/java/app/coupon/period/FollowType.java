/*
 * Two follow directions, each carrying a fixed label string returned by getType; the label is
 * display text and differs from the constant name.
 */
package app.coupon.period;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FollowType {
    FOLLOWING("İzlədikləri"),
    FOLLOWER("İzləyiciləri");

    private FollowType(String type) {
        this.type = type;
    }

    private static final EnumEntries<FollowType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    public static EnumEntries<FollowType> getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return type;
    }
}
