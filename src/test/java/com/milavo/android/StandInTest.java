package com.milavo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.push.SessionManager;
import app.ui.binding.FormScreenBinding;

import com.milavo.android.start.StartTest;
import com.milavo.android.ui.scenes.login.LoginActivity;
import com.milavo.android.ui.scenes.main.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

import standin.StandInServer;

/**
 * Base of the tests that drive the app against the server stand-in: one stand-in per test class on a
 * free loopback port, the app pointed at it, and the session cleared after each test.
 */
public abstract class StandInTest {
    public static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start(0);
        System.setProperty("server.address", server.baseUrl());
        System.setProperty("server.socket.address", server.socketUrl());
        System.setProperty("server.websocket.address", server.chat().websocketUrl());
        System.setProperty("network.probe.targets", "127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void logOut() {
        SessionManager.setAuthToken(null);
    }

    /** The shown view under view whose text is the given text, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The data binding of the layout a window (an activity's or a dialog's) shows. */
    public static <T extends ViewDataBinding> T bindingOf(View decor) {
        return DataBindingUtil.getBinding(((ViewGroup) decor.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Opens the login screen the way the home page's header does. */
    public static LoginActivity openLogin() throws Exception {
        // A call of the test before (a login or a token refresh still on its way) may still set a session
        // after it was cleared: start logged out, and again on a new home page if that happened.
        MainActivity main = null;
        View decor = null, login = null;
        for (int tries = 0; tries < 3 && login == null; tries++) {
            SessionManager.setAuthToken(null);
            main = Robolectric.buildActivity(MainActivity.class, StartTest.splashNext()).setup().get();
            View page = decor = main.getWindow().getDecorView();
            StartTest.runUntil(() -> find(page, "Log in") != null, 10000);
            login = find(decor, "Log in");
        }
        assertNotNull("no Log in button on the home page: " + StartTest.texts(decor) + " token " + SessionManager.getAuthToken(), login);
        login.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    /** Fills the login form and sends it. */
    public static void signIn(LoginActivity login, String user, String password) {
        FormScreenBinding form = login.getFormBinding();
        form.emailInput.setText(user);
        form.passwordInput.setText(password);
        form.executePendingBindings();
        form.submitButton.performClick();
    }

    /** Logs a member in as a user does: the home page's "Log in", the form, and the session it gives. */
    public static void logIn(String user, String password) throws Exception {
        signIn(openLogin(), user, password);
        assertTrue("no session after login", StartTest.runUntil(SessionManager::isLoggedIn, 10000));
    }
}
