/*
 * Holds a public, mutable static name string, read and written through the class itself.
 */
package app.payment.di;

public abstract class ModuleKeysAlt {
    public static String moduleName = "E5.a";
}
