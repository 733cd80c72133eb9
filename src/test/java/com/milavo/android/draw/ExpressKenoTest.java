/*
 * Plays Keno Ekspres through its ticket screen. openTicket waits for the four variant rows, and
 * row and numbers reach a row's buttons and the number sheet's grid. These helpers are static so
 * that the other draw-game tests can reuse them on their own row lists. The tests read the demo
 * account and its coupons on the server to check the money taken and the saved panels, then run a
 * draw and check that the ticket left CREATED.
 */
package com.milavo.android.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ListScreenBinding2;

import com.milavo.android.AppTestRunner;
import com.milavo.android.R;
import com.milavo.android.StandInTest;
import com.milavo.android.start.StartTest;
import com.milavo.android.ui.scenes.zenmerex.expresskeno.ExpressKenoTicketActivity;
import com.milavo.android.ui.scenes.zenmerex.expresskeno.KenoLiveStreamWebViewActivity;
import com.milavo.android.ui.views.bottomsheets.draw.ZenmeRexNumberBottomSheet;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;

import standin.Accounts;

/**
 * Keno Ekspres: from the hub, numbers picked on the number sheet are played as a ticket whose
 * price leaves the balance; the stand-in keeps it for the next draw, which settles it.
 */
@RunWith(AppTestRunner.class)
public class ExpressKenoTest extends StandInTest {

    /** Opens the Keno Ekspres ticket screen from the hub by its link, as the hub's game slot does. */
    static ExpressKenoTicketActivity openTicket() throws Exception {
        ExpressKenoTicketActivity screen = LotteryHubTest.openByLink("/keno/ekspres-keno", ExpressKenoTicketActivity.class);
        RecyclerView rows = screen.binding.variantsLayout.recyclerView;
        // Four rows must be laid out before any of them is used; findViewByPosition returns only
        // views that are laid out.
        assertTrue("no variant rows", StartTest.runUntil(() -> rows.getChildCount() == 4, 10000));
        return screen;
    }

    /** The variant row at a position: its random pick, clear and edit buttons. */
    static ListScreenBinding2 row(ExpressKenoTicketActivity screen, int position) {
        return row(screen.binding.variantsLayout.recyclerView, position);
    }

    /** A draw-game ticket's variant row at a position, in its list of rows. */
    static ListScreenBinding2 row(RecyclerView rows, int position) {
        // Returns the data binding of the row view at that position; the position must be laid
        // out, or there is no view to bind.
        return androidx.databinding.DataBindingUtil.getBinding(rows.getLayoutManager().findViewByPosition(position));
    }

    /** The number sheet's grid of the game's numbers. */
    static RecyclerView numbers(ZenmeRexNumberBottomSheet sheet) {
        return sheet.getView().findViewById(R.id.card_grid_first_list);
    }

    @Test
    public void pickedNumbersArePlayedAndTheirPriceLeavesTheBalance() throws Exception {
        logIn("demo", "Demo1234");
        Accounts.Account demo = server.accounts().find("demo");
        double before = demo.balance;
        ExpressKenoTicketActivity screen = openTicket();
        View decor = screen.getWindow().getDecorView();
        // The balance is shown as the whole part of balance plus bonus; 10.0 and 2.5, for example,
        // give a text that starts with "12" and ends with "AZN".
        String balance = String.valueOf((int) (demo.balance + demo.bonus));
        assertTrue("balance not shown", StartTest.runUntil(() -> StartTest.texts(decor).stream()
                .anyMatch(t -> t.startsWith(balance) && t.endsWith("AZN")), 10000));

        // The first row's drawer button opens the number sheet.
        row(screen, 0).drawerButton.performClick();
        ZenmeRexNumberBottomSheet sheet = screen.getNumberSheet();
        assertTrue("no number sheet", StartTest.runUntil(() -> sheet.isResumed()
                && numbers(sheet).getLayoutManager().findViewByPosition(79) != null, 5000));
        // Numbers start at 1 and grid positions at 0, so number n sits at position n - 1.
        for (int n : new int[] {3, 14, 25, 36, 47}) numbers(sheet).getLayoutManager().findViewByPosition(n - 1).performClick();
        sheet.getView().findViewById(R.id.card_grid_button).performClick();
        // The condition never holds, so this waits the full 300 ms for the ticket to update after
        // the sheet closes.
        StartTest.runUntil(() -> false, 300);
        assertTrue("play stays off after a pick", screen.binding.kenoNewTicket.actionButton.isEnabled());
        // One filled row is counted as one variant.
        assertEquals("1", screen.binding.kenoNewTicket.valueText.getText().toString());

        // Playing shows a warning sheet first; its second button confirms, and the success sheet
        // then shows the accepted-ticket text.
        screen.binding.kenoNewTicket.actionButton.performClick();
        StartTest.runUntil(() -> screen.getWarningSheet().isResumed(), 5000);
        screen.getWarningSheet().getView().findViewById(R.id.button_row_second_button).performClick();
        assertTrue("no success sheet", StartTest.runUntil(() -> screen.getResultSheet().isResumed()
                && StartTest.texts(screen.getResultSheet().getView()).contains("Biletiniz qəbul edildi"), 10000));

        // One variant costs 1 from the cash balance.
        assertEquals(before - 1, demo.balance, 0.001);
        List<Map<String, Object>> tickets = server.coupons().of(demo, "KENO");
        // The newest coupon is the last in the list, so earlier coupons from other tests do not
        // matter.
        Map<String, Object> ticket = tickets.get(tickets.size() - 1);
        assertEquals(List.of(List.of(3, 14, 25, 36, 47)), ticket.get("panels"));

        server.draws().runDraw("EXPRESS_KENO");
        // Any status other than CREATED counts as settled, because the draw's outcome is random.
        assertFalse("ticket not settled by the draw", "CREATED".equals(ticket.get("status")));
    }

    @Test
    public void withoutNumbersTheTicketCannotBePlayed() throws Exception {
        logIn("demo", "Demo1234");
        ExpressKenoTicketActivity screen = openTicket();
        assertFalse(screen.binding.kenoNewTicket.actionButton.isEnabled());

        // Fills the first row at random and then clears it, so play must be off again for an empty
        // ticket.
        row(screen, 0).searchIcon.performClick();
        row(screen, 0).backIcon.performClick();
        StartTest.runUntil(() -> false, 300);
        assertFalse("play on for a cleared ticket", screen.binding.kenoNewTicket.actionButton.isEnabled());
    }

    @Test
    public void liveDrawPageLoadsTheStreamAndItsTicketButtonOpensPlay() throws Exception {
        KenoLiveStreamWebViewActivity screen = LotteryHubTest.openByLink("/keno/ekspres-keno/keno-haqqinda", KenoLiveStreamWebViewActivity.class);
        app.ui.binding.WebViewBinding3 binding = (app.ui.binding.WebViewBinding3) screen.binding;
        // The live page loads the server's keno-ekspres/live address in its WebView.
        assertEquals(server.baseUrl() + "keno-ekspres/live", org.robolectric.Shadows.shadowOf(binding.webView).getLastLoadedUrl());
        binding.contentBinding.primaryButton.performClick();
        // The page's primary button starts the Keno Ekspres ticket screen.
        assertEquals(ExpressKenoTicketActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
