/*
 * Drives the pool screen through Robolectric against the test server. openPool opens the screen by
 * link and waits until choice finds a visible choice button, and each test then works on that
 * screen. Picks go into the shared PoolCouponManager, whose first column is read back directly.
 * Pressing the coupon button either starts the confirm screen, whose shown price is compared with
 * what the server charged, or shows a refusal dialog. Started activities are read in order from
 * the shadow's queue, so a test drains that queue until it reaches the one it wants.
 */
package com.milavo.android.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.AbstractCouponDetailBinding;

import com.milavo.android.AppTestRunner;
import com.milavo.android.StandInTest;
import com.milavo.android.start.StartTest;
import com.milavo.android.ui.scenes.welbezo.WelbeZoActivity;
import com.milavo.android.ui.scenes.welbezo.WelbeZoResultsActivity;
import com.milavo.android.ui.scenes.welbezo.confirmcoupon.SPConfirmCouponActivity;
import com.milavo.android.ui.views.SPChoiceButton;
import com.milavo.android.utils.manager.PoolCouponManager;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.Accounts;

/**
 * Pool betting. The program's matches are picked in a column, the coupon is priced as the
 * stand-in prices it and played from the confirm screen; a column with a match left unpicked is refused
 * by the screen.
 */
@RunWith(AppTestRunner.class)
public class PoolBettingTest extends StandInTest {

    /** Opens the pool screen by the app's link and waits for the program's matches. */
    private static WelbeZoActivity openPool() throws Exception {
        // The matches appear some time after the screen starts, so this polls for up to 10000 ms
        // for the first shown choice button rather than asserting at once.
        WelbeZoActivity pool = LotteryHubTest.openByLink("/spor-toto", WelbeZoActivity.class);
        View decor = pool.getWindow().getDecorView();
        assertTrue("no matches shown", StartTest.runUntil(() -> choice(decor) != null, 10000));
        return pool;
    }

