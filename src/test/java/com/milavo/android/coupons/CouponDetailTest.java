package com.milavo.android.coupons;

import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.splashNext;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import java.util.List;

import androidx.lifecycle.ViewModelProvider;

import com.milavo.android.AppTestRunner;
import com.milavo.android.R;
import com.milavo.android.StandInTest;
import com.milavo.android.sportsbook.BetSlipTest;
import com.milavo.android.ui.scenes.coupons.MyCouponsActivity;
import com.milavo.android.ui.scenes.coupons.detail.CouponDetailActivity;
import com.milavo.android.ui.scenes.coupons.multiplecoupondetail.MultipleCouponDetailActivity;
import com.milavo.android.ui.scenes.main.MainActivity;

import app.coupon.confirm.ConfirmCouponViewModel;
import app.ui.binding.CancelCouponBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A sports coupon tapped in my coupons opens its detail (picks, stake, state); a multiple coupon's detail opens its odd groups; a running one is cancelled from there, the header's balance shows the stake back. */
@RunWith(AppTestRunner.class)
public class CouponDetailTest extends StandInTest {

    /** The shown text view under view whose text holds the given text, or null. */
    private static View holding(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.isShown()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = holding(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Opens my coupons, taps the row of the coupon whose total odd is given and opens the detail it starts. */
    static CouponDetailActivity openDetail(String totalOdd) throws Exception {
        return Robolectric.buildActivity(CouponDetailActivity.class, detailIntent(totalOdd)).setup().get();
    }

    /** Opens my coupons, taps the row of the coupon whose total odd is given and gives the detail it starts. */
    static Intent detailIntent(String totalOdd) throws Exception {
        MyCouponsActivity coupons = MyCouponsTest.openMyCoupons();
        View decor = coupons.getWindow().getDecorView();
        assertTrue("not listed: " + texts(decor), runUntil(() -> holding(decor, totalOdd) != null, 10000));
        ViewParent row = holding(decor, totalOdd).getParent();
        while (((View) row).getId() != R.id.tvItemName) row = row.getParent();
        ((View) row).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CouponDetailActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void aCouponsDetailShowsItsPicksStakeAndWinnings() throws Exception {
        View decor = openDetail("2.64").getWindow().getDecorView();
        assertTrue("no picks: " + texts(decor), runUntil(() -> holding(decor, "Ulduzlar - Şahinlər") != null, 10000));
        assertTrue(texts(decor).toString(), holding(decor, "A. Quliyev - R. Həsənov") != null);
        assertTrue("no stake or winnings: " + texts(decor), holding(decor, "10 AZN") != null && holding(decor, "26,4 AZN") != null);
        // A settled coupon can no longer be cancelled.
        assertNull(find(decor, "Cancel coupon"));
    }

    /** Turned (the system makes the screen again), a coupon's detail shows that coupon still. */
    @Test
    public void aCouponsDetailStillShowsItsPicksOnceTheScreenIsTurned() throws Exception {
        ActivityController<CouponDetailActivity> detail = Robolectric.buildActivity(CouponDetailActivity.class, detailIntent("2.64")).setup();
        View before = detail.get().getWindow().getDecorView();
        assertTrue("no picks: " + texts(before), runUntil(() -> holding(before, "Ulduzlar - Şahinlər") != null, 10000));
        detail.recreate();
        View decor = detail.get().getWindow().getDecorView();
        // The detail it asks for again has come by now.
        runUntil(() -> false, 2000);
        assertTrue("no picks once turned: " + texts(decor), runUntil(() -> holding(decor, "Ulduzlar - Şahinlər") != null, 10000));
        assertTrue(texts(decor).toString(), holding(decor, "26,4 AZN") != null);
    }

    /** A pick of a market with a line, played from the slip, names its line on the coupon's detail. */
    @Test
    public void aPlayedPicksLineIsNamedOnTheDetail() throws Exception {
        int played = server.coupons().of(server.accounts().find("demo"), "SPORTS").size();
        ConfirmCouponViewModel slip = new ViewModelProvider(BetSlipTest.openSlip("1002", 10022, 1)).get(ConfirmCouponViewModel.class);
        slip.getEventSlipItem().setMisli("5");
        slip.getEventSlipItem().onPlayClicked();
        assertTrue("not played", runUntil(() -> server.coupons().of(server.accounts().find("demo"), "SPORTS").size() > played, 10000));
        View decor = openDetail("1.72").getWindow().getDecorView();
        assertTrue("no line: " + texts(decor), runUntil(() -> holding(decor, "Alt/Üst 2,5 : Üst") != null, 10000));
    }

    @Test
    public void theCouponNumberButtonShowsTheCouponsNumberInADialogThatReads() throws Exception {
        View decor = openDetail("2.64").getWindow().getDecorView();
        assertTrue("no coupon number: " + texts(decor), runUntil(() -> find(decor, "Coupon number") != null, 10000));
        click(decor, "Coupon number");
        ShadowLooper.idleMainLooper();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String number = String.valueOf(server.coupons().of(server.accounts().find("demo"), "SPORTS").stream()
                .filter(c -> "WON".equals(c.get("s"))).findFirst().get().get("couponId"));
        // The number, the dialog's title and its copy button each read whole on one line,
        for (String text : List.of(number, "Coupon number", "Copy")) {
            assertNotNull("no " + text + ": " + texts(dialog), find(dialog, text));
            assertEquals(text + " is broken over lines", 1, ((TextView) find(dialog, text)).getLineCount());
        }
        // on the dialog's own card (its window is transparent), and the copy button's word stands out from the button.
        assertNotNull("no card under the dialog", ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).getBackground());
        TextView copy = (TextView) find(dialog, "Copy");
        int back = copy.getBackgroundTintList().getColorForState(copy.getDrawableState(), 0);
        assertTrue("the copy button's word is not readable", Math.abs(Color.luminance(copy.getCurrentTextColor()) - Color.luminance(back)) > 0.5);
    }

    @Test
    public void aMultipleCouponsDetailOpensItsOddGroupsWithTheirPicks() throws Exception {
        View decor = openDetail("3.15").getWindow().getDecorView();
        assertTrue("no picks: " + texts(decor), runUntil(() -> holding(decor, "A. Quliyev - R. Həsənov") != null, 10000));
        decor.findViewById(R.id.btnMultipleCouponDetail).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MultipleCouponDetailActivity.class.getName(), next.getComponent().getClassName());
        MultipleCouponDetailActivity screen = Robolectric.buildActivity(MultipleCouponDetailActivity.class, next).setup().get();
        View groups = screen.getWindow().getDecorView();
        // Two plays at the coupon's odds, then (the next group, below) one after the tennis odd fell to 1.60.
        assertTrue("no odd group: " + texts(groups), runUntil(() -> holding(groups, "Oynanma Adedi: 2") != null
                && holding(groups, "Şimal FK - Cənub FK") != null, 10000));
        ((CancelCouponBinding) screen.binding).mboundView1.scrollToPosition(1);
        assertTrue("no second odd group: " + texts(groups), runUntil(() -> holding(groups, "Oynanma Adedi: 1") != null
                && holding(groups, "1.60") != null, 10000));
    }

    @Test
    public void aRunningCouponIsCancelledFromItsDetail() throws Exception {
        View decor = openDetail("1.85").getWindow().getDecorView();
        double before = server.accounts().find("demo").balance;
        assertTrue("no cancel: " + texts(decor), runUntil(() -> find(decor, "Cancel coupon") != null, 10000));
        ((View) find(decor, "Cancel coupon").getParent()).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes, cancel").performClick();
        assertTrue("the stake did not go back", runUntil(() -> server.accounts().find("demo").balance == before + 5, 10000));
        // The app has taken the answer (and dropped its cached balance) once it tells the user.
        assertTrue("no cancelled message", runUntil(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "The coupon was cancelled.") != null, 10000));
        // The home page's header, which showed the balance before, shows it with the stake back.
        String after = new java.text.DecimalFormat("0.##").format(before + 5) + " ₼";
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, splashNext()).setup();
        View home = main.get().getWindow().getDecorView();
        assertTrue("the header's balance is not " + after + ": " + texts(home), runUntil(() -> holding(home, after) != null, 10000));
        main.pause().stop().destroy();
    }
}
