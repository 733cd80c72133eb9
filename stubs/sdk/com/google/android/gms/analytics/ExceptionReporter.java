// Stand-in for com.google.android.gms.analytics.ExceptionReporter (play-services-analytics-impl, not
// served): records an uncaught exception as a hit on the tracker, then hands it to the next handler.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ExceptionReporter implements Thread.UncaughtExceptionHandler {
    private final Tracker tracker;
    private final Thread.UncaughtExceptionHandler next;

    public ExceptionReporter(Tracker tracker, Thread.UncaughtExceptionHandler next, Context context) {
        this.tracker = tracker;
        this.next = next;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "exception");
        hit.put("&exd", error.getClass().getName());
        hit.put("&exf", "1");
        tracker.send(hit);
        if (next != null) {
            next.uncaughtException(thread, error);
        }
    }
}
