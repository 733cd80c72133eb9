/*
 * Holds the reset-password tag string in a static, reassignable field.
 */
package app.password;

public abstract class ResetPasswordTags {
    public static String TAGS = "w5.f";
}
