/*
 * Holds one public, non-final static class-name string that any code may reassign.
 */
package app.viewmodel2;

public abstract class BetComponentNames {

    public static String className = "i7.b";
}
