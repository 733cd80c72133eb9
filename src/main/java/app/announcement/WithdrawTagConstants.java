/*
 * Public mutable static tag, same initial value as WithdrawFallbackTagConstants.tag.
 */
package app.announcement;

public abstract class WithdrawTagConstants {
    public static String tag = "P5.k";
}
