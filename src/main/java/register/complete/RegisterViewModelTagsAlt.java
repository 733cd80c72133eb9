/*
 * Holds a mutable static string tag identical in value to RegisterViewModelTags.
 */
package register.complete;

public abstract class RegisterViewModelTagsAlt
{
    public static String tag = "n6.d";
}
