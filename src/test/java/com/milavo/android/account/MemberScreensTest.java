/*
 * Exercises the member screens after logIn. Each test builds one activity with Robolectric and
 * waits with runUntil for data from the test server. pageOf waits until a screen's web view has
 * recorded a URL under the server's base, then fetches that URL itself over HTTP, because the
 * shadow web view only records the URL. The tests then search the fetched HTML. The other tests
 * inspect pickers, dialogs, started intents and the campaign web view client's URL handling.
 */
package com.milavo.android.account;

import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.AppTestRunner;
import com.milavo.android.R;
import com.milavo.android.StandInTest;
import com.milavo.android.ui.scenes.campaigns.CampaignsActivity;
import com.milavo.android.ui.scenes.profile.contact.SupportChatActivity;
import com.milavo.android.ui.scenes.profile.settings.responsibility.ResponsibilityActivity;
import com.milavo.android.ui.scenes.profile.settings.userinfo.UserInformationActivity;
import com.milavo.android.ui.scenes.webview.WebViewActivity;

import app.ui.binding.AbstractFormBinding;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.Accounts;

/** The member's screens of the profile hub and the menu: user information, campaigns, support chat, responsible gaming. */
@RunWith(AppTestRunner.class)
public class MemberScreensTest extends StandInTest {

