/*
 * isEnabled always returns true; it reads no state or input.
 */
package app.welbezo;

public abstract class WelbeZoFlags {

    public static boolean isEnabled() {
        return true;
    }
}
