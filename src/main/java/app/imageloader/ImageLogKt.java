/*
 * Logs an error at level 6, Android's error priority, when the logger's threshold allows it.
 */
package app.imageloader;

public abstract class ImageLogKt {
    public static final void logError(ImageLogger logger, String message, Throwable throwable) {
        if (logger.getLevel() <= 6) {
            // The text is passed in the tag position and the message slot is null.
            logger.log(message, 6, null, throwable);
        }
    }
}
