/*
 * Public mutable static tag, same initial value as FallbackTagConstants.tag.
 */
package app.keno3;

public abstract class TagConstants {
    public static String tag = "P4.l";
}
