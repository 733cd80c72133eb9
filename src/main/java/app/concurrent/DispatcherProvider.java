/*
 * Contract implemented by DefaultDispatcherProvider: main-thread executor, coroutine dispatcher,
 * serial executor, and a post method for runnables.
 */
package app.concurrent;

import androidx.work.impl.utils.taskexecutor.SerialExecutor;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;

public interface DispatcherProvider {
    Executor getMainExecutor();

    CoroutineDispatcher getCoroutineScope();

    SerialExecutor getSerialExecutor();

    void post(Runnable runnable);
}
