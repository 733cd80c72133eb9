/*
 * Toggle whose isEnabled returns true in every case, checking nothing.
 */
package app.injection.register;

public abstract class RegisterFeatureToggle {
    public static boolean isEnabled() {
        return true;
    }
}
