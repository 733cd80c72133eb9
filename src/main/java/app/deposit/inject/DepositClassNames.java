package app.deposit.inject;

/**
 * Holds a class-name lookup key.
 */
public abstract class DepositClassNames {

    // Class name used as a lookup key.
    public static String className = "L5.c";
}
