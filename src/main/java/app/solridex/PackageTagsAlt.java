package app.solridex;

/**
 * Holds the same class-name string as PackageTags.
 */
public abstract class PackageTagsAlt {
    // Class name, kept as a string.
    public static String tag = "J4.e";
}
