/*
 * Tracks activities until any one of them draws for the first time. track adds an OnDrawListener
 * to each new activity's decor view. On a draw, that listener posts work that clears Glide's
 * memory, sets drawn, removes itself and empties the seen set. Once drawn is true, track ignores
 * every later activity.
 */
package requests.manager;

import bitmaps.Glides;

import util.MainThread;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class DrawListenerActivityTracker implements ActivityTracker {

    /**
     * Weakly keyed, so a tracked activity can still be garbage collected. add returns false for an
     * activity already watched, which skips it.
     */
    public final Set seenActivities = Collections.newSetFromMap(new WeakHashMap());
    /**
     * volatile because the posted runnable writes it and track reads it.
     */
    public volatile boolean drawn;

    public static void removeDrawListener(View view, ViewTreeObserver.OnDrawListener onDrawListener) {
        view.getViewTreeObserver().removeOnDrawListener(onDrawListener);
    }

    @Override
    public void track(Activity activity) {
        if (!this.drawn && this.seenActivities.add(activity)) {
            final View decorView = activity.getWindow().getDecorView();
            // Waits for the first draw, then stops tracking for good
            final ViewTreeObserver.OnDrawListener listener = new ViewTreeObserver.OnDrawListener() {
                @Override
                public void onDraw() {
                    final ViewTreeObserver.OnDrawListener self = this;
                    // Removal is moved out of onDraw, because ViewTreeObserver does not allow an
                    // OnDrawListener to be removed during its own onDraw. Listeners on other
                    // tracked activities stay attached and post this block on their own next draw.
                    MainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            Glides.get().clearMemory();
                            DrawListenerActivityTracker.this.drawn = true;
                            DrawListenerActivityTracker.removeDrawListener(decorView, self);
                            DrawListenerActivityTracker.this.seenActivities.clear();
                        }
                    });
                }
            };
            decorView.getViewTreeObserver().addOnDrawListener(listener);
        }
    }
}
