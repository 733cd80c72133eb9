/*
 * Holds one public, non-final static tag string that any caller may reassign.
 */
package app.keno3;

public abstract class FallbackTagConstants {
    public static String tag = "P4.l";
}
