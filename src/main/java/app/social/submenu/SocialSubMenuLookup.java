package app.social.submenu;

/**
 * Holds the same class name as SocialSubMenuRouter; keep both values equal.
 */
public abstract class SocialSubMenuLookup {
    // Name of the class this key refers to.
    public static String className = "x7.e";
}
