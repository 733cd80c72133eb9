/*
 * isEnabled always returns true; it reads no state or input.
 */
package app.login.forgotpassword;

public abstract class ForgotPasswordFlags {

    public static boolean isEnabled() {
        return true;
    }
}
