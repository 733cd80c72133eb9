/*
 * Tests Super Keno through three helpers that the other draw tests also call. openTicket opens the
 * ticket screen by link and waits for its four panel rows; sheet finds a resumed bottom sheet of a
 * given class; play walks through the play button, the confirm sheet and the success sheet.
 * ExpressKenoTest.row supplies each panel row's binding, whose searchIcon fills that panel at
 * random. Results are checked against the server's last keno coupon and against the analytics
 * lines written to the log.
 */
package com.milavo.android.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.AppTestRunner;
import com.milavo.android.R;
import com.milavo.android.StandInTest;
import com.milavo.android.start.StartTest;
import com.milavo.android.ui.scenes.zenmerex.superkeno.SuperKenoTicketActivity;
import com.milavo.android.ui.views.bottomsheets.zenmerex.ZenmeRexResultBottomSheet;
import com.milavo.android.ui.views.bottomsheets.zenmerex.ZenmeRexWarningBottomSheet;
import com.milavo.android.utils.helpers.AnalyticsTracker;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;

import standin.Accounts;

/** Super Keno: from the hub, a panel of ten numbers is played and its price leaves the balance. */
@RunWith(AppTestRunner.class)
public class SuperKenoTest extends StandInTest {

    static SuperKenoTicketActivity openTicket() throws Exception {
        SuperKenoTicketActivity screen = LotteryHubTest.openByLink("/ixnozo/super-keno", SuperKenoTicketActivity.class);
        RecyclerView rows = screen.binding.sideBinding.recyclerView;
        // Exactly four children mean the panel list is laid out; the tests then act on row 0.
        assertTrue("no panels", StartTest.runUntil(() -> rows.getChildCount() == 4, 10000));
        return screen;
    }

    /** The screen's sheet of that class, once it is shown. */
    static <T extends Fragment> T sheet(FragmentActivity screen, Class<T> type) {
        // Only resumed sheets count, so one not yet resumed is skipped and the caller keeps
        // polling.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.isResumed()) return type.cast(f);
        return null;
    }

    /** Plays the ticket: the play button, the confirm sheet's yes, and the success sheet that follows. */
    static void play(FragmentActivity screen, View playButton) throws Exception {
        playButton.performClick();
        assertTrue("no confirm sheet", StartTest.runUntil(() -> sheet(screen, ZenmeRexWarningBottomSheet.class) != null, 5000));
        // Presses the second button of the confirm sheet's button row to confirm the play.
        sheet(screen, ZenmeRexWarningBottomSheet.class).getView().findViewById(R.id.button_row_second_button).performClick();
        assertTrue("no success sheet", StartTest.runUntil(() -> {
            ZenmeRexResultBottomSheet done = sheet(screen, ZenmeRexResultBottomSheet.class);
            return done != null && StartTest.texts(done.getView()).contains("Biletiniz qəbul edildi");
        }, 10000));
    }

    @Test
    public void aRandomPanelIsPlayedAndItsPriceLeavesTheBalance() throws Exception {
        logIn("demo", "Demo1234");
        Accounts.Account demo = server.accounts().find("demo");
        double before = demo.balance;
        SuperKenoTicketActivity screen = openTicket();
        View decor = screen.getWindow().getDecorView();
        // Truncates balance plus bonus to whole units, so the check matches the start of the
        // header text whatever decimals follow; for example, 98.5 gives "98", which matches "98,50
        // AZN".
        String balance = String.valueOf((int) (demo.balance + demo.bonus));
        assertTrue("balance not shown", StartTest.runUntil(() -> StartTest.texts(decor).stream()
                .anyMatch(t -> t.startsWith(balance) && t.endsWith("AZN")), 10000));

        ExpressKenoTest.row(screen.binding.sideBinding.recyclerView, 0).searchIcon.performClick();
        // Runs the looper for 300 ms so the random fill has updated the header before it is read.
        StartTest.runUntil(() -> false, 300);
        assertTrue("play stays off after a random pick", screen.binding.headerBinding.actionButton.isEnabled());
        // valueText must show 1, the amount that later leaves the balance.
        assertEquals("1", screen.binding.headerBinding.valueText.getText().toString());

        play(screen, screen.binding.headerBinding.actionButton);

        assertEquals(before - 1, demo.balance, 0.001);
        List<Map<String, Object>> tickets = server.coupons().of(demo, "KENO");
        // The newest keno coupon is taken as the last one in the list; its first panel must hold
        // ten numbers.
        Map<String, Object> ticket = tickets.get(tickets.size() - 1);
        assertEquals("SUPER_KENO", ticket.get("game"));
        assertEquals(10, ((List<?>) ((List<?>) ticket.get("panels")).get(0)).size());
    }

    @Test
    public void playingAgainFromTheSuccessSheetIsTrackedAsSuperKeno() throws Exception {
        logIn("demo", "Demo1234");
        SuperKenoTicketActivity screen = openTicket();
        ExpressKenoTest.row(screen.binding.sideBinding.recyclerView, 0).searchIcon.performClick();
        StartTest.runUntil(() -> false, 300);
        play(screen, screen.binding.headerBinding.actionButton);

        // Clicking firstMisliButton on the success sheet must log an analytics event labelled
        // Super_keno, read back through ShadowLog under the tracker's class name.
        sheet(screen, ZenmeRexResultBottomSheet.class).binding.firstMisliButton.performClick();
        assertTrue("play again not tracked for Super Keno", ShadowLog.getLogsForTag(AnalyticsTracker.class.getName()).stream()
                .anyMatch(l -> l.msg.contains("eventAction --> Yeniden_oyna") && l.msg.contains("eventLabel --> Super_keno")));
    }
}
