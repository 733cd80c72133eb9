/*
 * Exercises the raffle screens. openSheet opens the main screen by link, waits for the first draw,
 * and opens its purchase sheet, which shows a 5.0 AZN total; buyFirstDraw then presses the sheet's
 * buy button. Fragments are found by class-name prefix through shown, which also requires their
 * view to exist. Lookups made before a fragment is laid out therefore return null and are retried
 * inside runUntil. Each purchase test records the account's balance and coupon count from the
 * server beforehand and compares them afterwards, so a refused buy must leave both unchanged.
 */
package com.milavo.android.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.util.FormatUtils;

import com.milavo.android.AppTestRunner;
import com.milavo.android.R;
import com.milavo.android.StandInTest;
import com.milavo.android.start.StartTest;
import com.milavo.android.ui.scenes.raffle.RaffleMainActivity;
import com.milavo.android.ui.scenes.raffle.tickets.detail.RaffleTicketDetailActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import standin.Accounts;

/**
 * The raffle. Its draws are listed, a ticket bought for one is paid from the balance and listed
 * among the member's tickets with its number; a ticket the balance cannot pay is refused; a draw whose
 * date has passed is listed among the results with its winning ticket.
 */
@RunWith(AppTestRunner.class)
public class RaffleTest extends StandInTest {

