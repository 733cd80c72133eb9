/*
 * Three lifecycle callbacks, start, stop and destroy, that listeners implement.
 */
package requests.manager;

public interface LifecycleListener {
    void onDestroy();

    void onStart();

    void onStop();
}
