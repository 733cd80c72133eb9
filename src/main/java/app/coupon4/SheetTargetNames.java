/*
 * Holds one mutable static string, keyName, open to any caller.
 */
package app.coupon4;

public abstract class SheetTargetNames {
   public static String keyName = "d7.J";
}
