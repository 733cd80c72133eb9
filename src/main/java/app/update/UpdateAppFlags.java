/*
 * Holds a fixed flag; isEnabled always returns true.
 */
package app.update;

public abstract class UpdateAppFlags {

    public static boolean isEnabled() {
        return true;
    }
}
