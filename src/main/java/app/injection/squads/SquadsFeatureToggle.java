/*
 * Toggle whose isEnabled returns true in every case, checking nothing.
 */
package app.injection.squads;

public abstract class SquadsFeatureToggle {
    public static boolean isEnabled() {
        return true;
    }
}
