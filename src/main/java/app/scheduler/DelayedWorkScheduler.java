/*
 * Defers handing a WorkSpec to the Scheduler until a given wall-clock time, keeping at most one
 * pending runnable per work id in scheduledRunnables. schedule replaces any pending runnable for
 * that id, and cancel drops it. A runnable forwards to the scheduler only while it is still the
 * map's entry for its id, so replaced or cancelled ones do nothing when run.
 */
package app.scheduler;

import app.work.Clock;
import app.work.TaskExecutor;
import app.work.WorkLogger;

import androidx.work.impl.Scheduler;

import androidx.work.impl.model.WorkSpec;

import java.util.HashMap;
import java.util.Map;

public class DelayedWorkScheduler {
    public static final String TAG = WorkLogger.tagWithPrefix("DelayedWorkTracker");

    public final TaskExecutor timer;
    public final Scheduler scheduler;
    public final Clock clock;

    public final Map<String, Runnable> scheduledRunnables;

    public DelayedWorkScheduler(Scheduler scheduler, TaskExecutor timer, Clock clock) {
        this.scheduler = scheduler;
        this.timer = timer;
        this.clock = clock;
        this.scheduledRunnables = new HashMap<>();
    }

    public void schedule(final WorkSpec workSpec, long delayMillis) {
        Runnable runnable = scheduledRunnables.remove(workSpec.id);
        if (runnable != null) {
            timer.execute(runnable);
        }
        runnable = new Runnable() {
            @Override
            public void run() {
                if (scheduledRunnables.get(workSpec.id) != this) {
                    return;
                }
                WorkLogger.getLogger().debug(TAG, "Scheduling work " + workSpec.id);
                scheduler.schedule(workSpec);
            }
        };
        scheduledRunnables.put(workSpec.id, runnable);
        // delayMillis is an absolute time: 10000 with the clock at 4000 posts the runnable 6000 ms
        // later.
        long checkInterval = delayMillis - clock.currentTimeMillis();
        timer.postDelayed(checkInterval, runnable);
    }

    public void cancel(String workSpecId) {
        Runnable runnable = scheduledRunnables.remove(workSpecId);
        if (runnable != null) {
            timer.execute(runnable);
        }
    }
}
