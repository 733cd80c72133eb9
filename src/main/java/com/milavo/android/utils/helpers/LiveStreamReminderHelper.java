/*
 * Keeps a list of live stream reminders as a JSON string in Prefs, read with
 * Utils.parseFavoriteEvents and written with Gson. removeExpiredReminders loads the list, drops
 * reminders more than six hours past their end date, unsubscribes each dropped one from its
 * "Event_" topic, and writes the whole list back.
 */
package com.milavo.android.utils.helpers;

import com.milavo.android.models.FavoriteEvent;
import com.milavo.android.utils.Prefs;
import com.milavo.android.utils.Utils;
import com.milavo.android.utils.manager.MNotificationManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;

public class LiveStreamReminderHelper {
    public static LiveStreamReminderHelper instance;

    public final Gson gson = new Gson();

    public static LiveStreamReminderHelper getInstance() {
        if (instance == null) {
            instance = new LiveStreamReminderHelper();
        }
        return instance;
    }

    public final ArrayList getReminders() {

        String reminderStr = Prefs.Companion.getInstance().getString("LIVE_STREAM_REMINDER_LIST", "");

        return Utils.parseFavoriteEvents(reminderStr);
    }

    public final void saveReminders(ArrayList reminders) {
        String json = gson.toJson(reminders);

        Prefs.Companion.getInstance().putString("LIVE_STREAM_REMINDER_LIST", json);
    }


    /**
     * The list is saved again even when nothing expired.
     */
    public void removeExpiredReminders() {

        ArrayList reminders = getReminders();
        // For a reminder with an endDate of 10:00, it is removed on the first run after 16:00.
        long now = System.currentTimeMillis();

        Iterator iter = reminders.iterator();
        while (iter.hasNext()) {
            FavoriteEvent fav = (FavoriteEvent) iter.next();

            // Remove reminder after 6 hrs.
            if (now > (fav.endDate + (1000L * 60 * 60 * 6))) {
                iter.remove();
                MNotificationManager.getInstance().unsubscribeFromTopic("Event_" + fav.sgId);
            }
        }

        saveReminders(reminders);
    }
}
