/*
 * Logging sink with a minimum level that callers compare against before logging.
 */
package app.imageloader;

public interface ImageLogger {
    int getLevel();

    void log(String tag, int level, String message, Throwable throwable);
}
