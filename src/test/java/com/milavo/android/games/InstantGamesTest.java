/*
 * Tests the e-instant lobby opened from the home page's "Instant games" tab: its categories, a
 * pushed top win, portrait and landscape games, a guest sent to log in, and an unknown game
 * refused. It also holds the helpers that GameWebViewTest and VirtualGamesTest import. openTab
 * follows a home page tab to the screen it starts, play taps a game row and then its play button,
 * and assertLoadsGamePage polls a web view's last loaded URL. None of these helpers starts the
 * next screen; each caller builds it from the intent the previous screen recorded.
 */
package com.milavo.android.games;

import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.splashNext;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import app.push.SessionManager;

import com.milavo.android.AppTestRunner;
import com.milavo.android.StandInTest;
import com.milavo.android.R;
import com.milavo.android.ui.scenes.epoz.EPozMainActivity;
import com.milavo.android.ui.scenes.epoz.webview.EInstantLandscapeActivity;
import com.milavo.android.ui.scenes.epoz.webview.EInstantPortraitActivity;
import com.milavo.android.ui.scenes.login.LoginActivity;
import com.milavo.android.ui.scenes.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The home page's "Instant games" tab opens the e-instant lobby with the stand-in's games. */
@RunWith(AppTestRunner.class)
public class InstantGamesTest extends StandInTest {

    /** Taps the home page's tab of the given title and opens the screen it starts. */
    static <T extends Activity> T openTab(String title, Class<T> screen) throws InterruptedException {
        // Each call builds a fresh home page from splashNext's intent, so tabs are always tapped
        // on a newly set up screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, splashNext()).setup().get();
        View tab = find(main.getWindow().getDecorView(), title);
        assertNotNull("no " + title + " tab on the home page", tab);
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        tab.performClick();
        // The tab's click only records the intent. Its target class is checked before the screen
        // is built from it.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Taps a game of the lobby, then its play button. */
    static void play(View decor, String game) throws InterruptedException {
        View row = find(decor, game);
        // The failure message lists the lobby's texts, so a missing game shows what was there
        // instead.
        assertNotNull("no game " + game + ": " + texts(decor), row);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        // The play button appears only after the row tap, so it is waited for, for up to 5000.
        assertTrue("no play button", runUntil(() -> find(decor, "İndi oyna") != null, 5000));
        // The button is looked up again rather than kept from inside the wait's lambda.
        find(decor, "İndi oyna").performClick();
    }

    @Test
    public void lobbyShowsCategoriesGamesAndATopWinnerAndOpensAGame() throws Exception {
        logIn("demo", "Demo1234");
        EPozMainActivity lobby = openTab("Instant games", EPozMainActivity.class);
        View decor = lobby.getWindow().getDecorView();
        // Both a category name and a game must show, since categories and games may arrive
        // separately.
        assertTrue("lobby shows no categories and games: " + texts(decor), runUntil(() ->
                texts(decor).contains("Kazıma") && texts(decor).contains("Qızıl Sandıq"), 10000));
        // The passive category's name must not appear at all once the lobby has loaded.
        assertTrue("passive category shown", !texts(decor).contains("Arxiv"));
        // The lobby listens once its socket is connected; a win sent before that is not seen live.
        assertTrue("lobby not listening for top winners", runUntil(() -> server.topWinner("A*** M***", 250, "102") > 0, 10000));
        // Once topWinner returns a value above zero, the pushed win of 250 for game 102 must show
        // as the masked name followed by "qazandı", together with "250 AZN". The wait here is
        // 15000, longer than the others.
        assertTrue("top winner not in the lobby: " + texts(decor), runUntil(() ->
                texts(decor).contains("A*** M*** qazandı") && texts(decor).contains("250 AZN"), 15000));

        play(decor, "Qızıl Sandıq");
        Intent next = shadowOf(lobby).getNextStartedActivity();
        // The game from the default list opens in the portrait player, whose page must be game
        // 101.
        assertEquals(EInstantPortraitActivity.class.getName(), next.getComponent().getClassName());
        EInstantPortraitActivity player = Robolectric.buildActivity(EInstantPortraitActivity.class, next).setup().get();
        assertLoadsGamePage(player.findViewById(R.id.Uy), "101");
    }

    /** The player's page is the game's page on the stand-in, with the member's token as the launch received it. */
    static void assertLoadsGamePage(WebView page, String gameId) throws InterruptedException {
        String token = SessionManager.getAuthToken().accessToken;
        assertTrue("game page not loaded: " + shadowOf(page).getLastLoadedUrl(), runUntil(() -> {
            String url = shadowOf(page).getLastLoadedUrl();
            // For gameId "101" the URL must start with baseUrl plus "game/101?" and end with
            // "token=<token>", so the token is the last query parameter.
            return url != null && url.startsWith(server.baseUrl() + "game/" + gameId + "?") && url.endsWith("token=" + token);
        }, 10000));
    }

    @Test
    public void aLandscapeGameOpensInTheLandscapePlayer() throws Exception {
        logIn("demo", "Demo1234");
        EPozMainActivity lobby = openTab("Instant games", EPozMainActivity.class);
        View decor = lobby.getWindow().getDecorView();
        // The landscape game is not in the default list, so its category chip is tapped first.
        assertTrue(runUntil(() -> find(decor, "Zər oyunları") != null, 10000));
        View chip = find(decor, "Zər oyunları");
        while (!chip.hasOnClickListeners()) chip = (View) chip.getParent();
        chip.performClick();
        // Only after the chip's click does the category's game appear, so it is waited for before
        // play is called.
        assertTrue("category's games not shown: " + texts(decor), runUntil(() -> find(decor, "Şanslı Zər") != null, 5000));
        play(decor, "Şanslı Zər");
        Intent next = shadowOf(lobby).getNextStartedActivity();
        assertEquals(EInstantLandscapeActivity.class.getName(), next.getComponent().getClassName());
        EInstantLandscapeActivity player = Robolectric.buildActivity(EInstantLandscapeActivity.class, next).setup().get();
        assertLoadsGamePage(player.findViewById(R.id.ball_anim_web_view), "103");
    }

    @Test
    public void aLaunchWithoutALoginLeadsToTheLoginScreen() throws Exception {
        // With no logIn, tapping play must start LoginActivity instead of any player.
        EPozMainActivity lobby = openTab("Instant games", EPozMainActivity.class);
        View decor = lobby.getWindow().getDecorView();
        assertTrue(runUntil(() -> find(decor, "Ulduz Kazıma") != null, 10000));
        play(decor, "Ulduz Kazıma");
        assertEquals(LoginActivity.class.getName(), shadowOf(lobby).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGameTheStandInLacksIsRefusedWithItsMessage() throws Exception {
        logIn("demo", "Demo1234");
        // gameId is put as the int 999 here, while the GameWebViewActivity tests put it as a
        // String.
        Intent launch = new Intent().putExtra("gameId", 999).putExtra("playType", "REAL").putExtra("provider", "sideplay");
        Robolectric.buildActivity(EInstantPortraitActivity.class, launch).setup();
        assertTrue("no refusal shown", runUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d ->
                d.isShowing() && texts(d.getWindow().getDecorView()).contains("Oyun tapılmadı.")), 10000));
    }
}
