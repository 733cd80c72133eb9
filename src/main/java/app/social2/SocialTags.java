/*
 * Holds one mutable static tag string that any caller can read or replace.
 */
package app.social2;

public abstract class SocialTags {
   public static String tag = "e6.c";
}
