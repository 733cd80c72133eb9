/*
 * Holds one mutable static tag string, equal to SocialTags.tag.
 */
package app.social2;

public abstract class SocialTagsHolder {
   public static String tag = "e6.c";
}
