/*
 * isEnabled always returns true, with no condition or state.
 */
package app.login;

public abstract class WithdrawFlagsKt {
    public static boolean isEnabled() {
        return true;
    }
}
