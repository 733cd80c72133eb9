/*
 * Feature switch for deposits that always reports itself enabled.
 */
package app.deposit.inject;

public abstract class DepositFeatureFlags {

    public static boolean isDepositEnabled()           { return true;  }
}
