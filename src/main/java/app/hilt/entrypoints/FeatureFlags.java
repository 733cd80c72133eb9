/*
 * Offers one static check that, as written, always returns true.
 */
package app.hilt.entrypoints;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
