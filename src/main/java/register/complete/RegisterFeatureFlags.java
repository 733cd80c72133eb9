/*
 * Reports the register feature as enabled: isEnabled always returns true.
 */
package register.complete;

public abstract class RegisterFeatureFlags
{
    public static boolean isEnabled()
    {
        return true;
    }
}
