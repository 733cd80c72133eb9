/*
 * isEnabled takes no input and always returns true.
 */
package app.injection.activities;

public abstract class HomeToggles {
   public static boolean isEnabled() {
      return true;
   }
}
