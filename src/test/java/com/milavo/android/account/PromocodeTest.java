package com.milavo.android.account;

import com.milavo.android.StandInTest;
import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.server;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import app.ui.binding.InputFormBinding4;

import com.milavo.android.AppTestRunner;
import com.milavo.android.ui.scenes.profile.promocode.PromocodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.Accounts;

/** The promo code screen redeems a code once; the server refuses it the second time. */
@RunWith(AppTestRunner.class)
public class PromocodeTest extends StandInTest {

    /** Types the code, taps submit and waits for the popup that answers it. */
    private static Dialog submit(PromocodeActivity screen, String code) throws InterruptedException {
        InputFormBinding4 views = androidx.databinding.DataBindingUtil.getBinding(
                ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        // Remembering the dialog shown before the click lets the wait tell a new popup from one
        // left over by the previous submission.
        Dialog before = ShadowDialog.getLatestDialog();
        views.inputField.setText(code);
        views.submitButton.performClick();
        Dialog[] popup = new Dialog[1];
        // The one-element array lets the lambda keep the dialog it saw; the wait ends only when
        // that dialog is non-null and differs from the earlier one, or after 10000 ms.
        runUntil(() -> (popup[0] = ShadowDialog.getLatestDialog()) != before && popup[0] != null, 10000);
        assertTrue("no popup after submitting " + code, popup[0] != before && popup[0] != null);
        return popup[0];
    }

    @Test
    public void aCodeIsRedeemedOnceAndRefusedWhenReused() throws Exception {
        logIn("demo", "Demo1234");
        Accounts.Account demo = server.accounts().find("demo");
        double bonus = demo.bonus;
        PromocodeActivity screen = Robolectric.buildActivity(PromocodeActivity.class).setup().get();

        Dialog success = submit(screen, "XOSGELDIN10");
        assertTrue("no success message: " + texts(success.getWindow().getDecorView()),
                texts(success.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("10 AZN bonus")));
        assertEquals(bonus + 10, demo.bonus, 0.001);

        Dialog refused = submit(screen, "XOSGELDIN10");
        assertTrue("reuse not refused: " + texts(refused.getWindow().getDecorView()),
                texts(refused.getWindow().getDecorView()).contains(screen.getString(com.milavo.android.R.string.invalidPromocodeMessage)));
        // The bonus is still the starting bonus plus 10 after the refusal, so the reused code
        // added nothing; the 0.001 delta absorbs double rounding.
        assertEquals(bonus + 10, demo.bonus, 0.001);
    }
}
