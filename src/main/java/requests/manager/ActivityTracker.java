/*
 * Declares a single callback through which an Activity is handed over to be tracked.
 */
package requests.manager;

import android.app.Activity;

public interface ActivityTracker {
    void track(Activity activity);
}
