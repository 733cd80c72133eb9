/*
 * isEnabled always returns true, so every check on it takes the enabled path.
 */
package app.injection;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
