/*
 * Checks the history screen for the signed-in demo member against the test server. The first test
 * polls the screen's visible texts until both seeded entries appear, and checks that the
 * empty-state view is hidden. The second opens the period dialog from the header, picks an option
 * from its list and applies it, then checks that the date range label changed.
 */
package com.milavo.android.account;

import com.milavo.android.StandInTest;
import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import android.app.AlertDialog;

import app.ui.binding.HeaderScreenBinding;
import com.milavo.android.AppTestRunner;
import com.milavo.android.ui.scenes.history.HistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Account history lists the member's balance changes that the server logged. */
@RunWith(AppTestRunner.class)
public class HistoryTest extends StandInTest {

    @Test
    public void historyListsTheMembersActivities() throws Exception {
        logIn("demo", "Demo1234");
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        View decor = history.getWindow().getDecorView();
        // The stand-in logged the seeded member's deposit and promo-code bonus.
        boolean listed = runUntil(() -> texts(decor).stream().anyMatch(t -> t.contains("Balansın artırılması"))
                && texts(decor).stream().anyMatch(t -> t.contains("Promokod bonusu")), 10000);
        assertTrue("history lists no activities: " + texts(decor), listed);
        assertFalse("the empty text shows beside the entries", ((HeaderScreenBinding) bindingOf(decor)).emptyState.isShown());
    }

    /** The period field opens its choices (a dialog on the current activity); the one picked is applied to the dates. */
    @Test
    public void periodPickedInItsDialogIsApplied() throws Exception {
        logIn("demo", "Demo1234");
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        HeaderScreenBinding screen = bindingOf(history.getWindow().getDecorView());
        // The range shown before any choice is kept, to prove later that applying a period changes
        // it.
        String week = screen.labelTwo.getText().toString();
        screen.topLayout.performClick();
        AlertDialog[] periods = new AlertDialog[1];
        // The latest alert dialog is taken as the period list once it is showing and contains the
        // option.
        assertTrue("no period choices", runUntil(() -> (periods[0] = ShadowAlertDialog.getLatestAlertDialog()) != null
                && periods[0].isShowing() && find(periods[0].getListView(), "Last month") != null, 10000));
        // A dialog shows on a device only in a screen's window (else BadTokenException): the history's.
        assertTrue("choices not on the history screen", periods[0].getWindow().getAttributes().token != null
                && periods[0].getWindow().getAttributes().token == history.getWindow().getAttributes().token);
        // The click goes through the list with the row that was found, so the dialog's own item
        // listener fills the input and closes the dialog.
        periods[0].getListView().performItemClick(find(periods[0].getListView(), "Last month"), 3, 3);
        assertEquals("Last month", screen.inputOne.getText().toString());
        assertTrue("choices still shown", !periods[0].isShowing());

        // The dates change only when the action button is pressed, not when the period is picked.
        screen.actionButton.performClick();
        // An applied range shows " - " between its two dates and must differ from the range read
        // at the start.
        assertTrue("dates not applied: " + screen.labelTwo.getText(), screen.labelTwo.getText().toString().contains(" - ")
                && !week.equals(screen.labelTwo.getText().toString()));
    }
}
