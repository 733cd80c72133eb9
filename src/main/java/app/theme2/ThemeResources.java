/*
 * Holds one mutable static int, id, with a fixed initial value.
 */
package app.theme2;

public abstract class ThemeResources {
   public static int id = 2130968934;
}
