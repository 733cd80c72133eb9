/*
 * Checks the live scores screen against the server's matches: a pushed goal updates the open list,
 * the list survives recreation and still filters, a search with no hits shows the empty state, and
 * the live filter can be turned off. homeScore reads a home score by walking the view tree for
 * bound match rows. Because of that, each test first waits for the "Qala" row before acting on the
 * list.
 */
package com.milavo.android.live;

import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.milavo.android.AppTestRunner;
import com.milavo.android.StandInTest;
import com.milavo.android.ui.scenes.livescore.LiveScoreActivity;

import app.ui.binding.LiveScoreRowBinding2;
import app.ui.binding.ScoreTabsBinding;
import app.ui.binding.SearchFormBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Live scores list the stand-in's matches of the day, and a goal it scores shows on the open list. */
@RunWith(AppTestRunner.class)
public class LiveScoresTest extends StandInTest {

    /** The home team's score on the shown row of the match with this home team, or null. */
    private static String homeScore(View view, String homeTeam) {
        // Only rows that are shown and bound with LiveScoreRowBinding2 count, so hidden or
        // recycled rows are skipped.
        if (view.isShown() && DataBindingUtil.getBinding(view) instanceof LiveScoreRowBinding2) {
            LiveScoreRowBinding2 row = DataBindingUtil.getBinding(view);
            // contentEquals compares the name with the TextView's CharSequence directly. The first
            // matching row in depth-first child order wins.
            if (homeTeam.contentEquals(row.homeNameText.getText())) return row.homeScoreText.getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = homeScore(((ViewGroup) view).getChildAt(i), homeTeam);
                if (found != null) return found;
            }
        }
        // Null means no shown row has this home team, which the tests use both as "not loaded yet"
        // and as "filtered out".
        return null;
    }

    @Test
    public void aGoalTheStandInScoresShowsOnTheOpenList() throws Exception {
        LiveScoreActivity scores = Robolectric.buildActivity(LiveScoreActivity.class).setup().get();
        View decor = scores.getWindow().getDecorView();
        // The match starts with a home score of "1", which the goal below raises to "2".
        assertTrue("the live match is not listed: " + texts(decor), runUntil(() -> "1".equals(homeScore(decor, "Qala")), 15000));
        // Waiting for a listener count above zero means the goal is pushed only after the list has
        // subscribed.
        assertTrue("the list does not listen to the score socket", runUntil(() -> server.scoreListeners() > 0, 10000));
        // Unlike the detail test's goal(1003, false), this one is sent while the list is open, and
        // it must arrive live.
        server.liveScores().goal(1003, true);
        assertTrue("the goal did not reach the list: " + texts(decor), runUntil(() -> "2".equals(homeScore(decor, "Qala")), 15000));
    }

    /** Turned (the system makes the screen and its pages again), the list still shows its matches and still filters them. */
    @Test
    public void theListTurnedStillShowsAndFiltersItsMatches() throws Exception {
        ActivityController<LiveScoreActivity> scores = Robolectric.buildActivity(LiveScoreActivity.class).setup();
        assertTrue(runUntil(() -> homeScore(scores.get().getWindow().getDecorView(), "Qala") != null, 15000));
        // recreate replaces the activity with a new instance, so decor and binding are read from
        // scores.get() only after this call.
        scores.recreate();
        View decor = scores.get().getWindow().getDecorView();
        assertTrue("the live match is not listed once turned: " + texts(decor), runUntil(() -> homeScore(decor, "Qala") != null, 15000));
        ((ScoreTabsBinding) scores.get().binding).toolbar.editText.setText("Yoxdur FK");
        // The filter text is typed into the recreated screen's binding, so the check covers the
        // filter after recreation.
        assertTrue("the turned list does not filter: " + texts(decor), runUntil(() -> texts(decor).contains("No match fits the filter"), 5000));
    }

    @Test
    public void aSearchThatNoTeamMatchesShowsTheEmptyState() throws Exception {
        LiveScoreActivity scores = Robolectric.buildActivity(LiveScoreActivity.class).setup().get();
        View decor = scores.getWindow().getDecorView();
        assertTrue(runUntil(() -> homeScore(decor, "Qala") != null, 15000));
        ((ScoreTabsBinding) scores.binding).toolbar.editText.setText("Yoxdur FK");
        // No team matches the search text, so the list must show its empty-state text within 5000.
        assertTrue("no empty state: " + texts(decor), runUntil(() -> texts(decor).contains("No match fits the filter"), 5000));
    }

    @Test
    public void turningTheLiveFilterOffShowsTheMatchesNotYetStarted() throws Exception {
        LiveScoreActivity scores = Robolectric.buildActivity(LiveScoreActivity.class).setup().get();
        View decor = scores.getWindow().getDecorView();
        // Waiting for the "Qala" row first means the data has arrived before the filter state is
        // judged.
        assertTrue(runUntil(() -> homeScore(decor, "Qala") != null, 15000));
        // A live match in the list turns the live filter on by itself.
        assertTrue("the live filter did not turn on: " + texts(decor), runUntil(() -> homeScore(decor, "Şimal FK") == null, 5000));
        ((SearchFormBinding) ((ScoreTabsBinding) scores.binding).toolbar).mboundView13.performClick();
        // After the toggle's click, the not-yet-started match's row must show again.
        assertTrue("the live filter stays on: " + texts(decor), runUntil(() -> homeScore(decor, "Şimal FK") != null, 5000));
    }
}
