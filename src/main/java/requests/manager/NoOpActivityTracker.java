/*
 * An ActivityTracker whose track ignores every activity it is given.
 */
package requests.manager;

import android.app.Activity;

public final class NoOpActivityTracker implements ActivityTracker {

    @Override
    public void track(Activity activity) {
    }
}
