/*
 * Holds one mutable static string tag, shared through the class.
 */
package app.statistics;

public abstract class FragmentTags
{
    public static String tag = "n5.c";
}
