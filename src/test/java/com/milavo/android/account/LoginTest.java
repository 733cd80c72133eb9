/*
 * Covers signing in. The first test is just the shared logIn call. The second signs in with a
 * wrong password, waits for the form's error container to show, and checks that no session was
 * opened.
 */
package com.milavo.android.account;

import com.milavo.android.StandInTest;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import app.push.SessionManager;
import app.ui.binding.FormScreenBinding;

import com.milavo.android.AppTestRunner;
import com.milavo.android.start.StartTest;
import com.milavo.android.ui.scenes.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Logging in: the home page's "Log in" opens the login screen, which signs the member in at the server. */
@RunWith(AppTestRunner.class)
public class LoginTest extends StandInTest {

    @Test
    public void memberSignsInFromTheHomePage() throws Exception {
        // The whole test is this call, so any failure it raises fails the test.
        logIn("demo", "Demo1234");
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndStaysSignedOut() throws Exception {
        LoginActivity login = openLogin();
        signIn(login, "demo", "Wrong1234");
        FormScreenBinding form = login.getFormBinding();
        // Waits up to ten seconds for the server's reply to reveal the error container.
        assertTrue("no error under the form",
                StartTest.runUntil(() -> form.formContainer.getVisibility() == View.VISIBLE, 10000));
        assertFalse(SessionManager.isLoggedIn());
    }
}
