/*
 * Holds a mutable static tag starting at the same value as StandingTableTagHolder.
 */
package app.di.standingtable;

public abstract class StandingTableTagHolderAlt {
    public static String tag = "C7.e";
}
