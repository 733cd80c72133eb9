/*
 * Holds the non-final static string "g5.r", so code anywhere can reassign it.
 */
package app.livescore2;

public abstract class LiveScoreConstants {
	public static String key = "g5.r";
}
