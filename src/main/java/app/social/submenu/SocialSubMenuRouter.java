package app.social.submenu;

/**
 * Holds the same class name as SocialSubMenuLookup; keep both values equal.
 */
public abstract class SocialSubMenuRouter {
    // Name of the class this key refers to.
    public static String className = "x7.e";
}
