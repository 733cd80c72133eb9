/*
 * Checks a Mega 5/36 ticket from purchase to detail. openMegaDetail logs in, opens the ticket
 * screen by link, fills two panels at random and hands over to buyAndOpenDetail. That helper plays
 * through SuperKenoTest.play, goes from the success sheet to my tickets and opens the first ticket
 * row. The numbers are compared with the server's Mega coupon both on the detail screen and on the
 * shared detail screen that its share link opens through ShareLinkTest.
 */
package com.milavo.android.draw;

import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BetDetailsBinding;
import app.ui.binding.ButtonsBinding2;

import com.milavo.android.AppTestRunner;
import com.milavo.android.R;
import com.milavo.android.StandInTest;
import com.milavo.android.coupons.ShareLinkTest;
import com.milavo.android.ui.scenes.coupons.MyCouponsActivity;
import com.milavo.android.ui.scenes.coupons.megadetail.Mega536SharedDetailActivity;
import com.milavo.android.ui.scenes.coupons.megadetail.MegaCouponDetailActivity;
import com.milavo.android.ui.scenes.zenmerex.fivefifths.FiveFifthsTicketActivity;
import com.milavo.android.ui.views.bottomsheets.zenmerex.ZenmeRexResultBottomSheet;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.Accounts;

/** A draw-game ticket played in the app opens from my tickets (the success sheet's way there) into its detail, whose share link opens its shared detail. */
@RunWith(AppTestRunner.class)
public class TicketDetailTest extends StandInTest {

    /** Plays the screen's ticket, goes to my tickets from the success sheet and opens the newest ticket's detail. */
    static <T extends Activity> T buyAndOpenDetail(FragmentActivity screen, View play, Class<T> detail) throws Exception {
        // The helper is generic in the detail class, so the same flow serves any ticket screen;
        // the row click must start exactly that class.
        SuperKenoTest.play(screen, play);
        ButtonsBinding2 done = SuperKenoTest.sheet(screen, ZenmeRexResultBottomSheet.class).getBinding();
        done.secondaryButton.performClick();
        // The start of the tickets screen is read from the application's shadow queue.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyCouponsActivity.class.getName(), next.getComponent().getClassName());
        View tickets = Robolectric.buildActivity(MyCouponsActivity.class, next).setup().get().getWindow().getDecorView();
        assertTrue("no ticket listed: " + texts(tickets), runUntil(() -> {
            // Polls until the first ticket row is shown; clicking it must start the detail class
            // the caller passed.
            View row = tickets.findViewById(R.id.item_ixnozo_row);
            return row != null && row.isShown();
        }, 10000));
        tickets.findViewById(R.id.item_ixnozo_row).performClick();
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(detail.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(detail, next).setup().get();
    }

    /** Plays two random Mega panels and opens the ticket's detail from my tickets. */
    private static MegaCouponDetailActivity openMegaDetail() throws Exception {
        logIn("demo", "Demo1234");
        FiveFifthsTicketActivity screen = LotteryHubTest.openByLink("/ixnozo/meqa5-36", FiveFifthsTicketActivity.class);
        // Like Super Keno, the Mega screen has four panel rows. Two of them are filled here, and
        // the detail tests expect a 2.0 AZN price.
        RecyclerView rows = screen.binding.sectionFour.recyclerView;
        assertTrue("no panels", runUntil(() -> rows.getChildCount() == 4, 10000));
        ExpressKenoTest.row(rows, 0).searchIcon.performClick();
        ExpressKenoTest.row(rows, 1).searchIcon.performClick();
        // Lets the looper run for 300 ms so both fills have reached the screen before play is
        // pressed.
        runUntil(() -> false, 300);
        return buyAndOpenDetail(screen, screen.binding.sectionOne.actionButton, MegaCouponDetailActivity.class);
    }

    /** Whether every number of the member's newest Mega ticket shows under the view. */
    @SuppressWarnings("unchecked")
    private static boolean showsNumbersOfNewestMegaTicket(View decor) {
        Accounts.Account demo = server.accounts().find("demo");
        // Uses the first Mega coupon the server lists for the account. Every number of every panel
        // must appear among the screen's texts, matched as whole strings.
        List<List<Integer>> panels = (List<List<Integer>>) server.coupons().of(demo, "MEGA_FIVE_THIRTY_SIX").get(0).get("panels");
        return panels.stream().flatMap(List::stream).allMatch(n -> texts(decor).contains(String.valueOf(n)));
    }

    @Test
    public void aMegaTicketsDetailShowsItsNumbersAndPrice() throws Exception {
        View decor = openMegaDetail().getWindow().getDecorView();
        assertTrue("numbers not shown: " + texts(decor), runUntil(() -> showsNumbersOfNewestMegaTicket(decor), 10000));
        assertTrue("no price: " + texts(decor), texts(decor).contains("Ticket price: 2.0 AZN"));
    }

    @Test
    public void aMegaTicketsShareLinkOpensItsSharedDetail() throws Exception {
        MegaCouponDetailActivity detail = openMegaDetail();
        ((BetDetailsBinding) detail.binding).rightIcon.performClick();
        Intent shared = ShareLinkTest.openSharedLink(Mega536SharedDetailActivity.class);
        assertNotNull("the link opened no shared Mega ticket", shared);
        View decor = Robolectric.buildActivity(Mega536SharedDetailActivity.class, shared).setup().get().getWindow().getDecorView();
        assertTrue("numbers not shown: " + texts(decor), runUntil(() -> showsNumbersOfNewestMegaTicket(decor), 10000));
        assertTrue("no price: " + texts(decor), texts(decor).contains("Ticket price: 2.0 AZN"));
    }
}
