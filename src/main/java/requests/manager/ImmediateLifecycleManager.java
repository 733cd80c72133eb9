/*
 * Calls onStart on each added listener at once and keeps none of them, so removeListener has
 * nothing to do.
 */
package requests.manager;

public class ImmediateLifecycleManager implements LifecycleListenerManagerContract {

    @Override
    public void addListener(LifecycleListener lifecycleListener) {
        lifecycleListener.onStart();
    }

    @Override
    public void removeListener(LifecycleListener lifecycleListener) {
    }
}
