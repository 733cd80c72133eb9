package app.concurrent;

import O2.E_2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import kc.H_2;
import kc.n0_2;

public class DefaultDispatcherProvider implements DispatcherProvider {

    public final H_2 scope;
    public final E_2 serialExecutor;
    /**
     * Bound to the main looper, so runnables posted here run on the main thread whatever thread
     * posts them.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            mainHandler.post(runnable);
        }
    };

    /**
     * The scope is built from serialExecutor, so that field must be set first.
     */
    public DefaultDispatcherProvider(final Executor executor) {
        this.serialExecutor = new E_2(executor);
        this.scope = n0_2.b(serialExecutor);
    }

    @Override
    public H_2 getCoroutineScope() {
        return scope;
    }

    @Override
    public Executor getMainExecutor() {
        return mainExecutor;
    }

    @Override
    public void post(Runnable runnable) {
        // Goes to the serial executor, not mainHandler.
        DispatcherExtensions.dispatch(this,runnable);
    }

    @Override
    public E_2 getSerialExecutor() {
        return serialExecutor;
    }


}
