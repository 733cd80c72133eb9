package callbacks;

/**
 * Receives the progress of a running download, in percent.
 */
public interface ProgressListener {
    void onProgress(int progress);
}
