/*
 * isEnabled takes no input and always returns true.
 */
package app.coupon4;

public abstract class SheetToggles {
   public static boolean isEnabled() {
      return true;
   }
}
