/*
 * Holds a public, mutable static name string, read and written through the class itself.
 */
package app.velderio;

public abstract class VeldeRioKeys {
    public static String veldeRioName = "E6.C";
}
