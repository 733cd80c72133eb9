package app.keno.inject;

/**
 * Holds a class-name lookup key.
 */
public abstract class KenoClassNames {

    // Class name used as a lookup key.
    public static String className = "L4.C";
}
