/*
 * Holds one mutable static route string, equal to LiveRoutes.route.
 */
package app.livechat;

public abstract class SportRoutes {
   public static String route = "e5.s";
}
