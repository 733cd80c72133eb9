/*
 * Ties a connectivity listener to lifecycle callbacks: onStart registers it with
 * ConnectivityRegistry for the application context, and onStop unregisters it.
 */
package requests.manager;

import android.content.Context;

public final class ConnectivityMonitorImpl implements ConnectivityMonitor {
    public final Context context;
    public final ConnectivityMonitor.ConnectivityListener listener;

    public ConnectivityMonitorImpl(Context context, ConnectivityMonitor.ConnectivityListener connectivityListener) {
        // Keeping the application context means the monitor holds no Activity, and every call
        // passes the same context to ConnectivityRegistry.get.
        this.context = context.getApplicationContext();
        this.listener = connectivityListener;
    }

    public final void register() {
        ConnectivityRegistry.get(this.context).register(this.listener);
    }

    public final void unregister() {
        ConnectivityRegistry.get(this.context).unregister(this.listener);
    }

    @Override
    public void onStart() {
        register();
    }

    @Override
    public void onStop() {
        unregister();
    }

    @Override
    public void onDestroy() {
    }
}
