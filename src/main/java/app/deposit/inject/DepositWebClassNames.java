package app.deposit.inject;

/**
 * Holds the same key value as DepositClassNames.
 */
public abstract class DepositWebClassNames {

    // Class name used as a lookup key.
    public static String className = "L5.c";
}
