/*
 * Tests the virtual games lobby reached through the home page's "Virtual" tab. tapGame opens the
 * lobby with openTab, waits for the named game, taps its clickable ancestor and returns the lobby.
 * Each test can then read the intents that tap recorded: a member gets JalsaNoActivity loading
 * game 201 with the token, while a guest gets only the login screen.
 */
package com.milavo.android.games;

import static com.milavo.android.games.InstantGamesTest.assertLoadsGamePage;
import static com.milavo.android.games.InstantGamesTest.openTab;
import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.milavo.android.AppTestRunner;
import com.milavo.android.R;
import com.milavo.android.StandInTest;
import com.milavo.android.ui.scenes.jalsano.JalsaNoActivity;
import com.milavo.android.ui.scenes.jalsano.ZenneRexMainActivity;
import com.milavo.android.ui.scenes.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The home page's "Virtual" tab lists the stand-in's virtual games and opens one. */
@RunWith(AppTestRunner.class)
public class VirtualGamesTest extends StandInTest {

    /** Opens the virtual sports lobby and taps a game once the lobby lists it. */
    static ZenneRexMainActivity tapGame(String game) throws Exception {
        ZenneRexMainActivity lobby = openTab("Virtual", ZenneRexMainActivity.class);
        View decor = lobby.getWindow().getDecorView();
        // The failure message lists what the lobby did show when the named game never appears.
        assertTrue("lobby shows no games: " + texts(decor), runUntil(() -> find(decor, game) != null, 10000));
        View row = find(decor, game);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        // Only the tap happens here. The screen it starts is left for the caller to read from the
        // lobby's recorded intents.
        row.performClick();
        return lobby;
    }

    @Test
    public void lobbyListsTheVirtualGamesAndOpensOneWithTheMembersToken() throws Exception {
        logIn("demo", "Demo1234");
        ZenneRexMainActivity lobby = tapGame("Virtual Futbol Liqası");
        // The tapped game's lobby must also list "At Yarışı" before the started intent is read.
        assertTrue("races not listed", runUntil(() -> texts(lobby.getWindow().getDecorView()).contains("At Yarışı"), 5000));
        Intent next = shadowOf(lobby).getNextStartedActivity();
        assertEquals(JalsaNoActivity.class.getName(), next.getComponent().getClassName());
        JalsaNoActivity player = Robolectric.buildActivity(JalsaNoActivity.class, next).setup().get();
        // The player's web view must load game 201's page with the token at the URL's end.
        assertLoadsGamePage(player.findViewById(R.id.gameWebView), "201");
    }

    @Test
    public void aGameTappedWithoutALoginLeadsToTheLoginScreenAlone() throws Exception {
        ZenneRexMainActivity lobby = tapGame("At Yarışı");
        List<String> started = new ArrayList<>();
        // Every recorded intent is drained until getNextStartedActivity returns null, so the check
        // covers all started screens, not only the first.
        for (Intent next; (next = shadowOf(lobby).getNextStartedActivity()) != null; ) started.add(next.getComponent().getClassName());
        // Passing needs both conditions: the login screen was started, and the player was never
        // started alongside it.
        assertTrue("not the login screen alone: " + started, started.contains(LoginActivity.class.getName())
                && !started.contains(JalsaNoActivity.class.getName()));
    }
}
