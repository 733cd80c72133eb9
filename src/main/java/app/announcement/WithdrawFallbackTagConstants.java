/*
 * Holds one public, non-final static tag string that any caller may reassign.
 */
package app.announcement;

public abstract class WithdrawFallbackTagConstants {
    public static String tag = "P5.k";
}
