/*
 * Holds a public, static and reassignable tag that concatenates to "t6.s".
 */
package app.welbezo;

public abstract class ResultsKeys {

    public static String tag = "t6" + ".s";

}
