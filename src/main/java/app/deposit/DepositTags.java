package app.deposit;

/**
 * Holds a class name as a plain string, unchanged at runtime.
 */
public abstract class DepositTags {
    // Class name, kept as a string.
    public static String tag = "J5.c";

}
