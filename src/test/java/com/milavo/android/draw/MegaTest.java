/*
 * Plays Mega 5/36 panels filled at random and checks that play is enabled only once two panels are
 * filled. It also checks the price shown, the amount taken from the demo account, and the two
 * panels saved on the server's newest coupon. It reuses the row lookup from ExpressKenoTest and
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
import com.milavo.android.ui.scenes.zenmerex.fivefifths.FiveFifthsTicketActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;

import standin.Accounts;

/** Mega 5/36: from the hub, panels of five numbers are played, one AZN each; one panel alone is not a ticket. */
@RunWith(AppTestRunner.class)
public class MegaTest extends StandInTest {

    @Test
    public void twoRandomPanelsArePlayedAndTheirPriceLeavesTheBalance() throws Exception {
        logIn("demo", "Demo1234");
        Accounts.Account demo = server.accounts().find("demo");
        double before = demo.balance;
        FiveFifthsTicketActivity screen = LotteryHubTest.openByLink("/ixnozo/meqa5-36", FiveFifthsTicketActivity.class);
        RecyclerView rows = screen.binding.sectionFour.recyclerView;
        // Four panel rows must be laid out before the first two are filled.
        assertTrue("no panels", StartTest.runUntil(() -> rows.getChildCount() == 4, 10000));

        ExpressKenoTest.row(rows, 0).searchIcon.performClick();
        StartTest.runUntil(() -> false, 300);
        // With one filled panel, play must stay off.
        assertFalse("one panel is played", screen.binding.sectionOne.actionButton.isEnabled());
        ExpressKenoTest.row(rows, 1).searchIcon.performClick();
        StartTest.runUntil(() -> false, 300);
        // A second filled panel turns play on.
        assertTrue("play stays off for two panels", screen.binding.sectionOne.actionButton.isEnabled());
        // Two panels at 1 AZN each give "2 AZN".
        assertEquals("2 AZN", screen.binding.sectionOne.labelText.getText().toString());

        SuperKenoTest.play(screen, screen.binding.sectionOne.actionButton);

        // The amount shown, 2, is the amount taken from the cash balance.
        assertEquals(before - 2, demo.balance, 0.001);
        List<Map<String, Object>> tickets = server.coupons().of(demo, "MEGA_FIVE_THIRTY_SIX");
        // The newest coupon holds both panels.
        assertEquals(2, ((List<?>) tickets.get(tickets.size() - 1).get("panels")).size());
    }
}
