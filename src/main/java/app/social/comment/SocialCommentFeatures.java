/*
 * Feature switch whose isEnabled check always answers true, with no configuration.
 */
package app.social.comment;

public abstract class SocialCommentFeatures {
    public static boolean isEnabled() {
        return true;
    }
}
