/*
 * Holds a public, static and reassignable tag that concatenates to "t5.e".
 */
package app.login.forgotpassword;

public abstract class ForgotPasswordKeys {

    public static String tag = "t5" + ".e";

}
