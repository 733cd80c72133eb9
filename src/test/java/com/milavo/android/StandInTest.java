package com.milavo.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.push.SessionManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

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
}
