/*
 * Holds a static keyName string equal to the one in SheetTargetNames.
 */
package app.coupon4;

public abstract class SheetTargetPaths {
   public static String keyName = "d7.J";
}
