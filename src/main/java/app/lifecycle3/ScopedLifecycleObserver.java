package app.lifecycle3;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.j_2;

import kc.w0_2;

/**
 * Ties the job's lifetime to a Lifecycle: start() registers this observer, and the destroy
 * callback cancels the job.
 */
public final class ScopedLifecycleObserver implements LifecycleObserverContract {

    public final Lifecycle lifecycle;

    public final w0_2 scope;

    public ScopedLifecycleObserver(Lifecycle lifecycle, w0_2 job) {
        this.lifecycle = lifecycle;
        this.scope = job;
    }

    @Override
    public void initialize() {
        PreferencesStore.initialize(this);
    }

    @Override
    public void start() {
        this.lifecycle.a(this);
    }

    @Override
    public void stopObserving() {
        // Unregistering leaves the job running; call cancel() when it should stop too.
        this.lifecycle.d(this);
    }

    public void cancel() {
        w0_2.a_2.a(this.scope, null, 1, null);
    }

    @Override
    public void c(LifecycleOwner owner) {
        j_2.d(this, owner);
    }

    @Override
    public void e(LifecycleOwner owner) {
        j_2.a(this, owner);
    }

    @Override
    public void f(LifecycleOwner owner) {
        j_2.c(this, owner);
    }

    // The job is cancelled once the observed lifecycle is destroyed.
    @Override
    public void onDestroy(LifecycleOwner owner) {
        cancel();
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        j_2.e(this, owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        j_2.f(this, owner);
    }
}
