package app.welbezo;

public abstract class WelbeZoKeys {

    /**
     * Concatenates to "t6.o", the same text as WelbeZoKeysAlt.tag.
     */
    public static String tag = "t6" + ".o";

}
