/*
 * Holds a public, mutable static tag string with a fixed initial value.
 */
package app.di.standingtable;

public abstract class StandingTableTagHolder {
    public static String tag = "C7.e";
}
