package com.milavo.android.sportsbook;

import static com.milavo.android.sportsbook.EventListTest.openList;
import static com.milavo.android.sportsbook.EventListTest.rowTexts;
import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.AppTestRunner;
import com.milavo.android.MyApplication;
import com.milavo.android.StandInTest;
import com.milavo.android.ui.scenes.velderio.VeldeRioActivity;
import com.milavo.android.utils.manager.VeldeRioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The event list's date and league filter sheet narrows the listed events. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class DateLeagueSheetTest extends StandInTest {

    @Test
    public void aChosenDayListsOnlyThatDaysEventsAndResetShowsAllAgain() throws Exception {
        VeldeRioManager.getInstance().getFilters().clearFilter(true);
        View list = openList();
        // Şimal FK - Cənub FK (1001) starts tomorrow and pays 1.85 at home, Xəzər - Dağlar (1002) the day after, 2.40.
        // A tall screen, so that the list draws both rows.
        assertTrue("no events: " + rowTexts(list), runUntil(() -> rowTexts(list).containsAll(java.util.List.of("1.85", "2.40")), 15000));

        Dialog sheet = openSheet();
        View decor = sheet.getWindow().getDecorView();
        RecyclerView days = (RecyclerView) decor.findViewById(com.milavo.android.R.id.dateFilterList);
        assertTrue("the sheet lists no days: " + texts(decor), runUntil(() -> days.getChildCount() == 2, 5000));
        // The days come in order: the first (tomorrow) is Şimal FK - Cənub FK's.
        days.getChildAt(0).performClick();
        find(decor, "Seçimləri təsdiq et").performClick();
        assertTrue("the other day's event stays listed: " + rowTexts(list),
                runUntil(() -> rowTexts(list).contains("1.85") && !rowTexts(list).contains("2.40"), 10000));

        // "Sıfırla" clears the chosen day, and both events come back.
        View again = openSheet().getWindow().getDecorView();
        find(again, "Sıfırla").performClick();
        assertTrue("the reset list misses an event: " + rowTexts(list),
                runUntil(() -> rowTexts(list).containsAll(java.util.List.of("1.85", "2.40")), 10000));
    }

    /** The list's filter button opens the sheet, as a user taps it. */
    private static Dialog openSheet() throws Exception {
        // The button takes one tap a second.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Dialog before = ShadowDialog.getLatestDialog();
        ((VeldeRioActivity) MyApplication.Companion.getCurrentActivity()).binding.sortButton.performClick();
        Dialog[] shown = new Dialog[1];
        assertTrue("no filter sheet", runUntil(() -> (shown[0] = ShadowDialog.getLatestDialog()) != before
                && shown[0] != null && shown[0].isShowing(), 5000));
        return shown[0];
    }
}
