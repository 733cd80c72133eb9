/*
 * Holds a mutable static tag starting at the same value as DepositTagHolder.
 */
package app.di.deposit;

public abstract class DepositTagHolderAlt {
    public static String tag = "C5.c";
}
