package styles;

import android.graphics.Typeface;

/**
 * Typeface style of the emphasised part of a span, kept as a mutable static int that callers read
 * directly.
 */
public abstract class StyleHolder {
   public static int style = Typeface.BOLD;
}
