package app.solridex;

/**
 * Holds a class name as a plain string, unchanged at runtime.
 */
public abstract class PackageTags {
    // Class name, kept as a string.
    public static String tag = "J4.e";

}
