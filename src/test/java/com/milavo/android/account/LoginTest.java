package com.milavo.android.account;

import com.milavo.android.StandInTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.push.SessionManager;
import app.ui.binding.FormScreenBinding;

import com.milavo.android.AppTestRunner;
import com.milavo.android.start.StartTest;
import com.milavo.android.ui.scenes.login.LoginActivity;
import com.milavo.android.ui.scenes.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The login job: the home page's "Log in" opens the login screen, which signs the member in at the server. */
@RunWith(AppTestRunner.class)
public class LoginTest extends StandInTest {

    /** Opens the login screen the way the home page's header does. */
    static LoginActivity openLogin() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, StartTest.splashNext()).setup().get();
        View login = find(main.getWindow().getDecorView(), "Log in");
        assertNotNull("no Log in button on the home page", login);
        login.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    static void signIn(LoginActivity login, String user, String password) {
        FormScreenBinding form = login.getFormBinding();
        form.emailInput.setText(user);
        form.passwordInput.setText(password);
        form.executePendingBindings();
        form.submitButton.performClick();
    }

    @Test
    public void memberSignsInFromTheHomePage() throws Exception {
        LoginActivity login = openLogin();
        signIn(login, "demo", "Demo1234");
        assertTrue("not signed in", StartTest.runUntil(SessionManager::isLoggedIn, 10000));
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndStaysSignedOut() throws Exception {
        LoginActivity login = openLogin();
        signIn(login, "demo", "Wrong1234");
        FormScreenBinding form = login.getFormBinding();
        assertTrue("no error under the form",
                StartTest.runUntil(() -> form.formContainer.getVisibility() == View.VISIBLE, 10000));
        assertFalse(SessionManager.isLoggedIn());
    }
}
