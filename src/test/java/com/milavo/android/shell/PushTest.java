/*
 * Exercises push handling under Robolectric: each test hands a message to the app's Firebase
 * messaging service, adds a favourite, or runs a reminder worker, then reads back what the
 * notification manager's shadow recorded. The helpers posted() and receive() are shared by every
 * test: receive() builds a RemoteMessage from alternating key and value arguments, and posted()
 * lists the notifications posted so far. The first test follows one notification's content intent
 * through the splash screen and the main screen to the screen the message's target names. The
 * reminder tests check WorkManager's queue by tag and the live-event reminder list kept in Prefs.
 */
package com.milavo.android.shell;

import static com.milavo.android.start.StartTest.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.firebase.messaging.RemoteMessage;
import com.milavo.android.AppTestRunner;
import com.milavo.android.StandInTest;
import com.milavo.android.models.Event;
import com.milavo.android.network.services.MisliFirebaseMessagingService;
import com.milavo.android.ui.scenes.history.HistoryActivity;
import com.milavo.android.ui.scenes.main.MainActivity;
import com.milavo.android.ui.scenes.splash.SplashActivity;
import com.milavo.android.utils.Prefs;
import com.milavo.android.utils.ReminderWorker;
import com.milavo.android.utils.helpers.FavouriteHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A push message becomes a notification; opened, it starts the app, which goes on to the screen the message names. */
@RunWith(AppTestRunner.class)
public class PushTest extends StandInTest {

    /**
     * Reads the notifications through Robolectric's shadow of the system NotificationManager, so
     * nothing is shown; the list holds what the app posted during the test, oldest first, which is
     * why tests take element 0.
     */
    private static List<Notification> posted() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
    }

    /**
     * Arguments alternate key, value, key, value: receive("id", "41") adds one data pair. An odd
     * number of arguments makes data[i + 1] run past the array and throw
     * ArrayIndexOutOfBoundsException.
     */
    private static void receive(String... data) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("app");
        for (int i = 0; i < data.length; i += 2) message.addData(data[i], data[i + 1]);
        // setupService creates the service and runs its onCreate, and the message is then
        // delivered by calling onMessageReceived directly, on the test thread, without any
        // Firebase delivery.
        Robolectric.setupService(MisliFirebaseMessagingService.class).onMessageReceived(message.build());
    }

    @Test
    public void notificationOfAPushOpensTheScreenItNames() throws Exception {
        receive("id", "41", "title", "Hesabınız", "message", "Balansınız artırıldı.",
                "targetUrl", "https://www.portal.example/hesabim/hesab-emeliyyatlarim");
        // Posting may happen off the calling thread, so the test waits up to 5 seconds for the
        // first notification rather than reading the list at once.
        assertTrue("nothing posted", runUntil(() -> !posted().isEmpty(), 5000));
        Notification notification = posted().get(0);
        assertEquals("Hesabınız", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // The shadow of the PendingIntent gives back the Intent it wraps, which is what tapping
        // the notification would launch; the launch itself never runs.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        // DeepLinkTest.opened is expected to yield the activities the splash screen goes on to
        // start for this intent; the first one must be the main screen.
        Intent home = DeepLinkTest.opened(open).get(0);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // Building the main screen with the intent that carries the message's target is what makes
        // it start the next screen; the history screen is the one this target is expected to lead
        // to.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pushSdkMessagesArePostedByItsReceiverAndSilentOnesNot() throws Exception {
        // The silent message comes first and the normal one second, so once anything is posted the
        // size check on the next lines shows the silent one produced no notification.
        receive("source", "TELNENIX_SILENT", "id", "7", "title", "Səssiz");
        receive("source", "TELNENIX", "id", "8", "title", "Həftəsonu bonusu", "message", "Bu gün 10% əlavə.");
        assertTrue("the SDK's message not posted", runUntil(() -> !posted().isEmpty(), 5000));
        // Exactly one: the second message's notification, and none for the silent one.
        assertEquals(1, posted().size());
        assertEquals("Həftəsonu bonusu", posted().get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    /** A favoured match that has not started gets a reminder, queued in WorkManager for five minutes before it starts. */
    @Test
    public void favouredMatchQueuesItsReminder() throws Exception {
        // The match needs only an id, a sport type and a start time for the favourite toggle to
        // queue its reminder.
        Event match = new Event();
        match.setId(501);
        match.setSportType("FOOTBALL");
        // Thirty minutes ahead leaves room for the five-minute lead, so the reminder falls about
        // 25 minutes out and is still in the future.
        match.closeDate = System.currentTimeMillis() + 30 * 60_000L;
        // Toggling an event that is not yet a favourite adds it, and that is the call that queues
        // the work.
        FavouriteHelper.getInstance().toggleEventFavourite(match);
        // The work is found by a tag built from the event id, "EVENT_ID:" followed by 501; get()
        // blocks on the returned future.
        List<WorkInfo> queued = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag("EVENT_ID:501").get();
        // One entry only: a second toggle, or an earlier test queuing the same id, would change
        // this count.
        assertEquals(1, queued.size());
        assertEquals(WorkInfo.State.ENQUEUED, queued.get(0).getState());
    }

    /** A reminder that fires tells the match by name and turns off its bell: the match leaves the live-event reminders. */
    @Test
    public void firedReminderClearsTheMatchsBell() throws Exception {
        // The name is set because the reminder's text is expected to start with it.
        Event match = new Event();
        match.setId(502);
        match.setSportType("FOOTBALL");
        match.name = "Şimal FK - Cənub FK";
        // The list holds only 502 before the worker runs, so its absence afterwards can only come
        // from the worker; it is wrapped in an ArrayList because List.of gives an immutable list.
        Prefs.Companion.getInstance().putIntList("LIVE_EVENT_NOTIFICATIONS", new ArrayList<>(List.of(502)));
        // The worker is built by hand and doWork runs synchronously on the test thread, with the
        // match's data from buildReminderData as input; the remaining WorkerParameters arguments
        // are empty or null because the worker is not run by WorkManager here.
        new ReminderWorker(RuntimeEnvironment.getApplication(), new WorkerParameters(UUID.randomUUID(), ReminderWorker.buildReminderData(match),
                List.of(), new WorkerParameters.RuntimeExtras(), 0, 0, null, null, null, null, null)).doWork();
        assertTrue("no reminder posted", runUntil(() -> !posted().isEmpty(), 5000));
        // The text must begin with the match's name followed by a space, so a name merely
        // contained further into the text would not pass.
        assertTrue(posted().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("Şimal FK - Cənub FK "));
        assertFalse("the bell stays on", Prefs.Companion.getInstance().getIntList("LIVE_EVENT_NOTIFICATIONS").contains(502));
    }
}
