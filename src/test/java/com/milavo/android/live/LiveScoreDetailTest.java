/*
 * Opens one match's detail screen from the live scores list and checks that its tabs show the
 * server's data for that match, including a goal recorded beforehand. The second test builds the
 * detail straight from an intent with an unknown event id and expects a refusal dialog.
 */
package com.milavo.android.live;

import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.milavo.android.AppTestRunner;
import com.milavo.android.StandInTest;
import com.milavo.android.ui.scenes.livescore.LiveScoreActivity;
import com.milavo.android.ui.scenes.livescore.details.LiveScoreDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** A match tapped in the live scores opens its detail, whose tabs show the stand-in's data of that match. */
@RunWith(AppTestRunner.class)
public class LiveScoreDetailTest extends StandInTest {

    @Test
    public void aTappedMatchShowsItsReportStatisticsAndSquads() throws Exception {
        // The goal is recorded on match 1003 before any screen opens, so the detail's report and
        // commentary already have it to show.
        server.liveScores().goal(1003, false);
        LiveScoreActivity scores = Robolectric.buildActivity(LiveScoreActivity.class).setup().get();
        View list = scores.getWindow().getDecorView();
        assertTrue("the live match is not listed: " + texts(list), runUntil(() -> find(list, "Qala") != null, 15000));
        View row = find(list, "Qala");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        // The tap is made on the nearest ancestor of the team name that has a click listener.
        row.performClick();
        Intent next = shadowOf(scores).getNextStartedActivity();
        assertNotNull("no detail opened", next);
        // The detail is built from the intent the list recorded, so it gets whatever extras the
        // list put on it.
        LiveScoreDetailActivity detail = Robolectric.buildActivity(LiveScoreDetailActivity.class, next).setup().get();
        View decor = detail.getWindow().getDecorView();
        // Collections.frequency counts equal entries in the texts list, so the goal line must
        // appear exactly twice; a third copy also fails.
        assertTrue("the detail lacks the match's data: " + texts(decor), runUntil(() -> texts(decor).containsAll(java.util.List.of(
                "QALA - LIMAN", "Hakim 1003", "Topla Oynama", "Qala 1"))
                // the goal in the report's summary and in the live commentary
                && java.util.Collections.frequency(texts(decor), "Qol! Liman") == 2, 15000));
    }

    @Test
    public void aMatchTheStandInDoesNotKnowShowsItsRefusal() throws Exception {
        // Event id 999999 is one the server does not know.
        Intent intent = new Intent().putExtra("eventId", 999999).putExtra("sportType", "SOCCER");
        Robolectric.buildActivity(LiveScoreDetailActivity.class, intent).setup();
        // The latest dialog is checked for null first, since before the refusal arrives there may
        // be no dialog at all.
        assertTrue("no refusal shown", runUntil(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Matç tapılmadı."), 10000));
    }
}
