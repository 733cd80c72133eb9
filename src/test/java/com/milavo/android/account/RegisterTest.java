package com.milavo.android.account;

import com.milavo.android.StandInTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;

import app.push.SessionManager;
import app.ui.binding.FormBindingBase;

import com.milavo.android.AppTestRunner;
import com.milavo.android.start.StartTest;
import com.milavo.android.ui.scenes.register.RegisterActivity;
import com.milavo.android.ui.scenes.register.complete.RegisterCompleteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Registering: the sign-up form creates the account at the server, logs in and opens the completion screen. */
@RunWith(AppTestRunner.class)
public class RegisterTest extends StandInTest {

    /** Opens the form as the login screen's "register" link does, fills it in and submits it. */
    static FormBindingBase submit(String phone, boolean acceptAgreement) throws Exception {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View root = ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        FormBindingBase form = DataBindingUtil.getBinding(root);
        // The agreement versions come from the server while the form is filled.
        StartTest.runUntil(() -> false, 1500);
        form.nameInput.setText("Leyla");
        form.confirmInput.setText("Quliyeva");
        form.codeInput.setText("15041990");
        form.emailInput.setText("leyla@example.com");
        form.phoneInput.setText(phone);
        form.identityInput.setText("5AB12C7");
        form.passwordInput.setText("Leyla2024");
        // The agreement is ticked by clicking the icon view inside the check box's nested binding;
        // leaving it unticked is how the second test sends an unaccepted form.
        if (acceptAgreement) form.rememberBox.binding.icon.performClick();
        form.submitButton.performClick();
        return form;
    }

    @Test
    public void newMemberSignsUpAndReachesTheCompletionScreen() throws Exception {
        submit("0505556677", true);
        Intent[] next = new Intent[1];
        // Started activities are read one at a time until the completion screen's intent appears
        // or 15000 ms pass; the array keeps that intent for the checks that follow.
        assertTrue("no completion screen after sign-up", StartTest.runUntil(() ->
                (next[0] = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext())
                        .getNextStartedActivity()) != null
                        && RegisterCompleteActivity.class.getName().equals(next[0].getComponent().getClassName()), 15000));
        assertEquals("Leyla", next[0].getStringExtra("first_name"));
        Robolectric.buildActivity(RegisterCompleteActivity.class, next[0]).setup();
        // The new account is looked up by the phone number typed into the form.
        standin.Accounts.Account account = server.accounts().find("0505556677");
        assertNotNull("the server holds no new account", account);
        assertEquals(standin.Registration.USER_CONTRACT_VERSION,
                server.registration().acceptedVersion(account, "userContractVersion"));
        assertEquals(standin.Registration.PERSONAL_CONTRACT_VERSION,
                server.registration().acceptedVersion(account, "personalContractVersion"));
        assertTrue("the new member is not logged in", SessionManager.isLoggedIn());
    }

    @Test
    public void formWithoutTheAcceptedAgreementIsNotSent() throws Exception {
        FormBindingBase form = submit("0505556688", false);
        // A fixed 2000 ms wait gives any request the form might send time to reach the server
        // before checking that none did.
        StartTest.runUntil(() -> false, 2000);
        assertNull(server.accounts().find("0505556688"));
        assertEquals(View.VISIBLE, form.sectionFive.getVisibility());
        assertFalse(SessionManager.isLoggedIn());
    }
}