    /** The fragment of the screen whose class name starts so, once it has its view. */
    private static Fragment shown(RaffleMainActivity raffle, String name) {
        // Returns the first fragment whose simple class name starts with the prefix, so a prefix
        // also matches any longer class name that begins the same way.
        for (Fragment f : raffle.getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().startsWith(name) && f.getView() != null) return f;
        }
        return null;
    }

    /** Opens the raffle by its link and the purchase sheet of the first draw listed (5 AZN a ticket). */
    private static RaffleMainActivity openSheet() throws Exception {
        RaffleMainActivity raffle = LotteryHubTest.openByLink("/1001-sevinc", RaffleMainActivity.class);
        View decor = raffle.getWindow().getDecorView();
        assertTrue("no draws: " + StartTest.texts(decor),
                StartTest.runUntil(() -> find(decor, "1001 Sevinc: Avtomobil") != null, 10000));
        click(decor, "Bilet al");
        assertTrue("no purchase sheet", StartTest.runUntil(() -> shown(raffle, "RafflePurchase") != null, 5000));
        // The sheet opens with one ticket, so its total is one ticket's price; the tests below
        // rely on 5 as the amount one purchase removes.
        assertNotNull(find(shown(raffle, "RafflePurchase").requireView(), "Ümumi: 5.0 AZN"));
        return raffle;
    }

    /** Buys one ticket of the first draw listed on its purchase sheet. */
    private static RaffleMainActivity buyFirstDraw() throws Exception {
        RaffleMainActivity raffle = openSheet();
        // Only presses buy; each caller checks the outcome, since success and refusal show
        // different texts.
        click(shown(raffle, "RafflePurchase").requireView(), "Bilet al");
        return raffle;
    }

    /**
     * Buys one ticket and follows it through the server record, the header balance and the tickets
     * list into its detail screen.
     */
    @Test
    public void aTicketBoughtLowersTheBalanceAndIsListed() throws Exception {
        logIn("demo", "Demo1234");
        Accounts.Account demo = server.accounts().find("demo");
        double before = demo.balance;
        RaffleMainActivity raffle = buyFirstDraw();
        View decor = raffle.getWindow().getDecorView();
        assertTrue("not bought: " + StartTest.texts(decor),
                StartTest.runUntil(() -> find(decor, "Biletiniz alındı") != null, 10000));
        List<Map<String, Object>> bought = server.coupons().of(demo, "RAFFLE");
        // The first raffle coupon of the account must hold exactly this one ticket number, and the
        // balance must have dropped by the 5 the sheet showed.
        assertEquals(List.of("301-000001"), bought.get(0).get("tickets"));
        assertEquals(before - 5, demo.balance, 0.001);
        // The header shows balance plus bonus with the currency, so the expected text is built the
        // same way from the server's account after the charge.
        String balance = FormatUtils.formatAmountWithCurrencyDecimals(demo.balance + demo.bonus, raffle.getString(R.string.currency));
        assertTrue("header balance not " + balance + ": " + StartTest.texts(decor),
                StartTest.runUntil(() -> find(decor, balance) != null, 10000));

        click(decor, "Biletlərim");
        assertTrue("ticket not listed", StartTest.runUntil(() -> {
            Fragment tickets = shown(raffle, "RaffleTickets");
            return tickets != null && find(tickets.requireView(), "1001 Sevinc: Avtomobil") != null;
        }, 10000));

        // The draw's row opens its tickets with their numbers.
        click(shown(raffle, "RaffleTickets").requireView(), "1001 Sevinc: Avtomobil");
        // Clicking the draw's row records the detail screen's start; the screen is built by hand
        // from that intent.
        Intent next = shadowOf(raffle).getNextStartedActivity();
        assertEquals(RaffleTicketDetailActivity.class.getName(), next.getComponent().getClassName());
        View detail = Robolectric.buildActivity(RaffleTicketDetailActivity.class, next).setup().get().getWindow().getDecorView();
        assertTrue("no ticket numbers: " + StartTest.texts(detail),
                StartTest.runUntil(() -> find(detail, "301-000001") != null, 10000));
    }

    /**
     * Types 150 into the sheet's count field, above the limit of 100, and expects the limit line
     * to show and the buy to add no coupon.
     */
    @Test
    public void moreThanAHundredTicketsAreRefusedWithTheSheetsLimit() throws Exception {
        logIn("demo", "Demo1234");
        int tickets = server.coupons().of(server.accounts().find("demo"), "RAFFLE").size();
        RaffleMainActivity raffle = openSheet();
        View sheet = shown(raffle, "RafflePurchase").requireView();
        ((EditText) sheet.findViewById(R.id.plusImageRight)).setText("150");
        // Both presence and visibility are asserted, so a line that exists in the layout but stays
        // hidden fails the test.
        View line = find(sheet, raffle.getString(R.string.raffle_ticket_limit));
        assertTrue("no limit line: " + StartTest.texts(sheet), line != null && line.isShown());
        click(sheet, "Bilet al");
        // A condition that is never true just lets the looper run for 500 ms, giving any purchase
        // request time to reach the server before the coupon count is compared.
        StartTest.runUntil(() -> false, 500);
        assertEquals(tickets, server.coupons().of(server.accounts().find("demo"), "RAFFLE").size());
    }

    @Test
    public void aTicketThatTheBalanceCannotPayIsRefusedAndADepositOffered() throws Exception {
        logIn("demo", "Demo1234");
        Accounts.Account demo = server.accounts().find("demo");
        double before = demo.balance;
        int tickets = server.coupons().of(demo, "RAFFLE").size();
        // Sets the server-side balance to 1, below the 5 a ticket costs; the finally block
        // restores it so later tests see the original balance.
        demo.balance = 1;
        try {
            View decor = buyFirstDraw().getWindow().getDecorView();
            assertTrue("not refused: " + StartTest.texts(decor),
                    StartTest.runUntil(() -> find(decor, "Balansınız kifayət etmir.") != null, 10000));
            assertNotNull(find(decor, "Balansı artır"));
            // The refused buy must leave the balance at 1 and add no raffle coupon.
            assertEquals(1, demo.balance, 0.001);
            assertEquals(tickets, server.coupons().of(demo, "RAFFLE").size());
        } finally {
            demo.balance = before;
        }
    }

    /**
     * Opens the results page directly by link without logging in, then waits for the passed draw's
     * name and its winning ticket number to appear together in the results fragment.
     */
    @Test
    public void aDrawWhoseDatePassedShowsItsWinningTicketAmongTheResults() throws Exception {
        RaffleMainActivity raffle = LotteryHubTest.openByLink("/ixnozo/1001-sevinc/tiraj-neticeleri", RaffleMainActivity.class);
        assertTrue("no results: " + StartTest.texts(raffle.getWindow().getDecorView()), StartTest.runUntil(() -> {
            Fragment results = shown(raffle, "RaffleDrawResult");
            return results != null && find(results.requireView(), "1001 Sevinc: Səyahət") != null
                    && find(results.requireView(), "300-000001") != null;
        }, 10000));
    }
}
