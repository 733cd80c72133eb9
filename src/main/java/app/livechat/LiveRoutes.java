/*
 * Holds one mutable static route string that any caller can read or replace.
 */
package app.livechat;

public abstract class LiveRoutes {
   public static String route = "e5.s";
}
