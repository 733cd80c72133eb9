/*
 * Holds one public, non-final static class-name string that any code may reassign.
 */
package app.raffle2;

public abstract class RaffleComponentNames {

    public static String className = "i6.r";
}
