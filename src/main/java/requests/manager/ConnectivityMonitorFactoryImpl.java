/*
 * Chooses a connectivity monitor by permission. If ACCESS_NETWORK_STATE is granted, it returns a
 * ConnectivityMonitorImpl wired to the listener; otherwise it returns a monitor that does nothing.
 */
package requests.manager;

import android.content.Context;
import android.util.Log;

import app.support2.ColorUtils;

public class ConnectivityMonitorFactoryImpl implements ConnectivityMonitorFactory {

    @Override
    public ConnectivityMonitor create(Context context, ConnectivityMonitor.ConnectivityListener connectivityListener) {
        // 0 is the platform's PERMISSION_GRANTED value; any other result picks the no-op monitor.
        boolean granted = ColorUtils.checkPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0;
        if (Log.isLoggable("ConnectivityMonitor", 3)) {
            Log.d("ConnectivityMonitor", granted ? "ACCESS_NETWORK_STATE permission granted, registering connectivity monitor" : "ACCESS_NETWORK_STATE permission missing, cannot register connectivity monitor");
        }
        return granted ? new ConnectivityMonitorImpl(context, connectivityListener) : new NoOpConnectivityMonitor();
    }
}
