/*
 * Declares one public, non-final static string field that any caller can reassign.
 */
package app.config.defaults;

public abstract class AltRouteNames {
    public static String altRouteName = "f7.a";
}
