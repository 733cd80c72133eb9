/*
 * Holds a public, mutable static tag string with a fixed initial value.
 */
package app.di.deposit;

public abstract class DepositTagHolder {
    public static String tag = "C5.c";
}
