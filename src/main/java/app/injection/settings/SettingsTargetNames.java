/*
 * Holds one mutable static string, keyName, open to any caller.
 */
package app.injection.settings;

public abstract class SettingsTargetNames {
   public static String keyName = "d6.g";
}
