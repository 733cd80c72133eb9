/*
 * Exposes one non-final static tag string that any code can read or reassign.
 */
package app.injection;

public abstract class AnalyticsTags {
    public static String tag = "O4.j";
}
