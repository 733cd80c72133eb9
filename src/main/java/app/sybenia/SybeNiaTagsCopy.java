package app.sybenia;

public abstract class SybeNiaTagsCopy {
    /**
     * A separate field from SybeNiaTags.TAG, so reassigning one leaves the other unchanged.
     */
    public static String TAG = "w7.h";
}
