/*
 * Feature switch for Belvavio that always reports itself enabled.
 */
package app.belvavio.inject;

public abstract class PreStatisticsFeatureFlags {

    public static boolean isBelvavioEnabled()          { return true;  }
}
