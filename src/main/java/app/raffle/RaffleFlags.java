/*
 * Feature switch whose isEnabled returns true unconditionally, so guarded code always runs.
 */
package app.raffle;

public abstract class RaffleFlags {

    public static boolean isEnabled() {
        return true;
    }
}
