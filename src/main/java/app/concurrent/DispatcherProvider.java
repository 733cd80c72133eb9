package app.concurrent;

import java.util.concurrent.Executor;

import kc.H_2;

/**
 * Hands out the main and serial executors, the scope object, and posting.
 */
public interface DispatcherProvider {
    Executor getMainExecutor();

    H_2 getCoroutineScope();

    CheckableExecutor getSerialExecutor();

    void post(Runnable runnable);
}
