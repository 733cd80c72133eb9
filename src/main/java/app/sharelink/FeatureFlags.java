/*
 * Share-link feature switch; isEnabled always returns true, with no condition.
 */
package app.sharelink;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
