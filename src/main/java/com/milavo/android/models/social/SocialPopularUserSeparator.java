/*
 * An empty final subtype of SocialPopularUserItem that declares only its own $stable constant.
 */
package com.milavo.android.models.social;

public final class SocialPopularUserSeparator extends SocialPopularUserItem {
    public static final int $stable = 0;
}
