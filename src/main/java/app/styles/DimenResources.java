/*
 * Holds one mutable static int, id, with a fixed initial value.
 */
package app.styles;

public abstract class DimenResources {
   public static int id = 2131363493;
}
