/*
 * Declares one public, non-final static string field that any caller can reassign.
 */
package app.config.defaults;

public abstract class RouteNames {
    public static String routeName = "f7.a";
}
