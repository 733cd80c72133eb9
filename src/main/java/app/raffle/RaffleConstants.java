/*
 * Holds the non-final static string "g6.f", so any code can reassign it.
 */
package app.raffle;

public abstract class RaffleConstants {

    public static String value = "g6.f";
}
