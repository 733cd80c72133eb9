package app.social.comment;

/**
 * Holds the same class name as SocialCommentLookup; keep both values equal.
 */
public abstract class SocialCommentRouter {
    // Name of the class this key refers to.
    public static String className = "x6.X";
}
