/*
 * Keeps one process-wide logger. getLogger creates a LogcatLogger at Log.DEBUG when none exists,
 * and setLogger installs a logger only while none exists, so whichever method runs first decides
 * the logger. Both methods synchronize on lock, and instance is volatile. tagWithPrefix builds log
 * tags independently of that state.
 */
package app.work;

import android.util.Log;

public abstract class WorkLogger {
    /**
     * Guards every check-and-assign of instance in getLogger and setLogger.
     */
    public static final Object lock = new Object();
    /**
     * The most description characters that tagWithPrefix keeps.
     */
    public static final int maxLogLength = 20;
    /**
     * Stays null until the first getLogger or setLogger call; after that, neither method replaces
     * it.
     */
    public static volatile WorkLogger instance = null;

    /**
     * The base class ignores logLevel; LogcatLogger stores its own copy.
     */
    public WorkLogger(int logLevel) {}

    public abstract void debug(String tag, String message);

    public abstract void debug(String tag, String message, Throwable throwable);

    public abstract void error(String tag, String message);

    public abstract void error(String tag, String message, Throwable throwable);

    public abstract void info(String tag, String message);

    public abstract void info(String tag, String message, Throwable throwable);

    public abstract void verbose(String tag, String message);

    public abstract void warning(String tag, String message);

    public abstract void warning(String tag, String message, Throwable throwable);

    public static WorkLogger getLogger() {
        WorkLogger workLogger;
        synchronized (lock) {
            if (instance == null) {
                // The default level Log.DEBUG (3) drops verbose output and writes debug and every
                // higher priority.
                instance = new LogcatLogger(Log.DEBUG);
            }
            workLogger = instance;
        }
        return workLogger;
    }

    /**
     * The first installer wins. Once instance is non-null, including the default that getLogger
     * creates, later calls are ignored without notice, so call this before any getLogger.
     */
    public static void setLogger(WorkLogger logger) {
        synchronized (lock) {
            if (instance == null) {
                instance = logger;
            }
        }
    }

    /**
     * Prefixes WM- and keeps at most maxLogLength characters, so a tag is at most 23 characters,
     * matching the builder's capacity. For example, Processor becomes WM-Processor, and a
     * 25-character description keeps only its first 20. A null description throws
     * NullPointerException.
     */
    public static String tagWithPrefix(String description) {
        int descriptionLength = description.length();
        StringBuilder tag = new StringBuilder(23);
        tag.append("WM-");
        // At exactly 20 characters the substring branch returns the whole string, so the two
        // branches agree at the boundary.
        if (descriptionLength >= maxLogLength) {
            tag.append(description.substring(0, maxLogLength));
        } else {
            tag.append(description);
        }
        return tag.toString();
    }

    /**
     * Writes to android.util.Log and drops any message whose priority is below logLevel. Each
     * method compares logLevel against its own Log constant. For example, at Log.WARN (5), info
     * (4) is dropped while warning and error are written.
     */
    public static class LogcatLogger extends WorkLogger {
        /**
         * Minimum priority that gets written. The Log constants run from VERBOSE at 2 to ERROR at
         * 6, so a higher value drops more.
         */
        public final int logLevel;

        public LogcatLogger(int logLevel) {
            super(logLevel);
            this.logLevel = logLevel;
        }

        @Override
        public void verbose(String tag, String message) {
            // Passes only when logLevel is Log.VERBOSE or lower, so the Log.DEBUG default never
            // prints verbose messages.
            if (this.logLevel <= Log.VERBOSE) {
                Log.v(tag, message);
            }
        }

        @Override
        public void debug(String tag, String message) {
            if (this.logLevel <= Log.DEBUG) {
                Log.d(tag, message);
            }
        }

        @Override
        public void debug(String tag, String message, Throwable throwable) {
            if (this.logLevel <= Log.DEBUG) {
                Log.d(tag, message, throwable);
            }
        }

        @Override
        public void info(String tag, String message) {
            if (this.logLevel <= Log.INFO) {
                Log.i(tag, message);
            }
        }

        @Override
        public void info(String tag, String message, Throwable throwable) {
            if (this.logLevel <= Log.INFO) {
                Log.i(tag, message, throwable);
            }
        }

        @Override
        public void warning(String tag, String message) {
            if (this.logLevel <= Log.WARN) {
                Log.w(tag, message);
            }
        }

        @Override
        public void warning(String tag, String message, Throwable throwable) {
            if (this.logLevel <= Log.WARN) {
                Log.w(tag, message, throwable);
            }
        }

        @Override
        public void error(String tag, String message) {
            // With logLevel above Log.ERROR, such as Log.ASSERT (7), even errors are dropped.
            if (this.logLevel <= Log.ERROR) {
                Log.e(tag, message);
            }
        }

        @Override
        public void error(String tag, String message, Throwable throwable) {
            if (this.logLevel <= Log.ERROR) {
                Log.e(tag, message, throwable);
            }
        }
    }
}
