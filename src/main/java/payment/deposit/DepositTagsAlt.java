/*
 * Holds a mutable static string tag identical in value to DepositTags.
 */
package payment.deposit;

public abstract class DepositTagsAlt
{
    public static String tag = "n7.q";
}
