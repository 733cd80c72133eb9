/*
 * isEnabled takes no input and always returns true.
 */
package app.injection.settings;

public abstract class SettingsToggles {
   public static boolean isEnabled() {
      return true;
   }
}
