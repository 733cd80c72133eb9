/*
 * Holds one mutable static string tag for the deposit package.
 */
package payment.deposit;

public abstract class DepositTags
{
    public static String tag = "n7.q";
}
