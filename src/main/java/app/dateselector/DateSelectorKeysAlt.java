/*
 * Holds a public, static and reassignable tag that concatenates to "t7.a".
 */
package app.dateselector;

public abstract class DateSelectorKeysAlt {

    public static String tag = "t" + "7" + ".a";

}
