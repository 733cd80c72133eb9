package app.welbezo;

public abstract class WelbeZoKeysAlt {

    /**
     * Concatenates to "t6.o", identical to WelbeZoKeys.tag.
     */
    public static String tag = "t" + "6" + ".o";

}
