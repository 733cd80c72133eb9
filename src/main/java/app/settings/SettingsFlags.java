/*
 * Holds a fixed flag; isEnabled always returns true.
 */
package app.settings;

public abstract class SettingsFlags {

    public static boolean isEnabled() {
        return true;
    }
}
