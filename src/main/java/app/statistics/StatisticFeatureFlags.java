/*
 * Reports the statistic feature as enabled: isEnabled always returns true.
 */
package app.statistics;

public abstract class StatisticFeatureFlags
{
    public static boolean isEnabled()
    {
        return true;
    }
}
