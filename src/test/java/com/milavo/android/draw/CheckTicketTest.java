/*
 * Drives the results-and-rules screen from end to end. Each test reaches the screen from the
 * lottery hub by a link path, acts on its views, and polls the rendered texts or views until the
 * expected state appears. Draws and coupons are set up or advanced on the server directly from the
 * test. Most tests run a draw before opening the screen so that its first load already sees that
 * draw. The first-4+4 test instead needs to run before any 4+4 draw in this class.
 */
package com.milavo.android.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.milavo.android.AppTestRunner;
import com.milavo.android.R;
import com.milavo.android.StandInTest;
import com.milavo.android.start.StartTest;
import com.milavo.android.ui.scenes.keno.homepage.IxnozoHomeActivity;
import com.milavo.android.ui.scenes.resultsandrules.ResultsAndRulesActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * Results and rules of the draw games, opened from the hub by the app's links: the rules tab shows
 * the game's rules page, and a ticket's code checked on the "Biletini Yoxla" tab shows its state.
 */
@RunWith(AppTestRunner.class)
public class CheckTicketTest extends StandInTest {

    /** Follows one of the app's links from the hub and opens the results-and-rules screen it starts. */
    static ResultsAndRulesActivity openFromHub(String link) throws Exception {
        // Each call builds a fresh home page and hub, so every screen opened here starts from the
        // same route a user takes.
        IxnozoHomeActivity hub = LotteryHubTest.openHub();
        // Robolectric does not start the next activity; it only records the intent, which is read
        // back below and used to build the screen by hand.
        hub.openLink(link, true);
        Intent next = shadowOf(hub).getNextStartedActivity();
        // A link that routes to another screen fails here, instead of failing later on a missing
        // view.
        assertEquals(ResultsAndRulesActivity.class.getName(), next.getComponent().getClassName());
        // Passing the hub's intent lets the screen read whatever the link put into it; setup()
        // takes it through create, start and resume.
        ResultsAndRulesActivity screen = Robolectric.buildActivity(ResultsAndRulesActivity.class, next).setup().get();
        // The condition never holds, so this waits out the full 500 ms and lets the screen's first
        // loads arrive before any test looks at it.
        StartTest.runUntil(() -> false, 500);
        return screen;
    }

    /** Types a code into the check form, sends it, and waits until the result panel shows. */
    static void check(View root, String code, int panel) throws InterruptedException {
        ((EditText) root.findViewById(R.id.winner_check_input)).setText(code);
        // The panel id decides what counts as an answer, so one helper serves the pending, won,
        // lost and error cases.
        root.findViewById(R.id.winner_check_submit_button).performClick();
        // Polls for up to 10 s; the message names the code, so a failure shows which of the two
        // checks in a test gave no answer.
        assertTrue("no result panel for " + code, StartTest.runUntil(() -> root.findViewById(panel).isShown(), 10000));
    }

    @Test
    public void ticketCheckedByItsCodeShowsItsState() throws Exception {
        // Plays ten numbers in one panel for the demo account, sent as the JSON body the server's
        // play call takes.
        Map<String, Object> ticket = server.draws().play(server.accounts().find("demo"), "EXPRESS_KENO",
                JsonParser.parseString("{\"panels\":[{\"selections\":[3,14,25,36,47,58,69,70,71,80]}]}").getAsJsonObject());
        View root = openFromHub("/keno/biletini-yoxla").getWindow().getDecorView();
        // Before any draw, the ticket's answer is the second panel.
        check(root, (String) ticket.get("barcode"), R.id.winner_check_second_panel);

        // The draw runs only after the first check, so that check saw the not-yet-drawn state.
        server.draws().runDraw("EXPRESS_KENO");
        // Tapping the second panel's negative button returns to the form, so the code can be sent
        // again.
        root.findViewById(R.id.winner_check_second_panel_negative).performClick();
        // The outcome of a random draw is not fixed, so the expected view is chosen from the
        // ticket's status: the scroll for a win, the first panel otherwise.
        boolean won = "WON".equals(ticket.get("status"));
        check(root, (String) ticket.get("barcode"), won ? R.id.winner_check_scroll : R.id.winner_check_first_panel);
        // A win must also show the prize with two decimals; for example, a prizeAmount of 12.5
        // must appear as "12.50" inside some text.
        if (won) assertTrue(StartTest.texts(root).toString(), StartTest.texts(root).stream().anyMatch(t -> t.contains(
                String.format("%.2f", (Double) ticket.get("prizeAmount")))));
    }

