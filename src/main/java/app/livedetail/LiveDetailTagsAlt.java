package app.livedetail;

/**
 * Holds the same class-name string as LiveDetailTags.
 */
public abstract class LiveDetailTagsAlt {
    // Class name, kept as a string.
    public static String tag = "J6.h";
}
