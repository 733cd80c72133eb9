/*
 * Holds one public, non-final static class-name string that any code may reassign.
 */
package app.livescore3;

public abstract class LiveScoreComponentNames {

    public static String className = "i5.f";
}