    /**
     * Depth-first search of the view tree for the first SPChoiceButton that isShown, so hidden
     * buttons are skipped. It returns null when none is visible, which openPool treats as "not
     * loaded yet" and keeps polling.
     */
    private static SPChoiceButton choice(View view) {
        if (view instanceof SPChoiceButton && view.isShown()) return (SPChoiceButton) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SPChoiceButton found = choice(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A choice button laid out with its place starts unpicked; one laid out checked starts picked. */
    @Test
    public void aChoiceButtonStartsPickedOnlyWhenItsLayoutChecksIt() {
        // Builds the buttons straight from attribute sets with no screen, so only the
        // constructor's reading of the attributes is exercised. Index "1" gives getIndex 1 and
        // leaves the button unpicked; checked "true" gives a picked button.
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        SPChoiceButton placed = new SPChoiceButton(context, Robolectric.buildAttributeSet()
                .addAttribute(com.milavo.android.R.attr.index, "1").build());
        assertEquals(1, placed.getIndex());
        assertFalse("placed second, it starts picked", placed.getChoiced());
        SPChoiceButton checked = new SPChoiceButton(context, Robolectric.buildAttributeSet()
                .addAttribute(com.milavo.android.R.attr.checked, "true").build());
        assertTrue("checked, it starts unpicked", checked.getChoiced());
    }

    /**
     * Fills a column at random, opens the confirm screen and plays, then checks the server's
     * recorded price against the shown text and the balance drop. For example, a price of 3.0 must
     * read "3.00" on screen and leave the balance at before − 3.0.
     */
    @Test
    public void aCouponOfPickedColumnsIsPricedAsTheStandInPricesItAndPlayed() throws Exception {
        logIn("demo", "Demo1234");
        Accounts.Account demo = server.accounts().find("demo");
        double before = demo.balance;
        WelbeZoActivity pool = openPool();
        View decor = pool.getWindow().getDecorView();
        click(decor, "Təsadüfi doldur");
        pool.findViewById(com.milavo.android.R.id.couponButton).performClick();
        // getNextStartedActivity pops the oldest recorded start; the coupon button's start is
        // expected to be that one.
        Intent next = shadowOf(pool).getNextStartedActivity();
        assertEquals(SPConfirmCouponActivity.class.getName(), next.getComponent().getClassName());

        // The intent is only recorded, not run, so the confirm screen is built by hand from it.
        SPConfirmCouponActivity confirm = Robolectric.buildActivity(SPConfirmCouponActivity.class, next).setup().get();
        View confirmDecor = confirm.getWindow().getDecorView();
        AbstractCouponDetailBinding coupon = bindingOf(confirmDecor);
        String price = coupon.amountText.getText().toString();
        click(confirmDecor, "Oyna");
        assertTrue("not played", StartTest.runUntil(() -> find(confirmDecor, "Kuponunuz oynanıldı!") != null, 10000));
        // The server's record is the reference: the price shown before playing must equal its
        // price formatted with two decimals, and the balance must have dropped by exactly that
        // price.
        Map<String, Object> played = server.coupons().of(demo, "SOCCER_POOL").get(0);
        assertEquals(price, String.format("%.2f", (Double) played.get("price")));
        assertEquals(before - (Double) played.get("price"), demo.balance, 0.001);
    }

    /**
     * Random fill replaces the column's picks instead of adding to them; two picks left on one
     * match would make the combination count exceed 1.
     */
    @Test
    public void aColumnFilledAtRandomTwiceKeepsOnePickAMatch() throws Exception {
        View decor = openPool().getWindow().getDecorView();
        click(decor, "Təsadüfi doldur");
        click(decor, "Təsadüfi doldur");
        // one pick for each match makes one combination, priced as one
        assertEquals(1, PoolCouponManager.getInstance().columns[0].getColumnCount());
    }

    /**
     * Clears the column through its confirm dialog and picks a single match, then presses the
     * coupon button. No drained start may be the confirm screen, and the latest dialog must carry
     * the column's refusal text.
     */
    @Test
    public void aColumnWithAMatchLeftUnpickedIsRefusedByTheScreen() throws Exception {
        logIn("demo", "Demo1234");
        WelbeZoActivity pool = openPool();
        View decor = pool.getWindow().getDecorView();
        click(decor, "Kolonu sil");
        Dialog clear = ShadowDialog.getLatestDialog();
        click(clear.getWindow().getDecorView(), "Silin");
        choice(decor).performClick();
        pool.findViewById(com.milavo.android.R.id.couponButton).performClick();
        // Drains every recorded start, since earlier ones may still be queued, and checks that
        // none of them is the confirm screen.
        for (Intent started; (started = shadowOf(pool).getNextStartedActivity()) != null; ) {
            assertNotEquals(SPConfirmCouponActivity.class.getName(), started.getComponent().getClassName());
        }
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(StartTest.texts(refused.getWindow().getDecorView()).contains("1. kolonu tamamlamalısınız."));
    }

    /**
     * Opens the results screen from the pool menu and waits until it shows the name of the first
     * event of the server's last program.
     */
    @Test
    public void theLastProgramsResultsOpenFromThePoolMenu() throws Exception {
        WelbeZoActivity pool = openPool();
        click(pool.getWindow().getDecorView(), "Pool results");
        Intent next;
        // Skips starts recorded before the menu click until it reaches the results screen's
        // intent.
        do next = shadowOf(pool).getNextStartedActivity();
        while (!WelbeZoResultsActivity.class.getName().equals(next.getComponent().getClassName()));
        View decor = Robolectric.buildActivity(WelbeZoResultsActivity.class, next).setup().get().getWindow().getDecorView();
        // The expected name is read from the server's data instead of a constant, so the test
        // follows whatever program the server holds.
        Map<?, ?> first = (Map<?, ?>) ((List<?>) server.soccerPool().lastProgram().get("events")).get(0);
        assertTrue("no results: " + StartTest.texts(decor), StartTest.runUntil(() -> StartTest.texts(decor).contains(first.get("name")), 10000));
    }
}
