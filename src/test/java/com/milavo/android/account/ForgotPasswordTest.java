/*
 * Tests the forgotten-password flow against the test server. addMember registers a member with a
 * birth date once for the class, through call, which sends JSON to the server's mobile API.
 * askForChoices fills the forgot screen's birth date and phone and submits. The first test picks
 * the SMS option, reads the sent code from the outbox and opens the reset screen with it. It then
 * confirms the change with logsIn. The second test expects an error instead of choices.
 * ChangePasswordTest also uses call and logsIn.
 */
package com.milavo.android.account;

import com.milavo.android.StandInTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;

import app.ui.binding.AbstractResetPasswordBinding;
import app.ui.binding.ActionBarBinding3;
import app.ui.binding.ConstraintButtonsBinding;

import com.milavo.android.AppTestRunner;
import com.milavo.android.start.StartTest;
import com.milavo.android.ui.scenes.login.forgotpassword.ForgotPasswordActivity;
import com.milavo.android.ui.scenes.login.resetpassword.ResetPasswordActivity;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import standin.Accounts;
import standin.StandInServer;

/** A forgotten password: phone and birth date get a reset link by SMS; the link's screen sets a new password. */
@RunWith(AppTestRunner.class)
public class ForgotPasswordTest extends StandInTest {
    /**
     * Set by addMember. Its id is the key under which the server's password outbox holds this
     * member's code.
     */
    static Accounts.Account member;

    /**
     * Runs once before all tests in the class, so both tests share this member, and the reset test
     * changes its password.
     */
    @BeforeClass
    public static void addMember() throws Exception {
        // A member who signed up with a birth date, which the reset asks for.
        call(server, "POST", "register", "{\"mobileNumber\":\"994505551122\",\"password\":\"Kohne2024\",\"firstName\":\"Nigar\","
                + "\"lastName\":\"Abbasova\",\"birthDate\":\"15.04.1990\"}");
        // The lookup uses the phone number with its country prefix, in the same form that was
        // registered.
        member = server.accounts().find("994505551122");
    }

    /** Sends JSON to the stand-in's API and returns the reply body. */
    static String call(StandInServer server, String method, String path, String json) throws Exception {
        // The base URL and the path are joined directly, so the base URL is expected to end with a
        // slash.
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.baseUrl() + "api/mobile/v1/" + path))
                .header("Content-Type", "application/json").method(method, HttpRequest.BodyPublishers.ofString(json)).build();
        // A new client is made for each call, and the body is returned whatever the HTTP status,
        // so callers judge the reply by its text.
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
    }

    /** Whether the server lets the member in with the password. */
    static boolean logsIn(StandInServer server, String user, String password) throws Exception {
        // Success means only that the reply contains accessToken. The JSON is built by
        // concatenation, so the user and password must not contain quotes.
        return call(server, "POST", "auth/login", "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}")
                .contains("accessToken");
    }

    /** Opens the screen as the login screen's "forgot password" link does and asks for the reset choices. */
    static ForgotPasswordActivity askForChoices(String phone, String birthDate) throws Exception {
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        AbstractResetPasswordBinding form = bindingOf(activity.getWindow().getDecorView());
        // Waits half a second with a condition that never holds, so the screen settles before
        // typing.
        StartTest.runUntil(() -> false, 500);
        form.inputField.setText(birthDate);
        form.confirmInputField.setText(phone);
        // The submit button must be enabled once both fields are filled.
        assertTrue("continue stays disabled", form.submitButton.isEnabled());
        form.submitButton.performClick();
        return activity;
    }

    @Test
    public void resetLinkBySmsSetsANewPassword() throws Exception {
        ForgotPasswordActivity forgot = askForChoices("0505551122", "15041990");
        assertTrue("no reset choices shown",
                StartTest.runUntil(() -> forgot.resetOptionView.getVisibility() == View.VISIBLE, 10000));
        ConstraintButtonsBinding choices = ConstraintButtonsBinding.bind(forgot.resetOptionView.getChildAt(0));
        // The SMS choice shows the phone number masked except for its last four digits.
        assertEquals("********1122", choices.labelThree.getText().toString());
        // The row is tapped to select the SMS option, and the second button then asks for the
        // link.
        choices.footerLayout.performClick();
        choices.secondaryButton.performClick();
        assertTrue("no link sent", StartTest.runUntil(() -> server.passwords().outbox.get(member.id) != null, 10000));

        // The SMS link opens the reset screen with its code, as the dynamic-link handler does.
        Intent link = new Intent(ApplicationProvider.getApplicationContext(), ResetPasswordActivity.class)
                .putExtra("code", server.passwords().outbox.get(member.id));
        // Building with the intent hands the code to the screen's creation, and a refused code
        // would leave the screen finishing.
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, link).setup().get();
        StartTest.runUntil(() -> false, 1000);
        assertFalse("the link's code was refused", reset.isFinishing());
        ActionBarBinding3 form = bindingOf(reset.getWindow().getDecorView());
        // The reset form takes the phone in its local 0-prefixed form, then the new password
        // twice.
        form.noteInput.setText("0505551122");
        form.searchInput.setText("Yeni2024x");
        form.amountInput.setText("Yeni2024x");
        form.submitButton.performClick();
        assertTrue("the password did not change", StartTest.runUntil(() -> {
            try {
                return logsIn(server, "994505551122", "Yeni2024x");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 10000));
        // Once the change is in, the registered password must be refused.
        assertFalse(logsIn(server, "994505551122", "Kohne2024"));
    }

    @Test
    public void wrongBirthDateGetsNoChoices() throws Exception {
        ForgotPasswordActivity forgot = askForChoices("0505551122", "16041990");
        // The birth date differs from the registered one by a single day, so the server finds no
        // member and the error layout shows.
        assertTrue("no error shown", StartTest.runUntil(() -> forgot.codeSentLayout.getVisibility() == View.VISIBLE, 10000));
        assertEquals("Bu məlumatlarla istifadəçi tapılmadı.", forgot.messageText.getText().toString());
        assertTrue(forgot.resetOptionView.getVisibility() != View.VISIBLE);
    }
}
