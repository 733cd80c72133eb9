/*
 * Checks the live streams list and the detail screen a stream opens. openLiveMatchStream waits
 * until the list shows both teams, taps the first row of the first shown list and returns the
 * intent that tap recorded. Each test builds the detail from it: a member's web view loads the
 * server's player page, which is then fetched to check the match name, while a guest is sent to
 * LoginActivity.
 */
package com.milavo.android.live;

import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.AppTestRunner;
import com.milavo.android.StandInTest;
import com.milavo.android.ui.scenes.livestreams.LiveStreamsActivity;
import com.milavo.android.ui.scenes.livestreams.detail.LiveStreamDetailActivity;
import com.milavo.android.ui.scenes.login.LoginActivity;

import app.ui.binding.MatchDetailBinding3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The live streams list shows the events the stand-in streams; a stream opens its player page. */
@RunWith(AppTestRunner.class)
public class LiveStreamsTest extends StandInTest {

    /** Opens the streams screen, waits for the stand-in's live match and taps its row; returns what opens. */
    private static Intent openLiveMatchStream() throws InterruptedException {
        LiveStreamsActivity streams = Robolectric.buildActivity(LiveStreamsActivity.class).setup().get();
        View decor = streams.getWindow().getDecorView();
        assertTrue("streams list lacks the live match: " + texts(decor),
                runUntil(() -> texts(decor).contains("Qala") && texts(decor).contains("Şimal FK"), 10000));
        // findList returns the first shown RecyclerView that has children, in depth-first order.
        // The first row tapped below is taken to be the live match.
        RecyclerView list = findList(decor);
        list.getChildAt(0).performClick();
        Intent next = shadowOf(streams).getNextStartedActivity();
        // The started screen is checked to be the stream detail before the intent is handed to the
        // caller.
        assertEquals(LiveStreamDetailActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * A list that is hidden or has no children yet is passed over, and its subtree is searched
     * instead.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getChildCount() > 0) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aStreamedEventOpensTheStandInsPlayerPage() throws Exception {
        logIn("demo", "Demo1234");
        LiveStreamDetailActivity detail = Robolectric.buildActivity(LiveStreamDetailActivity.class, openLiveMatchStream()).setup().get();
        WebView web = ((MatchDetailBinding3) detail.binding).webView;
        // The URL is read once, without waiting, so the detail must load its page during setup.
        String url = shadowOf(web).getLastLoadedUrl();
        assertNotNull("the web view loaded nothing", url);
        // The URL's prefix is passed as the failure message, so a wrong URL is shown in full.
        assertTrue(url, url.startsWith(server.baseUrl() + "perform-player/"));
        // The page is fetched over the network from the same URL the web view loaded, read whole
        // and decoded as UTF-8.
        String page = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // The fetched page must name the match as "Qala - Liman".
        assertTrue(page, page.contains("Qala - Liman"));
    }

    @Test
    public void aGuestIsSentToLogIn() throws Exception {
        // No logIn has run, so the detail must start another screen as soon as it is set up.
        LiveStreamDetailActivity detail = Robolectric.buildActivity(LiveStreamDetailActivity.class, openLiveMatchStream()).setup().get();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertNotNull("a guest's stream opened no screen", next);
        // The screen started for a guest must be the login screen.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
