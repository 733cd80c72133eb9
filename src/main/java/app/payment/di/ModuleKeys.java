/*
 * Holds a public, mutable static name string, read and written through the class itself.
 */
package app.payment.di;

public abstract class ModuleKeys {
    public static String moduleName = "E5.a";
}
