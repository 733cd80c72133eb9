package app.coupons.rendatec;

/**
 * Holds the same class name as RendaTecDetailLookup; change both together.
 */
public abstract class RendaTecDetailRouter {
    // Name of the class this key refers to.
    public static String className = "x4.e";
}
