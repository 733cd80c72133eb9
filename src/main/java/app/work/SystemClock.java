/*
 * Implements Clock by returning System.currentTimeMillis(), the wall-clock milliseconds since the
 * Unix epoch.
 */
package app.work;

public class SystemClock implements Clock {
    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
