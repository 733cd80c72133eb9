/*
 * Sends a runnable to the provider's serial executor, not its main executor.
 */
package app.concurrent;

public abstract class DispatcherExtensions {
    public static void dispatch(DispatcherProvider provider, Runnable runnable) {
        provider.getSerialExecutor().execute(runnable);
    }
}
