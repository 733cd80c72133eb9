/*
 * Three single-element int arrays with three index fields that stay 0, which selects each array's
 * only element.
 */
package app.styles;

public abstract class StyleableAttrs {
   public static int firstIndex;
   public static int secondIndex;
   public static int thirdIndex;
   public static int[] firstAttrs = new int[]{16842755};
   public static int[] secondAttrs = new int[]{16842755};
   public static int[] thirdAttrs = new int[]{2130968977};
}
