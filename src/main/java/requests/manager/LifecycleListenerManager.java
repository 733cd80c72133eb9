/*
 * Bridges an AndroidX Lifecycle to LifecycleListener objects. It observes the lifecycle from
 * construction and relays ON_START, ON_STOP and ON_DESTROY to every registered listener. Each
 * newly added listener is brought up to the current state. After ON_DESTROY it detaches itself
 * from the lifecycle.
 */
package requests.manager;

import util.MainThread;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class LifecycleListenerManager implements LifecycleListenerManagerContract, LifecycleObserver {
    public final Lifecycle lifecycle;
    public final Set lifecycleListeners = new HashSet();

    public LifecycleListenerManager(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    @Override
    public void addListener(LifecycleListener lifecycleListener) {
        this.lifecycleListeners.add(lifecycleListener);
        // The current state is replayed: DESTROYED gives onDestroy, STARTED or RESUMED gives
        // onStart, and INITIALIZED or CREATED gives onStop. A listener added while the lifecycle
        // is created but not started therefore sees onStop first.
        if (this.lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            lifecycleListener.onDestroy();
        } else if (this.lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            lifecycleListener.onStart();
        } else {
            lifecycleListener.onStop();
        }
    }

    @Override
    public void removeListener(LifecycleListener lifecycleListener) {
        this.lifecycleListeners.remove(lifecycleListener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner source) {
        // Iterates over a copy, so a listener that adds or removes listeners during its callback
        // does not disturb this loop.
        for (LifecycleListener listener : (List<LifecycleListener>) MainThread.copyOf(this.lifecycleListeners)) {
            listener.onStart();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner source) {
        for (LifecycleListener listener : (List<LifecycleListener>) MainThread.copyOf(this.lifecycleListeners)) {
            listener.onStop();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner source) {
        for (LifecycleListener listener : (List<LifecycleListener>) MainThread.copyOf(this.lifecycleListeners)) {
            listener.onDestroy();
        }
        source.getLifecycle().removeObserver(this);
    }
}
