/*
 * Flag holder whose isEnabled always returns true, with no inputs or state.
 */
package app.keno3;

public abstract class AlwaysEnabledFlags {
    public static boolean isEnabled() {
        return true;
    }

}
