/*
 * Reports the deposit feature as enabled: isEnabled always returns true.
 */
package payment.deposit;

public abstract class DepositFeatureFlags
{
    public static boolean isEnabled()
    {
        return true;
    }
}
