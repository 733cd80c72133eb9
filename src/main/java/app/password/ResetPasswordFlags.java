/*
 * Reset-password switch; isEnabled returns true unconditionally, with no runtime check.
 */
package app.password;

public abstract class ResetPasswordFlags {
    public static boolean isEnabled() {
        return true;
    }
}
