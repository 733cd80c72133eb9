/*
 * Holds a public, mutable static tag string with a fixed initial value.
 */
package app.di.social;

public abstract class SocialTagHolder {
    public static String tag = "C6.C";
}
