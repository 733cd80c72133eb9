/*
 * Drives the change-password flow against the test server. typeNewPassword signs in through the
 * login screen, types the new password twice and submits, and codeDialog then waits for the PIN
 * dialog that the submission brings up. The tests read the code that was sent from the server's
 * password outbox, which is keyed by member id. They judge the outcome by logging in over HTTP
 * with ForgotPasswordTest.logsIn. The last test registers a fresh member with RegisterTest.submit
 * and reads the screen's view model, expecting it to reject a password that contains the birth
 * date.
 */
package com.milavo.android.account;

import com.milavo.android.StandInTest;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.push.SessionManager;
import app.ui.binding.FormScreenBinding2;
import app.ui.binding.PinEntryBinding2;

import com.milavo.android.AppTestRunner;
import com.milavo.android.start.StartTest;
import com.milavo.android.ui.scenes.login.LoginActivity;
import com.milavo.android.ui.scenes.login.changepassword.ChangePasswordActivity;
import com.milavo.android.ui.scenes.login.changepassword.ChangePasswordViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.Accounts;

/** Changing the password: a logged-in member types a new password and confirms it with the SMS code. */
@RunWith(AppTestRunner.class)
public class ChangePasswordTest extends StandInTest {

    /** Logs a seeded member in and opens the change-password screen with the new password typed twice. */
    static FormScreenBinding2 typeNewPassword(String user, String oldPassword, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(login, user, oldPassword);
        // The change screen is built only after the session exists, because it belongs to a
        // signed-in member.
        assertTrue("not signed in", StartTest.runUntil(SessionManager::isLoggedIn, 10000));
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // The activity's layout is the first child of the content frame, and its data binding
        // gives typed access to the form's inputs.
        FormScreenBinding2 form = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // A condition that never holds makes runUntil wait out its whole 1000 timeout, so pending
        // work on the screen can finish before typing.
        StartTest.runUntil(() -> false, 1000);
        form.resetPasswordInput.setText(password);
        form.repeatPasswordInput.setText(password);
        // Both fields hold the same value, so the repeat check passes and the submission goes on
        // to the server.
        form.resetPasswordSubmit.performClick();
        return form;
    }

    static PinEntryBinding2 codeDialog() throws Exception {
        // A one-element array lets the lambda pass the dialog it found back out, because a lambda
        // cannot assign a local variable.
        Dialog[] dialog = new Dialog[1];
        // Only a PinDialog that is still showing counts, so earlier dialogs in Robolectric's shown
        // list are passed over.
        assertTrue("no code dialog", StartTest.runUntil(() -> (dialog[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof app.dialog.PinDialog && d.isShowing()).findFirst().orElse(null)) != null, 10000));
        return DataBindingUtil.getBinding(((ViewGroup) dialog[0].findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void smsCodeConfirmsTheNewPassword() throws Exception {
        typeNewPassword(Accounts.DEMO_USER, Accounts.DEMO_PASSWORD, "Yeni2024x");
        PinEntryBinding2 pin = codeDialog();
        Accounts.Account demo = server.accounts().find(Accounts.DEMO_USER);
        // A missing code here means the submission never reached the step that sends the SMS code.
        String code = server.passwords().outbox.get(demo.id);
        assertNotNull("no code sent", code);
        pin.pinEntry.setText(code);
        pin.okButton.performClick();
        // The login is polled rather than tried once, since the change may finish only after the
        // click returns. Any exception is rethrown as an AssertionError, because the lambda cannot
        // throw checked exceptions.
        assertTrue("the password did not change", StartTest.runUntil(() -> {
            try {
                return ForgotPasswordTest.logsIn(server, Accounts.DEMO_USER, "Yeni2024x");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 10000));
    }

    @Test
    public void wrongCodeKeepsTheOldPassword() throws Exception {
        typeNewPassword(Accounts.EMPTY_USER, Accounts.EMPTY_PASSWORD, "Yeni2024x");
        PinEntryBinding2 pin = codeDialog();
        Accounts.Account member = server.accounts().find(Accounts.EMPTY_USER);
        String code = server.passwords().outbox.get(member.id);
        // The typed code always differs from the one sent: 1111 when the sent code is 0000,
        // otherwise 0000.
        pin.pinEntry.setText(code.equals("0000") ? "1111" : "0000");
        pin.okButton.performClick();
        assertTrue("no error in the code dialog", StartTest.runUntil(() ->
                "Kod yanlışdır.".contentEquals(pin.messageView.getText()), 10000));
        // Both checks go straight to the server: the old password must still work and the new one
        // must be refused.
        assertTrue(ForgotPasswordTest.logsIn(server, Accounts.EMPTY_USER, Accounts.EMPTY_PASSWORD));
        assertFalse(ForgotPasswordTest.logsIn(server, Accounts.EMPTY_USER, "Yeni2024x"));
    }

    @Test
    public void memberWhoSignedUpCannotTakeTheirBirthDate() throws Exception {
        // A member created through registration has a birth date on the server, and this screen's
        // view model loads it.
        RegisterTest.submit("0505557799", true);
        assertTrue("not signed in", StartTest.runUntil(SessionManager::isLoggedIn, 15000));
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        ChangePasswordViewModel model = (ChangePasswordViewModel) activity.viewModel;
        // The birth date arrives asynchronously, so the test waits for it. Otherwise validation
        // would run against an empty birth date.
        assertTrue("no birth date", StartTest.runUntil(() -> !model.birthDay.isEmpty(), 10000));
        ((FormScreenBinding2) activity.binding).resetPasswordInput.setText("Ley15041990");
        // passwordValid is read right after setText, so the test relies on validation running at
        // once when the text changes.
        assertFalse("a password holding the birth date (" + model.birthDay + ") passes", model.passwordValid);
    }
}
