/*
 * Checks the web screen in two cases: a logged-in member opening help from the profile hub, where
 * the page address is expected to point at the test server and that server really answers it, and
 * a guest opening a page that needs login, where the login screen starts and nothing loads.
 * Robolectric's WebView shadow only records the URL it was asked to load, so the first test
 * fetches that URL itself over HTTP to see the page's content.
 */
package com.milavo.android.shell;

import static com.milavo.android.start.StartTest.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.milavo.android.AppTestRunner;
import com.milavo.android.R;
import com.milavo.android.StandInTest;
import com.milavo.android.ui.scenes.profile.ProfileMainActivity;
import com.milavo.android.ui.scenes.webview.WebViewActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The profile hub's help row opens the web screen, which loads the portal's help page from the stand-in. */
@RunWith(AppTestRunner.class)
public class WebPageTest extends StandInTest {

    @Test
    public void helpRowLoadsTheHelpPageOfTheServer() throws Exception {
        // The help row belongs to the logged-in profile hub, so a session is opened first.
        logIn("demo", "Demo1234");
        ProfileMainActivity profile = Robolectric.buildActivity(ProfileMainActivity.class).setup().get();
        // R.id.vj is the view this test clicks on the profile hub.
        profile.findViewById(R.id.vj).performClick();
        // The start is read from the application's shadow rather than the activity's, so it is
        // caught whichever context the row starts the web screen from.
        Intent next = shadowOf(profile.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());

        // The web screen is built with the exact intent the row produced, so the URL it loads
        // comes from that row's extras.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // getLastLoadedUrl is only what loadUrl was last called with; the shadow does not fetch
        // it.
        String url = shadowOf(web).getLastLoadedUrl();
        // The address must begin with the test server's base URL plus "komek-webview", so a page
        // left on its original host fails here; a null URL fails too.
        assertTrue("not loaded from the stand-in: " + url, url != null && url.startsWith(server.baseUrl() + "komek-webview"));
        // A real HTTP request to that address checks that the server serves the page, which the
        // WebView shadow never does.
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, http.getResponseCode());
        assertTrue(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("<h1>komek</h1>"));
    }

    @Test
    public void aMemberPageAsksAGuestToLogInFirst() throws Exception {
        // No logIn call precedes this, so the screen runs as a guest; the "isLoginRequire" extra
        // set to true is what makes the page need a session.
        Intent help = new Intent().putExtra("url", "https://www.portal.example/komek-webview").putExtra("isLoginRequire", true);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, help).setup().get();
        // A one-element array lets the lambda store the started intent, since a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // The login start may come after setup returns, so the test polls the activity's started
        // intents for up to 5 seconds.
        assertTrue("no login asked", runUntil(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null, 5000));
        assertEquals(com.milavo.android.ui.scenes.login.LoginActivity.class.getName(), next[0].getComponent().getClassName());
        // The null last-loaded URL shows the page was not loaded while the guest is sent to login.
        assertEquals(null, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
