package app.deposit;

/**
 * Holds the same class-name string as DepositTags.
 */
public abstract class DepositTagsAlt {
    // Class name, kept as a string.
    public static String tag = "J5.c";
}
