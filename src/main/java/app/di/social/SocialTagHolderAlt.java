/*
 * Holds a mutable static tag starting at the same value as SocialTagHolder.
 */
package app.di.social;

public abstract class SocialTagHolderAlt {
    public static String tag = "C6.C";
}
