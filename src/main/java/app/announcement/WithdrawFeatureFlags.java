/*
 * Feature switch whose isEnabled check is hard-wired to return true.
 */
package app.announcement;

public abstract class WithdrawFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }

}
