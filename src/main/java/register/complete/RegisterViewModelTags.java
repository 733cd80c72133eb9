/*
 * Holds one mutable static string tag for the register package.
 */
package register.complete;

public abstract class RegisterViewModelTags
{
    public static String tag = "n6.d";
}
