/*
 * Holds a process-wide provider that starts as a no-op instance; record and reset do nothing.
 */
package app.ads.identifier;

public abstract class AdvertisingProviderHolder {
    /**
     * Volatile, so a provider assigned on one thread is seen by other threads.
     */
    public static volatile AdvertisingProvider provider = new NoOpAdvertisingProvider();

    public static void record(int code) {
    }

    public static void reset() {
    }
}
