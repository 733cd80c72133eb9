/*
 * Reports the feature flag; the method has no condition and always returns true.
 */
package app.coupons.di;

public abstract class FeatureToggles {
    public static boolean isFeatureEnabled() {
        return true;
    }
}
