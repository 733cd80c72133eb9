/*
 * Feature switch whose isEnabled always returns true.
 */
package app.league.sheet;

public abstract class LeagueFeaturesKt {
    public static boolean isEnabled() {
        return true;
    }
}