    @Test
    public void unknownFullCodeIsAnsweredWithTheError() throws Exception {
        View root = openFromHub("/keno/biletini-yoxla").getWindow().getDecorView();
        // The error view must be hidden first, so that seeing it afterwards comes from the answer
        // to the sent code.
        assertTrue("error before typing", !root.findViewById(R.id.winner_check_input_error).isShown());
        // A random UUID has full length but matches no ticket, so only the server's reply can
        // bring up the error.
        check(root, java.util.UUID.randomUUID().toString(), R.id.winner_check_input_error);
    }

    @Test
    public void shortCodeIsNotSentAndShowsTheError() throws Exception {
        View root = openFromHub("/keno/biletini-yoxla").getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.winner_check_input)).setText("12345");
        // Nothing waits after the click, so the error has to come from the screen's own check of
        // the five-digit input.
        root.findViewById(R.id.winner_check_submit_button).performClick();
        assertTrue(root.findViewById(R.id.winner_check_input_error).isShown());
        assertTrue(!root.findViewById(R.id.winner_check_second_panel).isShown());
    }

    @Test
    public void rulesTabShowsTheGamesRulesPage() throws Exception {
        View root = openFromHub("/keno/ekspres-keno/oyun-qaydalari").getWindow().getDecorView();
        // A one-slot array lets the polling lambda store the WebView it finds.
        WebView[] page = {null};
        assertTrue(StartTest.runUntil(() -> (page[0] = findWebView(root)) != null, 5000));
        // The rules page loads the game's how-to-play address under the server's base URL.
        assertEquals(server.baseUrl() + "keno/ekspres-keno/how-to-play-webview", shadowOf(page[0]).getLastLoadedUrl());
    }

    @Test
    public void resultsTabShowsTheNumbersOfTheLastDraw() throws Exception {
        // Each game is checked through its own results link, one after another, in the same test.
        assertDrawShown("EXPRESS_KENO", "/keno/ekspres-keno/neticeler");
        assertDrawShown("SUPER_KENO", "/ixnozo/super-keno/neticeler");
        assertDrawShown("MEGA_FIVE_THIRTY_SIX", "/ixnozo/meqa5-36/meqa5-36-neticeler");
        assertDrawShown("FOUR_PLUS_FOUR", "/ixnozo/4-4/neticeler");
    }

    /** A Mega 5/36 draw looked up by its number shows its own prize table, not the one of the draw shown before. */
    @Test
    public void megaFiveThirtySixDrawLookedUpByItsNumberShowsItsOwnPrizeTable() throws Exception {
        // The older draw is run first, so the draw run next becomes the last one that the screen
        // opens on.
        Map<String, Object> older = server.draws().runDraw("MEGA_FIVE_THIRTY_SIX");
        // One prize level with 4321 winners is a value the newer draw's table is not expected to
        // show, so seeing it proves the older draw's table is shown.
        older.put("dividends", java.util.List.of(Map.of("level", 1, "winners", 4321, "amount", 50.0)));
        @SuppressWarnings("unchecked") java.util.List<Integer> drawn =
                (java.util.List<Integer>) server.draws().runDraw("MEGA_FIVE_THIRTY_SIX").get("winningNumbers");
        View root = openFromHub("/ixnozo/meqa5-36/meqa5-36-neticeler").getWindow().getDecorView();
        assertTrue("last draw not shown: " + StartTest.texts(root), StartTest.runUntil(() ->
                StartTest.texts(root).containsAll(drawn.stream().map(String::valueOf).toList()), 10000));
        ((EditText) root.findViewById(R.id.input_edit_text)).setText(String.valueOf(older.get("externalDrawNo")));
        root.findViewById(R.id.primary_button).performClick();
        assertTrue("the looked-up draw's winners not shown: " + StartTest.texts(root),
                StartTest.runUntil(() -> StartTest.texts(root).contains("4321"), 10000));
    }

    /** Turned (the system makes the screen and its pages again), the results tab still shows its game's last draw. */
    @Test
    public void resultsTabStillShowsItsGamesDrawOnceTheScreenIsTurned() throws Exception {
        @SuppressWarnings("unchecked") java.util.List<Integer> drawn =
                (java.util.List<Integer>) server.draws().runDraw("SUPER_KENO").get("winningNumbers");
        // recreate() builds a new instance of the screen, so the view tree of the instance
        // returned here is not the one shown afterwards.
        openFromHub("/ixnozo/super-keno/neticeler").recreate();
        // Idling the main looper lets the recreated screen finish its lifecycle before the current
        // activity is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The screen now shown is taken from the application's current activity, not from the
        // recreated one's old window.
        View root = com.milavo.android.MyApplication.Companion.getCurrentActivity().getWindow().getDecorView();
        assertTrue("SUPER_KENO drawn numbers not shown once turned: " + StartTest.texts(root), StartTest.runUntil(() ->
                StartTest.texts(root).containsAll(drawn.stream().map(String::valueOf).toList()), 10000));
    }

    /** Before 4+4's first draw its results open, with only the list's header to pick (JUnit's fixed order runs it before the 4+4 draws). */
    @Test
    public void beforeTheFirstFourPlusFourDrawItsResultsOpen() throws Exception {
        // Requires no FOUR_PLUS_FOUR results on the server; any 4+4 draw run earlier in the class
        // makes this fail.
        assertTrue("a 4+4 draw ran before this test", server.draws().results("FOUR_PLUS_FOUR").isEmpty());
        View root = openFromHub("/ixnozo/4-4/neticeler").getWindow().getDecorView();
        assertTrue("4+4 results not shown: " + StartTest.texts(root), StartTest.runUntil(() ->
                StartTest.texts(root).contains("Son tiraj"), 10000));
    }

    /** Keno's results (Keno Ekspres first): the 4+4 game tab, tapped, shows 4+4's last draw. */
    @Test
    public void fourPlusFourTabShowsItsDrawnNumbers() throws Exception {
        Map<String, Object> draw = server.draws().runDraw("FOUR_PLUS_FOUR");
        // Both number lists of a 4+4 draw are joined into strings; for example, [1,2,3,4] and
        // [5,6,7,8] become "1" to "8".
        java.util.List<String> drawn = java.util.stream.Stream.of("winningNumbers", "secondWinningNumbers")
                .flatMap(k -> ((java.util.List<?>) draw.get(k)).stream()).map(String::valueOf).toList();
        View root = openFromHub("/keno/ekspres-keno/neticeler").getWindow().getDecorView();
        View tab = find(root, "4+4");
        assertTrue("no 4+4 tab: " + StartTest.texts(root), tab != null);
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        tab.performClick();
        // Besides the numbers, some text must start with the draw's number and a comma; draw 57,
        // for example, must show a text starting "Draw: 57,".
        assertTrue("4+4 draw not shown: " + StartTest.texts(root), StartTest.runUntil(() -> StartTest.texts(root).containsAll(drawn)
                && StartTest.texts(root).stream().anyMatch(t -> t.startsWith("Draw: " + draw.get("externalDrawNo") + ",")), 10000));
    }

    @Test
    public void megaFiveResultsShowTheFirstNumberWithTheTopPrize() throws Exception {
        Map<String, Object> draw = server.draws().runDraw("MEGA_FIVE");
        // The first winning number with a zero prize; a first number of 12, for example, gives "12
        // - 0 AZN".
        String first = ((java.util.List<?>) draw.get("winningNumbers")).get(0) + " - 0 AZN";
        View root = openFromHub("/ixnozo/besde-bes/meqa5-neticeler").getWindow().getDecorView();
        assertTrue(first + " not shown: " + StartTest.texts(root), StartTest.runUntil(() -> StartTest.texts(root).contains(first), 10000));
    }

    /** Runs the game's draw at the stand-in and waits for the results tab the link opens to show its numbers. */
    private void assertDrawShown(String game, String link) throws Exception {
        // The draw runs before the link is opened, so the screen's first load already has this
        // draw as its last one.
        @SuppressWarnings("unchecked") java.util.List<Integer> drawn =
                (java.util.List<Integer>) server.draws().runDraw(game).get("winningNumbers");
        View root = openFromHub(link).getWindow().getDecorView();
        // Every drawn number must appear as a separate text on the screen, within 10 s.
        assertTrue(game + " drawn numbers not shown: " + StartTest.texts(root), StartTest.runUntil(() ->
                StartTest.texts(root).containsAll(drawn.stream().map(String::valueOf).toList()), 10000));
    }

    /**
     * A depth-first search that returns the first WebView that is shown. A hidden WebView is
     * skipped, but its children are still searched, because a WebView is also a ViewGroup.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView && v.isShown()) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        // Returning null while no page is shown keeps runUntil polling.
        return null;
    }
}
