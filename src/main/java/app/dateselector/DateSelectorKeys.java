/*
 * Holds a public, static and reassignable tag that concatenates to "t7.a".
 */
package app.dateselector;

public abstract class DateSelectorKeys {

    public static String tag = "t7" + ".a";

}
