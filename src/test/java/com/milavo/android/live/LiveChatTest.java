package com.milavo.android.live;

import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.splashNext;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.milavo.android.AppTestRunner;
import com.milavo.android.StandInTest;
import com.milavo.android.ui.scenes.livechat.LiveChatActivity;
import com.milavo.android.ui.scenes.login.LoginActivity;
import com.milavo.android.ui.scenes.main.MainActivity;
import com.milavo.android.utils.manager.VeldeRioManager;

import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.ui.binding.InputRecyclerBinding;
import app.ui.binding.LiveMatchDetailBinding;

/** The popular match's chat (the featured event, 1001) over the stand-in's STOMP endpoint. */
@RunWith(AppTestRunner.class)
public class LiveChatTest extends StandInTest {

    @Test
    public void aSentMessageShowsAndReachesTheOtherMembersInTheChat() throws Exception {
        logIn("demo", "Demo1234");
        ActivityController<LiveChatActivity> chat = openChat();
        View decor = chat.get().getWindow().getDecorView();
        assertTrue("the chat's history is missing: " + texts(decor),
                runUntil(() -> texts(decor).contains("Oyun başlayanda burada danışırıq!"), 15000));
        assertTrue("the app is not in the match's chat", runUntil(() -> joined(bindingOf(decor)), 10000));
        Subscriber other = new Subscriber();

        send(decor, "Qol olacaq!");
        assertTrue("the sent message does not show: " + texts(decor),
                runUntil(() -> texts(decor).contains("Qol olacaq!"), 15000));
        assertTrue("the other member did not get it", runUntil(() -> other.frames.stream().anyMatch(f -> f.contains("Qol olacaq!")), 10000));
        other.closeBlocking();
        chat.pause().stop().destroy();
    }

    @Test
    public void aBlankMessageIsNotSentAndAGuestIsSentToLogIn() throws Exception {
        ActivityController<LiveChatActivity> chat = openChat();
        View decor = chat.get().getWindow().getDecorView();
        assertTrue(runUntil(() -> texts(decor).contains("Oyun başlayanda burada danışırıq!"), 15000));
        int kept = server.chat().history(1001).size();
        send(decor, "   ");
        assertFalse("the send button shows for a blank message", inputOf(decor).clearButton.isShown());
        send(decor, "Salam");
        assertEquals("a guest is not sent to log in", LoginActivity.class.getName(),
                shadowOf(chat.get()).getNextStartedActivity().getComponent().getClassName());
        Thread.sleep(500);
        assertEquals("the stand-in got a message", kept, server.chat().history(1001).size());
        chat.pause().stop().destroy();
    }

    /** Opens the chat after the home page as the live match view does (an intent without extras). */
    private static ActivityController<LiveChatActivity> openChat() throws InterruptedException {
        Robolectric.buildActivity(MainActivity.class, splashNext()).setup();
        assertTrue("the home page has no featured match",
                runUntil(() -> VeldeRioManager.getInstance().getEvent(1001, "SOCCER") != null, 15000));
        return Robolectric.buildActivity(LiveChatActivity.class).setup();
    }

    /** The app has its user count from the chat socket, so it is subscribed. */
    private static boolean joined(LiveMatchDetailBinding screen) {
        String count = screen.scoreText.getText().toString();
        return !count.isEmpty() && !count.equals("0");
    }

    private static InputRecyclerBinding inputOf(View decor) {
        LiveMatchDetailBinding screen = bindingOf(decor);
        return DataBindingUtil.getBinding(screen.chatView.getChildAt(0));
    }

    /** Types the text into the chat's input and taps send. */
    private static void send(View decor, String text) {
        InputRecyclerBinding input = inputOf(decor);
        input.searchInput.setText(text);
        input.clearButton.performClick();
    }

    /** Another member's app in the featured match's chat: a STOMP client of the stand-in. */
    private static final class Subscriber extends WebSocketClient {
        final List<String> frames = new CopyOnWriteArrayList<>();

        Subscriber() throws InterruptedException {
            super(URI.create(server.chat().websocketUrl().replace("http", "ws") + "ws/websocket"));
            connectBlocking();
            send("CONNECT\naccept-version:1.2\n\n\u0000");
            send("SUBSCRIBE\nid:sub-0\ndestination:/topic/event.live-chat.1001.user-count\n\n\u0000");
            send("SUBSCRIBE\nid:sub-1\ndestination:/topic/event.live-chat.1001\n\n\u0000");
            // In the chat once the count that its own arrival changed has come.
            assertTrue("not in the chat", runUntil(() -> frames.stream().anyMatch(f -> f.contains(".user-count")), 10000));
        }

        @Override public void onOpen(ServerHandshake handshake) { }

        @Override public void onMessage(String message) { frames.add(message); }

        @Override public void onClose(int code, String reason, boolean remote) { }

        @Override public void onError(Exception ex) { }
    }
}
