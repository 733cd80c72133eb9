/*
 * Feature switch whose isEnabled returns true unconditionally, so every check against it passes.
 */
package app.livescore2;

public abstract class AppFlags {

    public static boolean isEnabled() {
        return true;
    }
}
