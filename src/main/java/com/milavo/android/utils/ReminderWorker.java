/*
 * Schedules, cancels and runs a one-time WorkManager job that shows a match reminder notification
 * shortly before an event closes. scheduleReminder packs the event's sport type, id and name into
 * work input Data through buildReminderData, tags the request with the event id and enqueues it
 * with a delay. cancelReminder removes pending work by that same tag. When the delay ends, doWork
 * reads the Data back, posts a notification that opens SplashActivity, and drops the id from the
 * "LIVE_EVENT_NOTIFICATIONS" list in Prefs.
 */
package com.milavo.android.utils;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.util.NotificationUtils;

import app.push.PushData;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.milavo.android.MyApplication;
import com.milavo.android.models.Event;
import com.milavo.android.ui.scenes.splash.SplashActivity;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ReminderWorker extends Worker {
    /**
     * Fetched when each worker is constructed; removeLiveEventNotification edits the stored int
     * list through it.
     */
    public Prefs prefs = Prefs.Companion.getInstance();

    public ReminderWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static void scheduleReminder(Event event) {
        if (event == null)
            return;

        Data data = buildReminderData(event);

        // closeDate holds epoch milliseconds. For a close at 12:00:00 and a current date of
        // 11:30:00 the delay is 1,800,000 − 300,000 = 1,500,000 ms, which is 25 minutes.
        Date closeDate = new Date(event.closeDate);

        // Fire 5 minutes before the match closes.
        long delay = closeDate.getTime() - MyApplication.Companion.getCurrentDate().getTime() - (1000 * 60 * 5);

        // cancelReminder builds the same "EVENT_ID:" + id tag, so the two must stay in step for
        // cancellation to find this request.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ReminderWorker.class)
                .addTag("EVENT_ID:" + event.getId())
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .setInputData(data)
                .build();


        WorkManager.getInstance(MyApplication.Companion.getContext()).enqueue(request);

        Utils.showToast("Matç başlamamışdan 5 dəqiqə əvvəl sizə xəbər verəcəyik.");
    }

    public static void cancelReminder(Event event) {
        if (event == null)
            return;

        WorkManager.getInstance(MyApplication.Companion.getContext()).cancelAllWorkByTag("EVENT_ID:" + event.getId());
        Utils.showToast("Matç xatırladılması ləğv edildi.");
    }

    /**
     * Returns null for a null event; scheduleReminder has already returned before that case can
     * reach it.
     */
    public static Data buildReminderData(Event event) {

        if (event != null) {
            return new Data.Builder()
                    .putString("SPORT_TYPE", event.getSportType())
                    .putInt("EVENT_ID:", event.getId())
                    .putString("MATCH_NAME", event.getName())
                    .build();
        }

        return null;
    }

    @Override
    public ListenableWorker.Result doWork() {

        Data data = getInputData();

        String matchName = data.getString("MATCH_NAME");
        // matchId and sgId read the same "EVENT_ID:" key, so both hold the same number, or 0 when
        // the key is absent.
        int matchId = data.getInt("EVENT_ID:", 0);
        int sgId = data.getInt("EVENT_ID:", 0);

        showReminderNotification(matchName, matchId, sgId);
        removeLiveEventNotification(matchId);
        return ListenableWorker.Result.success();
    }

    /**
     * Only edits the stored list when the id is present in it.
     */
    public final void removeLiveEventNotification(int matchId) {

        if (prefs.getIntList("LIVE_EVENT_NOTIFICATIONS").contains(matchId)) {

            prefs.removeFromIntList("LIVE_EVENT_NOTIFICATIONS", matchId);

        }
    }

    public final void showReminderNotification(String matchName, int matchId, int sgId) {
        PushData pushData = new PushData();

        pushData.setTitle("Xatırlatma");
        pushData.setMessage(matchName + " Matçın rəsmi başlamasına çox az vaxt qalıb!");

        Bundle bundle = new Bundle();

        // Both puts use one key, so the bundle keeps only the value put last.
        bundle.putInt("EVENT_ID:", matchId);
        bundle.putInt("EVENT_ID:", sgId);

        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
        intent.putExtra("REMINDER_NOTIFICATION", bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);


        NotificationUtils notificationUtils = new NotificationUtils();

        notificationUtils.notifyPush(pushData, intent, getApplicationContext());
    }
}