    /** The page a web view of the screen loaded from the stand-in, or fails. */
    private static String pageOf(Activity screen, int webViewId, String path) throws Exception {
        // The last loaded URL is polled because the screen may set it only after its own request.
        // The prefix check ties it to this server and path.
        WebView web = screen.findViewById(webViewId);
        assertTrue("no page from the stand-in: " + shadowOf(web).getLastLoadedUrl(), runUntil(() ->
                shadowOf(web).getLastLoadedUrl() != null && shadowOf(web).getLastLoadedUrl().startsWith(server.baseUrl() + path), 10000));
        // The page is fetched again directly, and any status other than 200 fails the test before
        // the body is read.
        HttpURLConnection http = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        assertEquals(200, http.getResponseCode());
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void userInformationPickersHoldTheCitiesAndTeams() throws Exception {
        logIn("demo", "Demo1234");
        Activity info = Robolectric.buildActivity(UserInformationActivity.class).setup().get();
        AbstractFormBinding form = bindingOf(info.getWindow().getDecorView());
        // The adapter may be null or only partly filled at first, so the test polls for the exact
        // count.
        assertTrue("the city picker holds no cities", runUntil(() -> form.countrySpinner.getAdapter() != null
                && form.countrySpinner.getAdapter().getCount() == 7, 10000));
        assertEquals("Gəncə", form.countrySpinner.getAdapter().getItem(2));
        assertTrue("the team picker holds no teams", runUntil(() -> form.stateSpinner.getAdapter() != null
                && form.stateSpinner.getAdapter().getCount() == 7, 10000));
        // The number field must show the full mobile number, split into spaced groups.
        assertEquals("the mobile number, whole", "050 111 22 33", form.zipInput.getText().toString());
    }

    @Test
    public void resendingTheEmailLinkShowsTheServersRefusalAndKeepsTheControl() throws Exception {
        // This member has no e-mail address, which makes the server refuse to send the link.
        logIn(Accounts.EMPTY_USER, Accounts.EMPTY_PASSWORD);
        Activity info = Robolectric.buildActivity(UserInformationActivity.class).setup().get();
        AbstractFormBinding form = bindingOf(info.getWindow().getDecorView());
        // The resend control is waited for, because it does not show at once.
        assertTrue("no resend control", runUntil(() -> form.cancelButton.isShown(), 10000));
        form.cancelButton.performClick();
        // The member has no e-mail address: the stand-in refuses to send the link.
        assertTrue("no refusal shown", runUntil(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("e-poçt ünvanı yoxdur"), 10000));
        // After the refusal the control must still be visible, so the member can try again.
        assertEquals(View.VISIBLE, form.cancelButton.getVisibility());
    }

    /** The contract consent confirmed twice before its answer: the dialog closes and its success runs once. */
    @Test
    public void contractConsentConfirmedTwiceRunsItsSuccessOnce() throws Exception {
        logIn("demo", "Demo1234");
        // A screen is set up before the dialog is shown, and its controller is not used
        // afterwards.
        Robolectric.buildActivity(UserInformationActivity.class).setup();
        // An array lets the Kotlin callback count its runs, and it returns Unit as a Kotlin
        // function type needs.
        int[] runs = {0};
        app.dialog.ContractInfoDialog.Companion.show(() -> { runs[0]++; return kotlin.Unit.INSTANCE; });
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        app.ui.binding.ButtonPairBinding buttons = bindingOf(dialog.getWindow().getDecorView());
        // Two taps come before the server answers, and the second must not cause another success.
        buttons.firstButton.performClick();
        buttons.firstButton.performClick();
        assertTrue("the dialog stays open", runUntil(() -> !dialog.isShowing() && runs[0] > 0, 10000));
        // Gives a late second run two more seconds to happen before the count is checked for
        // exactly one.
        runUntil(() -> runs[0] > 1, 2000);
        assertEquals(1, runs[0]);
    }

    @Test
    public void aCampaignRowOpensItsPage() throws Exception {
        logIn("demo", "Demo1234");
        Activity campaigns = Robolectric.buildActivity(CampaignsActivity.class).setup().get();
        RecyclerView list = campaigns.findViewById(R.id.screen_recycler);
        // The list is polled until three rows are drawn, and the first row's button must open that
        // campaign's page.
        assertTrue("no campaign row drawn", runUntil(() -> list.getChildCount() == 3, 10000));
        list.getChildAt(0).findViewById(R.id.button).performClick();
        // Robolectric records started activities instead of launching them, so the next one is
        // read along with its url extra.
        Intent next = shadowOf(campaigns.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://www.velderio.example/kampaniyalar-webview/ilk-depozit-bonusu", next.getStringExtra("url"));
    }

    @Test
    public void aLinkWithinTheCampaignHistoryStaysOnTheHistoryTab() throws Exception {
        logIn("demo", "Demo1234");
        Activity campaigns = Robolectric.buildActivity(CampaignsActivity.class).setup().get();
        app.ui.binding.ScreenBinding screen = bindingOf(campaigns.getWindow().getDecorView());
        // The title opens the history tab, which loads the history page into the screen's web
        // view.
        screen.titleText.performClick();
        String history = shadowOf(screen.webView).getLastLoadedUrl();
        assertTrue("no history page: " + history, history.contains("kampaniyalar-webview/tarixce"));
        // Drains the intents already recorded, so the check below sees only what the link itself
        // starts.
        while (shadowOf(campaigns.getApplication()).getNextStartedActivity() != null) { }
        // The history page's own link to its next page is no campaign: no tab switch, no campaign page.
        shadowOf(screen.webView).getWebViewClient().shouldOverrideUrlLoading(screen.webView, history.replace("/tarixce", "/tarixce/2"));
        assertEquals(null, shadowOf(campaigns.getApplication()).getNextStartedActivity());
        assertEquals(View.VISIBLE, screen.webView.getVisibility());
    }

    @Test
    public void supportChatLoadsTheChatPageOfTheServer() throws Exception {
        logIn("demo", "Demo1234");
        Activity chat = Robolectric.buildActivity(SupportChatActivity.class).setup().get();
        // The page must carry the greeting for the signed-in member.
        assertTrue(pageOf(chat, R.id.webView, "I3Root/chatOrCallback.html").contains("Salam, Aysel!"));
    }

    @Test
    public void responsibleGamingShowsItsPageBetweenTheBars() throws Exception {
        logIn("demo", "Demo1234");
        Activity page = Robolectric.buildActivity(ResponsibilityActivity.class).setup().get();
        assertTrue(pageOf(page, R.id.webView, "mesuliyyetli-oyna/").contains("<h1>mesuliyyetli oyna mesuliyyetli oyna</h1>"));
        android.view.View decor = page.getWindow().getDecorView();
        // The balance text appears once the header has loaded it. Its position is then checked
        // against the decor width, so it cannot sit past either edge.
        assertTrue("no balance in the header", runUntil(() -> find(decor, "155,00 ₼") != null, 10000));
        android.view.View balance = find(decor, "155,00 ₼");
        int[] at = new int[2];
        balance.getLocationInWindow(at);
        assertTrue("the header's balance lies outside the window at x " + at[0], at[0] >= 0 && at[0] + balance.getWidth() <= decor.getWidth());
        // The bottom bar must have a height and end within the window.
        assertTrue("the bottom bar lies outside the window", page.findViewById(R.id.bottomNavigation).getBottom() <= decor.getHeight()
                && page.findViewById(R.id.bottomNavigation).getHeight() > 0);
    }
}
