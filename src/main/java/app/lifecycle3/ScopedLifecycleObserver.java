/*
 * Ties a scope object to a lifecycle: start registers this observer, stopObserving unregisters it,
 * and onDestroy passes the scope to cancel. initialize hands the observer to PreferencesStore, and
 * the other callbacks defer to the interface defaults. Once stopObserving has run, a later destroy
 * no longer reaches cancel.
 */
package app.lifecycle3;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kc.w0_2;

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
        // If the lifecycle is GlobalLifecycle, onCreate, onStart and onResume run before this call
        // returns, and onDestroy is never reached, so cancel never runs.
        this.lifecycle.addObserver(this);
    }

    @Override
    public void stopObserving() {
        this.lifecycle.removeObserver(this);
    }

    public void cancel() {
        w0_2.a_2.a(this.scope, null, 1, null);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        LifecycleObserverContract.super.onResume(owner);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        LifecycleObserverContract.super.onCreate(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        LifecycleObserverContract.super.onPause(owner);
    }

    // The job is cancelled once the observed lifecycle is destroyed.
    @Override
    public void onDestroy(LifecycleOwner owner) {
        cancel();
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        LifecycleObserverContract.super.onStart(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        LifecycleObserverContract.super.onStop(owner);
    }
}
