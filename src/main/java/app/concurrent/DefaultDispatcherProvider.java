/*
 * Provides three ways to run work: a SerialExecutorImpl over the executor passed to the
 * constructor, a coroutine dispatcher that ExecutorsKt.from builds on that same serial executor,
 * and a main-thread executor that posts through a Handler. post goes through DispatcherExtensions
 * to the serial executor, so posted runnables and dispatcher coroutines share one serial queue.
 */
package app.concurrent;

import androidx.work.impl.utils.SerialExecutorImpl;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public class DefaultDispatcherProvider implements DispatcherProvider {

    public final CoroutineDispatcher scope;
    public final SerialExecutorImpl serialExecutor;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            mainHandler.post(runnable);
        }
    };

    public DefaultDispatcherProvider(final Executor executor) {
        this.serialExecutor = new SerialExecutorImpl(executor);
        // Built from serialExecutor rather than the raw executor, so coroutine tasks keep that
        // serial order.
        this.scope = ExecutorsKt.from(serialExecutor);
    }

    @Override
    public CoroutineDispatcher getCoroutineScope() {
        return scope;
    }

    @Override
    public Executor getMainExecutor() {
        return mainExecutor;
    }

    @Override
    public void post(Runnable runnable) {
        DispatcherExtensions.dispatch(this,runnable);
    }

    @Override
    public SerialExecutorImpl getSerialExecutor() {
        return serialExecutor;
    }


}
