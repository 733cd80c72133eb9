/*
 * Drives the games lobby through to each provider's game screen and checks what that screen loads:
 * a page URL carrying the member's access token, the shown balance, a digital game's launch
 * script, and a refusal dialog for an unknown game id. playFromLobby builds on InstantGamesTest's
 * openTab and play helpers, then builds the game screen from the intent the lobby recorded. The
 * lobby tests therefore need logIn to have run and the server to list the searched game. The
 * refusal tests skip the lobby and build the activity from a hand-made intent.
 */
package com.milavo.android.games;

import static com.milavo.android.games.InstantGamesTest.assertLoadsGamePage;
import static com.milavo.android.games.InstantGamesTest.openTab;
import static com.milavo.android.games.InstantGamesTest.play;
import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import app.coupon.period.GameType;
import app.push.SessionManager;

import com.milavo.android.AppTestRunner;
import com.milavo.android.R;
import com.milavo.android.StandInTest;
import com.milavo.android.ui.scenes.epoz.EPozMainActivity;
import com.milavo.android.ui.scenes.game.GameWebViewActivity;
import com.milavo.android.ui.scenes.game.GameWebViewLandscapeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.Accounts;

/** A provider's game opened from the lobby loads in the game web view with the member's session. */
@RunWith(AppTestRunner.class)
public class GameWebViewTest extends StandInTest {

    /** Searches the lobby for a game, plays it and opens the screen the lobby starts for it. */
    static <T extends android.app.Activity> T playFromLobby(String game, Class<T> screen) throws Exception {
        // openTab taps the home page tab and returns the lobby built from the intent that tap
        // recorded.
        EPozMainActivity lobby = openTab("Instant games", EPozMainActivity.class);
        View decor = lobby.getWindow().getDecorView();
        // Waiting for a known lobby entry first means the search below is typed into a lobby whose
        // list has already arrived.
        assertTrue(runUntil(() -> find(decor, "Qızıl Sandıq") != null, 10000));
        ((EditText) lobby.findViewById(R.id.headerSearchEdit)).setText(game);
        // The failure message carries every text on screen, so a missing search result shows what
        // the lobby did list.
        assertTrue("lobby shows no " + game + ": " + texts(decor), runUntil(() -> find(decor, game) != null, 10000));
        play(decor, game);
        // Robolectric records the intent the play tap fired but does not start it. The screen's
        // class is checked here, and the next line builds the screen itself from that same intent.
        Intent next = shadowOf(lobby).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // setup runs the activity through its lifecycle up to visible, so the screen's loading
        // starts before the caller gets it.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void aGrooveGameLoadsWithTheMembersTokenAndTheBalanceShows() throws Exception {
        logIn("demo", "Demo1234");
        Accounts.Account demo = server.accounts().find("demo");
        GameWebViewActivity player = playFromLobby("Meyvə Slotu", GameWebViewActivity.class);
        WebView page = player.findViewById(R.id.score_card_webview);
        // The token is read after logIn, so it is the one the game URL must carry.
        String token = SessionManager.getAuthToken().accessToken;
        assertTrue("game page not loaded: " + shadowOf(page).getLastLoadedUrl(), runUntil(() -> {
            String url = shadowOf(page).getLastLoadedUrl();
            // The URL must contain "token=<token>&", so the token is followed by another query
            // parameter. assertLoadsGamePage instead requires the URL to end with the token.
            return url != null && url.startsWith(server.baseUrl() + "game/104?") && url.contains("token=" + token + "&");
        }, 10000));
        View decor = player.getWindow().getDecorView();
        // The int cast drops the fraction of balance plus bonus. For example, 100.75 + 20 gives
        // 120.75 and the prefix "120". The startsWith check below still matches a shown "120.75
        // AZN".
        String balance = String.valueOf((int) (demo.balance + demo.bonus));
        assertTrue("balance not shown: " + texts(decor), runUntil(() -> texts(decor).stream()
                .anyMatch(t -> t.startsWith(balance) && t.endsWith("AZN")), 10000));
    }

    @Test
    public void aLandscapeNsoftGameLoadsInTheLandscapeWebView() throws Exception {
        logIn("demo", "Demo1234");
        GameWebViewLandscapeActivity player = playFromLobby("Loto Ekspres", GameWebViewLandscapeActivity.class);
        // The landscape screen's web view must load the page of game 105 with the member's token.
        assertLoadsGamePage(player.findViewById(R.id.webView), "105");
    }

    @Test
    public void aDigitalGameStartsOnItsPageWithTheLaunchSettingsForTheMember() throws Exception {
        logIn("demo", "Demo1234");
        GameWebViewActivity player = playFromLobby("Plinko", GameWebViewActivity.class);
        WebView page = player.findViewById(R.id.score_card_webview);
        // A digital game first loads a blank page, and the launch comes later from a script rather
        // than from a URL.
        assertTrue("no starter page: " + shadowOf(page).getLastLoadedUrl(),
                runUntil(() -> "about:blank".equals(shadowOf(page).getLastLoadedUrl()), 10000));
        // The page engine is the host's; here the test reports the blank page finished, as it would.
        shadowOf(page).getWebViewClient().onPageFinished(page, "about:blank");
        String token = SessionManager.getAuthToken().accessToken;
        // The onPageFinished call just above is what leads the screen to evaluate its launch
        // script. The script must carry AuthUrl, with the PLINKO game path, REAL play type and the
        // token, and a separate Token field holding the same access token.
        String script = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue("game not started with the member's launch: " + script, script != null
                && script.contains("AuthUrl: \"" + server.baseUrl() + "game/PLINKO?playType=REAL&token=" + token + "\"")
                && script.contains("Token: \"" + token + "\""));
    }

    @Test
    public void aGameTheProviderLacksIsRefusedWithItsMessage() throws Exception {
        logIn("demo", "Demo1234");
        // Game id "999" is one the server lacks. The intent is built by hand, so the lobby is
        // never involved.
        Intent launch = new Intent().putExtra("gameType", GameType.GROOVE).putExtra("provider", "groove")
                .putExtra("gameId", "999").putExtra("playType", "REAL");
        Robolectric.buildActivity(GameWebViewActivity.class, launch).setup();
        // Every dialog shown so far is searched, and one must still be showing with the refusal
        // text among its texts.
        assertTrue("no refusal shown", runUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d ->
                d.isShowing() && texts(d.getWindow().getDecorView()).contains("Oyun tapılmadı.")), 10000));
    }

    @Test
    public void anNsoftGameTheProviderLacksIsRefusedWithItsMessage() throws Exception {
        logIn("demo", "Demo1234");
        // Compared with the GROOVE case, this intent also sets gameName, to the same "999".
        Intent launch = new Intent().putExtra("gameType", GameType.NSOFT).putExtra("provider", "nsoft")
                .putExtra("gameId", "999").putExtra("gameName", "999").putExtra("playType", "REAL");
        Robolectric.buildActivity(GameWebViewActivity.class, launch).setup();
        assertTrue("no refusal shown", runUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d ->
                d.isShowing() && texts(d.getWindow().getDecorView()).contains("Oyun tapılmadı.")), 10000));
    }
}
