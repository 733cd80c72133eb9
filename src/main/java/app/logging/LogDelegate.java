/*
 * Wraps one DefaultLogger made per instance, passing exceptions to its error call and any object
 * to its log call.
 */
package app.logging;

import app.logging.internal.DefaultLogger;

public class LogDelegate {

    public final DefaultLogger logger = new DefaultLogger();

    public Logger getLogger() {
        return logger;
    }

    public void logError(Exception e) {
        logger.error(e);
    }

    public void logObject(Object object) {
        logger.log(object);
    }

}
