/*
 * Exposes "g5.r" as a mutable static string that other code may overwrite.
 */
package app.livescore2;

public abstract class LiveScoreDefaults {

    public static String value = "g5.r";
}
