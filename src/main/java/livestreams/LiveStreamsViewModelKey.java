/*
 * Abstract holder of one public, non-final static string, KEY, with the same text as
 * LiveStreamTags.TAG.
 */
package livestreams;

public abstract class LiveStreamsViewModelKey {
    public static String KEY = "o5.d";

    public LiveStreamsViewModelKey() {
    }
}
