/*
 * isEnabled always returns true, with no condition or state.
 */
package rendatec.di;

public abstract class FlagsKt {
    public static boolean isEnabled() {
        return true;
    }
}
