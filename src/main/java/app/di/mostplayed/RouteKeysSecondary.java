/*
 * Mutable static route name, separate from RouteKeysPrimary though starting with equal text.
 */
package app.di.mostplayed;

public abstract class RouteKeysSecondary {
    public static String routeName = "c5.r";
}
