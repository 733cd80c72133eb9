/*
 * Opens a shared digital-game ticket the way an outside link would. openTicket starts the splash
 * screen with a view intent for the ticket's path, then polls the application's started activities
 * until the shared detail screen appears and builds it. The first test checks the round's texts,
 * then the game web view that the play button starts, and finally that its start script carries
 * the logged-in session's token. The second test opens an unknown ticket and expects the server's
 * refusal dialog to close the screen.
 */
package com.milavo.android.games;

import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import java.util.List;

import app.coupon.period.GameType;
import app.push.SessionManager;
import app.resources3.ResourceIds;

import com.milavo.android.AppTestRunner;
import com.milavo.android.R;
import com.milavo.android.StandInTest;
import com.milavo.android.ui.scenes.coupons.digitalgameshareddetail.CybeMexSharedDetailActivity;
import com.milavo.android.ui.scenes.game.GameWebViewActivity;
import com.milavo.android.ui.scenes.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A shared digital-game ticket, opened by its link, shows the round and plays its game in the game web view. */
@RunWith(AppTestRunner.class)
public class DigitalTicketTest extends StandInTest {

    /** Starts the app with the ticket's share link and opens the screen the link leads to. */
    private static Activity openTicket(String transactionId) throws Exception {
        // setClassName points the view intent straight at the splash screen, so no intent
        // resolution is needed to reach it.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.portal.example/paylasilan-kupon/digital-oyunlar/" + transactionId))
                .setClassName("com.milavo.android", SplashActivity.class.getName());
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        // A one-element array lets the lambda keep the found intent. Each poll drains the queue
        // and stops at the first shared detail intent; other starts are discarded.
        Intent[] detail = new Intent[1];
        runUntil(() -> {
            for (Intent i; detail[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
                if (i.getComponent().getClassName().equals(CybeMexSharedDetailActivity.class.getName())) detail[0] = i;
            return detail[0] != null;
        }, 30000);
        assertNotNull("the link opened no shared ticket", detail[0]);
        return Robolectric.buildActivity(CybeMexSharedDetailActivity.class, detail[0]).setup().get();
    }

    @Test
    public void aSharedTicketShowsItsRoundAndPlaysItsGameWithTheMembersSession() throws Exception {
        logIn("demo", "Demo1234");
        // The server holds this ticket with a Zeppelin round. Its price and winnings are expected
        // with a comma as the decimal mark, as this screen formats them.
        Activity ticket = openTicket("BS-70001");
        View decor = ticket.getWindow().getDecorView();
        assertTrue("no round: " + texts(decor), runUntil(() -> find(decor, "Zeppelin") != null, 10000));
        assertTrue(texts(decor).toString(), texts(decor).containsAll(List.of("Ticket price: 2,00 AZN", "Winnings: 5,40 AZN")));
        find(decor, "Oyna").performClick();
        Intent next = shadowOf(ticket).getNextStartedActivity();
        assertEquals(GameWebViewActivity.class.getName(), next.getComponent().getClassName());
        // The game type travels as a serializable extra and must name the Zeppelin digital game.
        assertEquals(GameType.DIGITAL_ZEPPELIN_GAME, next.getSerializableExtra("gameType"));

        GameWebViewActivity player = Robolectric.buildActivity(GameWebViewActivity.class, next).setup().get();
        WebView page = player.findViewById(R.id.score_card_webview);
        // The page first loads about:blank; finishing that load by hand through the shadow's
        // client makes the screen evaluate its start script.
        assertTrue("no starter page", runUntil(() -> "about:blank".equals(shadowOf(page).getLastLoadedUrl()), 10000));
        shadowOf(page).getWebViewClient().onPageFinished(page, "about:blank");
        // The script must embed the server's game address with the current access token, so the
        // game runs under the logged-in member's session.
        String token = SessionManager.getAuthToken().accessToken;
        String script = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue("game not started for the member: " + script, script != null
                && script.contains("AuthUrl: \"" + server.baseUrl() + "game/ZEPPELIN?playType=REAL&token=" + token + "\""));
    }

    @Test
    public void anUnknownTicketShowsTheServersRefusalWhichClosesTheScreen() throws Exception {
        // Runs without logging in. The server refuses the unknown ticket id, and pressing the
        // dialog's positive button must finish the screen.
        Activity ticket = openTicket("BS-1");
        assertTrue("no refusal shown", runUntil(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog()
                .getWindow().getDecorView()).contains("Bilet tapılmadı."), 10000));
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.dialogPositiveButton).performClick();
        assertTrue("the screen stays open", ticket.isFinishing());
    }
}
