/*
 * Declares immediate and delayed Runnable submission; the unit of the delay is not stated.
 */
package app.work;

public interface TaskExecutor {
    void execute(Runnable runnable);

    void postDelayed(long delay, Runnable runnable);
}
