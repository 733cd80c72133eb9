/*
 * A separate field from ResetPasswordTags.TAGS, so reassigning one leaves the other unchanged.
 */
package app.password;

public abstract class ResetPasswordTagsCopy {
    public static String TAGS = "w5.f";
}
