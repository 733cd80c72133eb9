/*
 * Holds a non-final static tag string, equal here to the AnalyticsTags value.
 */
package app.injection;

public abstract class DrawGameTags {
    public static String tag = "O4.j";
}
