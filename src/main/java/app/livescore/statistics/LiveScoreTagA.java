/*
 * Holds one tag string in a mutable public static field.
 */
package app.livescore.statistics;

public abstract class LiveScoreTagA {
    public static String tag = "k5.d";
}
