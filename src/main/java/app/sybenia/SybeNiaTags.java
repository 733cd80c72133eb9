package app.sybenia;

public abstract class SybeNiaTags {
    /**
     * A separate field from SybeNiaTagsCopy.TAG, so reassigning one leaves the other
     * unchanged.
     */
    public static String TAG = "w7.h";
}
