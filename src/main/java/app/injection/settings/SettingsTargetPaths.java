/*
 * Holds a static keyName string equal to the one in SettingsTargetNames.
 */
package app.injection.settings;

public abstract class SettingsTargetPaths {
   public static String keyName = "d6.g";
}
