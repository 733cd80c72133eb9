/*
 * Abstract holder of one static check, isEnabled, which always returns true.
 */
package livestreams;

public abstract class FeatureFlags {

    public static boolean isEnabled() {
        return true;
    }

    public FeatureFlags() {
    }
}
