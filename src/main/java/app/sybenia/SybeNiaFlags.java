/*
 * SybeNia switch; isEnabled always returns true, with no condition checked.
 */
package app.sybenia;

public abstract class SybeNiaFlags {
    public static boolean isEnabled() {
        return true;
    }
}
