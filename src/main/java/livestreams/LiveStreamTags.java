/*
 * Abstract holder of one public, non-final static string, TAG.
 */
package livestreams;

public abstract class LiveStreamTags {
    public static String TAG = "o5.d";

    public LiveStreamTags() {
    }
}
