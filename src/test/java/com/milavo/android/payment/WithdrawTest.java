package com.milavo.android.payment;

import static com.milavo.android.start.StartTest.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BaseLayoutBinding2;
import app.ui.binding.EmptyStateListBinding3;
import app.ui.binding.FrameRowBinding;
import app.ui.binding.RadioCardBinding;

import com.milavo.android.AppTestRunner;
import com.milavo.android.StandInTest;
import com.milavo.android.ui.scenes.payment.withdraw.main.PaymentWithdrawActivity;
import com.milavo.android.ui.scenes.payment.withdraw.type.WithDrawTypeFragment;
import com.milavo.android.ui.scenes.profile.ProfileMainActivity;
import com.milavo.android.ui.views.bottomsheets.payment.withdraw.WithdrawCardBottomSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job 44: a withdrawal to a saved card, from the profile hub, lowers the balance and is listed. */
@RunWith(AppTestRunner.class)
public class WithdrawTest extends StandInTest {

    /** Logs in, saves a card for the member and opens the withdraw card sheet from the profile hub. */
    static WithdrawCardBottomSheet openCardSheet() throws Exception {
        logIn("demo", "Demo1234");
        server.payments().saveCard(server.accounts().find("demo"), "Kapital", "4169738812345678");
        ProfileMainActivity profile = Robolectric.buildActivity(ProfileMainActivity.class).setup().get();
        ((BaseLayoutBinding2) bindingOf(profile.getWindow().getDecorView())).relativeP.performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(PaymentWithdrawActivity.class.getName(), next.getComponent().getClassName());
        PaymentWithdrawActivity withdraw = Robolectric.buildActivity(PaymentWithdrawActivity.class, next).setup().get();
        WithDrawTypeFragment[] type = new WithDrawTypeFragment[1];
        assertTrue("no withdraw type screen", runUntil(() -> (type[0] = (WithDrawTypeFragment) withdraw.getSupportFragmentManager()
                .findFragmentById(app.resources3.ResourceIds.container)) != null && type[0].getView() != null, 10000));
        FrameRowBinding row = (FrameRowBinding) type[0].binding;
        assertTrue("bank card way stays closed", runUntil(row.frameStart::isClickable, 10000));
        row.frameStart.performClick();
        WithdrawCardBottomSheet[] sheet = new WithdrawCardBottomSheet[1];
        assertTrue("no card sheet", runUntil(() -> (sheet[0] = (WithdrawCardBottomSheet) withdraw.getSupportFragmentManager()
                .findFragmentByTag("WithdrawCardBottomSheet")) != null && sheet[0].getView() != null, 10000));
        return sheet[0];
    }

    /** Picks the sheet's first saved card. */
    static void pickSavedCard(EmptyStateListBinding3 form) throws InterruptedException {
        RecyclerView cards = form.primaryList;
        assertTrue("no saved card listed", runUntil(() -> cards.getChildCount() > 0, 10000));
        ((RadioCardBinding) DataBindingUtil.getBinding(cards.getChildAt(0))).card.performClick();
    }

    @Test
    public void withdrawalToASavedCardLowersTheBalanceAndIsListed() throws Exception {
        WithdrawCardBottomSheet sheet = openCardSheet();
        EmptyStateListBinding3 form = sheet.binding;
        double before = server.accounts().find("demo").balance;
        pickSavedCard(form);
        form.emailInput.setText("40");
        assertTrue("withdraw button stays off for 40 AZN", form.actionButton.isEnabled());
        form.actionButton.performClick();
        assertTrue("withdrawal not listed as waiting: " + form.captionText.getText(),
                runUntil(() -> form.captionText.getVisibility() == View.VISIBLE && form.captionText.getText().toString().contains("40"), 10000));
        assertEquals(before - 40, server.accounts().find("demo").balance, 0.001);
    }

    @Test
    public void aWithdrawalAboveTheBalanceIsRefusedWithTheAppsMessage() throws Exception {
        EmptyStateListBinding3 form = openCardSheet().binding;
        pickSavedCard(form);
        form.emailInput.setText("500");
        assertFalse("withdraw button on above the balance", form.actionButton.isEnabled());
        assertEquals("The amount is above your balance", form.subtitleText.getText().toString());
    }
}
