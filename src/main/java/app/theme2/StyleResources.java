/*
 * Holds one mutable static int, id, with a fixed initial value.
 */
package app.theme2;

public abstract class StyleResources {
   public static int id = 2131953106;
}
