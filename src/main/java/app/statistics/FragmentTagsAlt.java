/*
 * Holds a mutable static string tag with the same value as FragmentTags.
 */
package app.statistics;

public abstract class FragmentTagsAlt
{
    public static String tag = "n5.c";
}
