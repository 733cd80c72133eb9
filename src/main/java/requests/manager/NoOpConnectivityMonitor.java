/*
 * A ConnectivityMonitor with empty callbacks; the factory returns it when the network-state
 * permission is missing.
 */
package requests.manager;

import com.bumptech.glide.manager.ConnectivityMonitor;

public class NoOpConnectivityMonitor implements ConnectivityMonitor {
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
