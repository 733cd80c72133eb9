/*
 * Holds a public, static and reassignable tag that concatenates to "t6.s".
 */
package app.welbezo;

public abstract class ResultsKeysAlt {

    public static String tag = "t" + "6" + ".s";

}
