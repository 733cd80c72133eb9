package com.milavo.android.coupons;

import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.ViewModelProvider;

import app.coupon.confirm.ConfirmCouponViewModel;
import app.ui.binding.CouponsBinding;
import app.ui.binding.SaveCouponDialogBinding;

import com.milavo.android.AppTestRunner;
import com.milavo.android.R;
import com.milavo.android.StandInTest;
import com.milavo.android.sportsbook.BetSlipTest;
import com.milavo.android.ui.scenes.confirmcoupon.ConfirmCouponActivity;
import com.milavo.android.ui.scenes.coupons.MyCouponsActivity;
import com.milavo.android.ui.scenes.coupons.saveddetail.SavedCouponDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.Accounts;
import standin.Sportsbook;

/** A coupon saved from the bet slip is listed in my coupons' saved tab; its detail shows its picks and deletes it. */
@RunWith(AppTestRunner.class)
public class SavedCouponTest extends StandInTest {

    private static String name(int eventId) {
        Sportsbook.Event event = server.sportsbook().event(eventId);
        return event.home + " - " + event.away;
    }

    @Test
    public void aSavedCouponIsListedShowsItsPicksAndIsDeleted() throws Exception {
        Accounts.Account demo = server.accounts().find("demo");
        double balance = demo.balance;
        ConfirmCouponActivity slip = BetSlipTest.openSlipWithTwoPicks();
        new ViewModelProvider(slip).get(ConfirmCouponViewModel.class).getEventSlipItem().onSaveButtonClicked();
        // Runs queued main-thread work so the save dialog is up before ShadowDialog is asked for
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        SaveCouponDialogBinding dialog = bindingOf(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        dialog.couponNameInput.setText("Weekend");
        // The negative button is the click that leads to the success message awaited next.
        dialog.negativeButton.performClick();
        assertTrue("not saved", runUntil(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "Kuponunuz uğurla yaddaşda saxlanıldı!") != null, 10000));
        // The 0.001 tolerance absorbs floating-point noise in the double balance.
        assertEquals("saving charges nothing", balance, demo.balance, 0.001);

        // My coupons puts the saved tab first while a saved coupon can be played.
        MyCouponsActivity coupons = MyCouponsTest.openMyCoupons();
        View list = coupons.getWindow().getDecorView();
        // The tabs are built again when the status counts come in, maybe after the saved coupons (see MyCouponsTest).
        assertTrue(runUntil(() -> ((com.milavo.android.ui.scenes.coupons.MyCouponsViewModel) coupons.viewModel).isTabsSetUp(), 10000));
        ((CouponsBinding) coupons.binding).baseTabLayout.setTab(0);
        // The refresh comes only once the tabs are built, so the rebuilt first page loads the
        // saved coupons itself.
        MyCouponsTest.pullToRefresh(list);
        assertTrue("not listed: " + texts(list), runUntil(() -> find(list, "Weekend") != null, 10000));
        // Climbs from the name's text view to its enclosing tbViewCoupon row, the view that is
        // clicked to open the detail.
        ViewParent row = find(list, "Weekend").getParent();
        while (((View) row).getId() != R.id.tbViewCoupon) row = row.getParent();
        ((View) row).performClick();
        // The intent is read from the application's shadow and must name the saved-coupon detail.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SavedCouponDetailActivity.class.getName(), next.getComponent().getClassName());

        View detail = Robolectric.buildActivity(SavedCouponDetailActivity.class, next).setup().get().getWindow().getDecorView();
        // Waits until at least two texts carry the title of event 1001 or 1002.
        assertTrue("no picks: " + texts(detail), runUntil(() -> texts(detail).stream().filter(t -> t.contains(name(1001)) || t.contains(name(1002))).count() >= 2, 10000));
        assertTrue(texts(detail).toString(), find(detail, "Weekend") != null);

        // Each step rereads the latest dialog: first the delete confirmation, then the deleted
        // message.
        find(detail, "Delete").performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes, delete it").performClick();
        assertTrue("no deleted message", runUntil(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "The saved coupon was deleted.") != null, 10000));
        assertEquals(0, server.savedCoupons().playable(demo));
    }
}
