/*
 * Plays one 4+4 panel filled at random from its ticket screen, then checks the price taken from
 * the demo account, the four numbers of the panel's second half in the saved coupon, and that a
 * draw moves the coupon out of CREATED. It reuses the row lookup from ExpressKenoTest and
 * SuperKenoTest's play steps.
 */
package com.milavo.android.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.AppTestRunner;
import com.milavo.android.StandInTest;
import com.milavo.android.start.StartTest;
import com.milavo.android.ui.scenes.zenmerex.rendatec.RendaTecTicketActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;

import standin.Accounts;

/** 4+4: from the hub, a panel of four and four numbers is played at its price; the draw settles it. */
@RunWith(AppTestRunner.class)
public class FourPlusFourTest extends StandInTest {

    @Test
    public void aRandomPanelIsPlayedAtItsPriceAndSettledByTheDraw() throws Exception {
        logIn("demo", "Demo1234");
        Accounts.Account demo = server.accounts().find("demo");
        double before = demo.balance;
        RendaTecTicketActivity screen = LotteryHubTest.openByLink("/ixnozo/4-4", RendaTecTicketActivity.class);
        RecyclerView rows = screen.binding.fourthCard.recyclerView;
        assertTrue("no panels", StartTest.runUntil(() -> rows.getChildCount() == 4, 10000));
        // Play stays off until a panel has numbers.
        assertFalse(screen.binding.firstCard.actionButton.isEnabled());

        // The search icon fills the first panel at random; the fixed 300 ms wait lets the button
        // and price update.
        ExpressKenoTest.row(rows, 0).searchIcon.performClick();
        StartTest.runUntil(() -> false, 300);
        assertTrue("play stays off after a random pick", screen.binding.firstCard.actionButton.isEnabled());
        // One panel costs 2 AZN.
        assertEquals("2 AZN", screen.binding.firstCard.labelText.getText().toString());

        SuperKenoTest.play(screen, screen.binding.firstCard.actionButton);

        // The price shown is the amount taken from the cash balance.
        assertEquals(before - 2, demo.balance, 0.001);
        List<Map<String, Object>> tickets = server.coupons().of(demo, "FOUR_PLUS_FOUR");
        Map<String, Object> ticket = tickets.get(tickets.size() - 1);
        // The second half of the coupon's first panel holds four numbers.
        assertEquals(4, ((List<?>) ((List<?>) ticket.get("secondPanels")).get(0)).size());
        server.draws().runDraw("FOUR_PLUS_FOUR");
        // Any status other than CREATED counts as settled, because the numbers drawn are random.
        assertFalse("ticket not settled by the draw", "CREATED".equals(ticket.get("status")));
    }
}
