/*
 * Exposes one flag whose provide method always returns true.
 */
package app.raffle2;

public abstract class RaffleFeatureGate {

    public static boolean provide() {
        return true;
    }
}
