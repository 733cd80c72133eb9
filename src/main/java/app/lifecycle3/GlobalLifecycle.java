/*
 * Supplies a process-wide Lifecycle singleton and a matching owner for observers that should run
 * without any real screen lifecycle. Adding an observer drives its startup callbacks at once with
 * the shared owner. The reported state stays resumed, so nothing here ever pauses, stops or
 * destroys an observer.
 */
package app.lifecycle3;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** A lifecycle that is always resumed. */
public final class GlobalLifecycle extends Lifecycle {
    public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();
    /**
     * Shared owner passed to every observer callback; its getLifecycle returns the singleton, so
     * an observer that asks its owner for a lifecycle gets this same one back.
     */
    public static final LifecycleOwner owner = new LifecycleOwner() {
        @Override
        public final GlobalLifecycle getLifecycle() {
            return GlobalLifecycle.INSTANCE;
        }
    };

    // Moves the observer straight through create, start and resume.
    @Override
    public void addObserver(LifecycleObserver observer) {
        // Only DefaultLifecycleObserver works here, because its callbacks are called directly
        // rather than dispatched as lifecycle events.
        if (!(observer instanceof DefaultLifecycleObserver)) {
            throw new IllegalArgumentException((observer + " must implement androidx.lifecycle.DefaultLifecycleObserver.").toString());
        }
        DefaultLifecycleObserver defaultObserver = (DefaultLifecycleObserver) observer;
        LifecycleOwner lifecycleOwner = owner;
        defaultObserver.onCreate(lifecycleOwner);
        defaultObserver.onStart(lifecycleOwner);
        defaultObserver.onResume(lifecycleOwner);
    }

    /**
     * addObserver keeps no reference to the observer, so there is nothing to remove.
     */
    @Override
    public void removeObserver(LifecycleObserver observer) {
    }

    @Override
    public Lifecycle.State getCurrentState() {
        return Lifecycle.State.RESUMED;
    }

    @Override
    public String toString() {
        return "coil.request.GlobalLifecycle";
    }
}
