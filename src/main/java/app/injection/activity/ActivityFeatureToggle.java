/*
 * Toggle whose isEnabled returns true in every case, checking nothing.
 */
package app.injection.activity;

public abstract class ActivityFeatureToggle {
    public static boolean isEnabled() {
        return true;
    }
}
