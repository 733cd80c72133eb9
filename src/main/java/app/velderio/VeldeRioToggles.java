/*
 * Reports the screen's flag; the method has no condition and always returns true.
 */
package app.velderio;

public abstract class VeldeRioToggles {
    public static boolean isVeldeRioEnabled() {
        return true;
    }
}
