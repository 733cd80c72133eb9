package app.livedetail;

/**
 * Holds a class name as a plain string, unchanged at runtime.
 */
public abstract class LiveDetailTags {
    // Class name, kept as a string.
    public static String tag = "J6.h";

}
