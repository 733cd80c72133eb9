package com.milavo.android.account;

import com.milavo.android.StandInTest;
import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.server;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.coupon.period.PeriodOption;
import app.freeze.AccountFreezeViewModel;
import app.push.SessionManager;
import app.ui.binding.ActionBarBinding7;
import app.ui.binding.ActionSheetBinding;
import app.ui.binding.PinEntryBinding2;

import com.milavo.android.AppTestRunner;
import com.milavo.android.R;
import com.milavo.android.start.StartTest;
import com.milavo.android.ui.scenes.login.LoginActivity;
import com.milavo.android.ui.scenes.profile.settings.accountfreeze.AccountFreezeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.Accounts;

/** Freezing the account with the phone code; the server then refuses the member's login. */
@RunWith(AppTestRunner.class)
public class AccountFreezeTest extends StandInTest {
    /** Waits for a dialog newer than the given one. */
    private static Dialog nextDialog(Dialog before) throws InterruptedException {
        // A one-element array, because the waiting lambda cannot assign a local; it keeps the last
        // dialog seen for the check and the return after the wait.
        Dialog[] next = new Dialog[1];
        // With before null, any shown dialog will do; otherwise the latest must be a different
        // one, so the dialog a step leaves open does not count as the next.
        runUntil(() -> (next[0] = ShadowDialog.getLatestDialog()) != before && next[0] != null && next[0].isShowing(), 10000);
        assertTrue("no dialog opened", next[0] != before && next[0] != null);
        return next[0];
    }

    @Test
    public void freezingTheAccountEndsLoginUntilThePeriodIsOver() throws Exception {
        logIn("demo", "Demo1234");
        // The server's own record of the member, read below for the sent code and the freeze time.
        Accounts.Account demo = server.accounts().find("demo");
        Activity screen = Robolectric.buildActivity(AccountFreezeActivity.class).setup().get();
        ActionBarBinding7 views = bindingOf(screen.getWindow().getDecorView());

        views.navigation.optionOne.performClick();
        views.navigation.primaryButton.performClick();
        // The provider on the activity gives back the view model the screen itself holds, so the
        // test sees the period the clicks chose.
        AccountFreezeViewModel model = new ViewModelProvider((AccountFreezeActivity) screen).get(AccountFreezeViewModel.class);
        // The button below is pressed only once the model holds a period other than NOT_CHOOSE.
        assertTrue("no period picked", runUntil(() -> model.getFreezePeriod() != PeriodOption.NOT_CHOOSE, 10000));
        views.drawerContent.firstButton.performClick();

        Dialog confirm = nextDialog(null);
        View proceed = find(confirm.getWindow().getDecorView(), screen.getString(R.string.proceed));
        assertNotNull("no proceed button", proceed);
        proceed.performClick();

        Dialog phone = nextDialog(confirm);
        ActionSheetBinding phoneViews = bindingOf(phone.getWindow().getDecorView());
        phoneViews.continueButton.performClick();

        Dialog pin = nextDialog(phone);
        // The code dialog may open before the server has sent the code, so the test waits for the
        // code itself.
        assertTrue("no code sent", runUntil(() -> server.registration().codeFor(demo) != null, 10000));
        PinEntryBinding2 pinViews = bindingOf(pin.getWindow().getDecorView());
        pinViews.pinEntry.setText(server.registration().codeFor(demo));
        pinViews.okButton.performClick();

        // The account counts as frozen when the server's end of the freeze lies after now.
        assertTrue("account not frozen", runUntil(() -> demo.frozenUntil > System.currentTimeMillis(), 10000));
        assertTrue("session kept after the freeze", runUntil(() -> !SessionManager.isLoggedIn(), 10000));

        // The member tries to log in again, as a user does: the server refuses, and the form shows why.
        LoginActivity login = openLogin();
        signIn(login, "demo", "Demo1234");
        View form = login.getWindow().getDecorView();
        // The refusal needs a full login round trip, so this wait is longer than the others.
        boolean refused = runUntil(() -> StartTest.texts(form).contains("Hesabınız dondurulub."), 30000);
        assertTrue("no refusal under the form: " + StartTest.texts(form), refused);
        // The app's start (Splash) restores the saved session, which the freeze leaves in the credential
        // store (it clears USER_CREDENTIALS only); the app drops it once the server refuses its token.
        assertTrue("session kept after the refusal", runUntil(() -> !SessionManager.isLoggedIn(), 10000));
    }
}
