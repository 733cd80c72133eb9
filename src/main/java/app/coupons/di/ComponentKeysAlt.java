/*
 * Holds a public, mutable static name string, read and written through the class itself.
 */
package app.coupons.di;

public abstract class ComponentKeysAlt {
    public static String componentName = "E4.s";
}
