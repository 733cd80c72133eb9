package app.coupons.rendatec;

/**
 * Holds the same class name as RendaTecDetailRouter; change both together.
 */
public abstract class RendaTecDetailLookup {
    // Name of the class this key refers to.
    public static String className = "x4.e";
}
