package app.keno.inject;

/**
 * Holds the same key value as KenoClassNames.
 */
public abstract class KenoWebClassNames {

    // Class name used as a lookup key.
    public static String className = "L4.C";
}
