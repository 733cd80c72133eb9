/*
 * Exposes "g6.f" as a mutable static string that callers may overwrite.
 */
package app.raffle;

public abstract class RaffleDefaults {

    public static String value = "g6.f";
}
