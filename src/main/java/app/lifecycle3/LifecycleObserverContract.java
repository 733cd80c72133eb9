/*
 * Extends DefaultLifecycleObserver with three hooks that set up an observer, attach it to a
 * lifecycle and detach it.
 */
package app.lifecycle3;

import androidx.lifecycle.DefaultLifecycleObserver;

public interface LifecycleObserverContract extends DefaultLifecycleObserver {
    void initialize();

    void start();

    void stopObserving();
}
