package app.home.lists;

/**
 * Holds the same class name as MainLookup; keep both values equal.
 */
public abstract class MainRouter {
    // Name of the class this key refers to.
    public static String className = "x5.t0";
}
