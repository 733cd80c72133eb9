/*
 * Mutable static route name, starting with the same text as RouteKeysSecondary.
 */
package app.di.mostplayed;

public abstract class RouteKeysPrimary {
    public static String routeName = "c5.r";
}
