package com.milavo.android.sportsbook;

import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.splashNext;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.net.Uri;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.milavo.android.AppTestRunner;
import com.milavo.android.StandInTest;
import com.milavo.android.coupons.ShareLinkTest;
import com.milavo.android.ui.scenes.login.LoginActivity;
import com.milavo.android.ui.scenes.main.MainActivity;
import com.milavo.android.ui.scenes.splash.SplashActivity;
import com.milavo.android.ui.scenes.velderio.VeldeRioActivity;
import com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.EventLiveDetailActivity;
import com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.livechat.LiveChatFragment;
import com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.mostplayed.EventLiveMostPlayedFragment;
import com.milavo.android.ui.views.HorizontalOutcomeButton;
import com.milavo.android.utils.manager.CouponManager;
import com.milavo.android.utils.manager.VeldeRioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.eventlive.EventLiveMostPlayedViewModel;
import app.socket.WagerStatSocket;
import app.ui.binding.InputRecyclerBinding;
import app.valdalin.ValdaLinSocketRepositoryImpl;
import java.lang.reflect.Field;
import kotlinx.coroutines.CoroutineScopeKt;
import standin.Sportsbook;

/** A live event tapped in the live event list opens its live detail with the stand-in's live markets. */
@RunWith(AppTestRunner.class)
public class LiveDetailTest extends StandInTest {

    /** Taps the list row that shows the text among its texts, as a user taps an event. */
    private static boolean tapRow(View list, String text) {
        for (SemanticsNode node : EventListTest.nodes(list)) {
            java.util.List<AnnotatedString> shown = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (shown != null && shown.stream().anyMatch(t -> t.getText().contains(text))
                    && node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                return true;
            }
        }
        return false;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h2000dp")
    public void aLiveEventsDetailShowsItsLiveOddsAndATappedOddGoesOnTheCoupon() throws Exception {
        // The app's live betting link opens the live event list.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.portal.example/idman-novleri/canli-merc"))
                .setClassName("com.milavo.android", SplashActivity.class.getName());
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        Intent listIntent = ShareLinkTest.started(VeldeRioActivity.class);
        assertNotNull("the live link opened no event list", listIntent);
        Activity listScreen = Robolectric.buildActivity(VeldeRioActivity.class, listIntent).setup().get();
        View list = listScreen.getWindow().getDecorView();
        // Qala - Liman (1003) is live; its result market pays 1.45, 4.20 and 7.50.
        assertTrue("no live events: " + EventListTest.rowTexts(list),
                runUntil(() -> EventListTest.rowTexts(list).contains("1.45"), 15000));
        // The list reads the leagues (the stand-in's Liqa 100 for soccer) for the screens it opens.
        assertTrue("the list read no leagues", runUntil(() -> VeldeRioManager.getInstance().getLeague(100).getId() == 100, 10000));
        assertTrue("no row shows the live event: " + EventListTest.rowTexts(list), tapRow(list, "Qala"));
        Intent opened = shadowOf(listScreen).getNextStartedActivity();
        assertTrue("the row opens no live detail: " + opened,
                opened != null && EventLiveDetailActivity.class.getName().equals(opened.getComponent().getClassName()));

        EventLiveDetailActivity detail = Robolectric.buildActivity(EventLiveDetailActivity.class, opened).setup().get();
        View decor = detail.getWindow().getDecorView();
        assertTrue("no live markets on the detail: " + texts(decor),
                runUntil(() -> texts(decor).containsAll(java.util.List.of("1.45", "4.20", "7.50")), 10000));
        assertTrue("the header does not name the league: " + texts(decor), texts(decor).contains("Liqa 100"));

        CouponManager.getInstance().clearCoupon();
        View odd = find(decor, "4.20");
        while (!(odd instanceof HorizontalOutcomeButton)) odd = (View) odd.getParent();
        odd.performClick();
        assertTrue("the tapped odd is not in the coupon",
                runUntil(() -> CouponManager.getInstance().isSameOutcomeSelected(1003, 10031, 2), 5000));

        // The stand-in's event socket pushes a new price for the home win; the open detail shows it.
        assertTrue("the app does not listen to the event socket", runUntil(() -> server.eventListeners() > 0, 10000));
        server.sportsbook().setOdd(1003, 10031, 1, 1.60f);
        assertTrue("the pushed odd is not shown: " + texts(decor), runUntil(() -> texts(decor).contains("1.60"), 30000));
    }

    /** A country link and a league link list only the events of that country or league (the left menu holds their slugs). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h2000dp")
    public void aCountryOrALeagueLinkListsOnlyItsEvents() throws Exception {
        try {
            // Şimal FK - Cənub FK (1001, 1.85 at home) plays in Azərbaycan's Liqa 100, Xəzər - Dağlar (1002, 2.40) in Türkiyə's Liqa 101.
            View country = openLink("futbol/azerbaycan");
            assertTrue("the country link lists the whole sport: " + EventListTest.rowTexts(country), runUntil(() -> VeldeRioManager.getInstance().getFilters().hasScopedLeagues()
                    && EventListTest.rowTexts(country).contains("1.85") && !EventListTest.rowTexts(country).contains("2.40"), 15000));
            // Şimal FK - Cənub FK stays in the top events' section above the league's.
            View league = openLink("futbol/turkiye/liqa-101");
            boolean scoped = runUntil(() -> VeldeRioManager.getInstance().getFilters().hasScopedLeagues() && EventListTest.rowTexts(league).contains("2.40")
                    && java.util.Collections.frequency(EventListTest.rowTexts(league), "Şimal FK - Cənub FK") == 1, 15000);
            assertTrue("the league link lists the whole sport: " + EventListTest.rowTexts(league), scoped);
        } finally {
            VeldeRioManager.getInstance().getFilters().clearScopedLeagues();
        }
    }

    /** Opens the portal's sports link from outside (Splash) and gives the event list it starts. */
    private static View openLink(String path) throws Exception {
        while (shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) continue;
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.portal.example/idman-novleri/" + path))
                .setClassName("com.milavo.android", SplashActivity.class.getName())).setup();
        Intent next = ShareLinkTest.started(VeldeRioActivity.class);
        assertNotNull("the link opened no event list", next);
        return Robolectric.buildActivity(VeldeRioActivity.class, next).setup().get().getWindow().getDecorView();
    }

    /** A live match the statistics provider does not cover has no scoreboard widget: the header's own scoreboard shows both teams and the score. */
    @Test
    public void anUncoveredLiveEventsHeaderShowsBothTeamsAndTheScore() throws Exception {
        Sportsbook.Event match = server.sportsbook().event(1003);
        int covered = match.betRadarId;
        match.betRadarId = 0;
        try {
            View decor = openDetail(1003).get().getWindow().getDecorView();
            assertTrue("the header shows no teams or score: " + texts(decor),
                    runUntil(() -> texts(decor).containsAll(java.util.List.of("Qala", "1 - 0", "Liman")), 10000));
        } finally {
            match.betRadarId = covered;
        }
    }

    /** The live detail's most played tab lists the live event's played picks with their play counts. */
    @Test
    public void theLiveMostPlayedTabListsTheEventsPlayedPicks() throws Exception {
        View decor = openDetail(1003).get().getWindow().getDecorView();
        assertTrue("no most played tab: " + texts(decor), runUntil(() -> texts(decor).contains("Ən çox oynanan"), 10000));
        View tab = find(decor, "Ən çox oynanan");
        while (!tab.isClickable()) tab = (View) tab.getParent();
        tab.performClick();
        // The stand-in's seeded plays: Qala - Liman's home win was played 9 times.
        assertTrue("the tab lists no picks: " + texts(decor), runUntil(() -> texts(decor).contains("9 dəfə oynanıb"), 10000));
        // Its second page: the most played pick of each period.
        View totals = find(decor, "Matç önü");
        while (!totals.isClickable()) totals = (View) totals.getParent();
        totals.performClick();
        assertTrue("no period totals: " + texts(decor), runUntil(() -> texts(decor).contains("Bütün zamanlar"), 10000));
    }

    /** Turned, the live detail's most played tab still lists the live event's played picks. */
    @Test
    public void theTurnedLiveMostPlayedTabListsTheEventsPlayedPicks() throws Exception {
        turnAndOpenTab(openDetail(1003), "Ən çox oynanan", "9 dəfə oynanıb");
    }

    /** Leaving the live most played tab closes its wager stats socket, and coming back opens it again. */
    @Test
    public void leavingTheLiveMostPlayedTabClosesItsStatsSocketAndComingBackOpensItAgain() throws Exception {
        EventLiveDetailActivity detail = openDetail(1003).get();
        View decor = detail.getWindow().getDecorView();
        assertTrue("no most played tab: " + texts(decor), runUntil(() -> texts(decor).contains("Ən çox oynanan"), 10000));
        View tab = find(decor, "Ən çox oynanan");
        while (!tab.isClickable()) tab = (View) tab.getParent();
        tab.performClick();
        assertTrue("the tab lists no picks: " + texts(decor), runUntil(() -> texts(decor).contains("9 dəfə oynanıb"), 10000));
        WagerStatSocket socket = statsSocket(detail.getSupportFragmentManager());
        assertTrue("the stats socket never opens", runUntil(() -> socket.getScope() != null && CoroutineScopeKt.isActive(socket.getScope()), 10000));
        View odds = find(decor, "Əmsallar");
        while (!odds.isClickable()) odds = (View) odds.getParent();
        // Three times, as a user goes back and forth between the tabs.
        for (int i = 0; i < 3; i++) {
            odds.performClick();
            assertTrue("the stats socket stays open", runUntil(() -> !CoroutineScopeKt.isActive(socket.getScope()), 5000));
            tab.performClick();
            assertTrue("the stats socket does not open again", runUntil(() -> CoroutineScopeKt.isActive(socket.getScope()), 10000));
        }
    }

    /** The wager stats socket behind the live most played tab's stream. */
    private static WagerStatSocket statsSocket(FragmentManager fragments) throws Exception {
        for (Fragment f : fragments.getFragments()) {
            if (f instanceof EventLiveMostPlayedFragment) {
                Field stream = EventLiveMostPlayedViewModel.class.getDeclaredField("wagerStatSocket");
                stream.setAccessible(true);
                Field socket = ValdaLinSocketRepositoryImpl.class.getDeclaredField("wagerStatSocket");
                socket.setAccessible(true);
                return (WagerStatSocket) socket.get(stream.get(((EventLiveMostPlayedFragment) f).getViewModel()));
            }
            WagerStatSocket inner = f.isAdded() ? statsSocket(f.getChildFragmentManager()) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** A live event the stand-in does not know: the app shows the server's refusal, and closing it closes the screen. */
    @Test
    public void anUnknownLiveEventShowsTheRefusalAndCloses() throws Exception {
        EventLiveDetailActivity detail = openDetail(9999).get();
        Dialog[] refused = new Dialog[1];
        assertTrue("no refusal shown", runUntil(() -> (refused[0] = ShadowDialog.getLatestDialog()) != null
                && texts(refused[0].getWindow().getDecorView()).contains("Tapılmadı."), 10000));
        find(refused[0].getWindow().getDecorView(), "Bağla").performClick();
        assertTrue("the detail stays open", detail.isFinishing());
    }

    /** Opens the live detail of a soccer event as Utils.openEventDetail does, after the home page has loaded. */
    private static ActivityController<EventLiveDetailActivity> openDetail(int eventId) throws Exception {
        Robolectric.buildActivity(MainActivity.class, splashNext()).setup();
        Bundle extras = new Bundle();
        extras.putInt("event-id", eventId);
        extras.putString("sport-type", "SOCCER");
        return Robolectric.buildActivity(EventLiveDetailActivity.class, new Intent().putExtras(extras)).setup();
    }

    /** The live event's chat tab shows its messages; a guest's message sends them to log in, and once they are back logged in it is sent and comes back from the chat. */
    @Test
    public void theChatTabShowsTheMessagesAndAGuestsMessageIsSentOnceLoggedIn() throws Exception {
        ActivityController<EventLiveDetailActivity> controller = openDetail(1003);
        EventLiveDetailActivity detail = controller.get();
        View decor = detail.getWindow().getDecorView();
        InputRecyclerBinding input = openChat(detail);
        input.searchInput.setText("Qol olacaq!");
        input.clearButton.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals("a guest is not sent to log in", LoginActivity.class.getName(), next.getComponent().getClassName());

        logIn("demo", "Demo1234");
        controller.pause().resume();
        assertTrue("the stand-in's chat did not get it", runUntil(() ->
                server.chat().history(1003).stream().anyMatch(m -> "Qol olacaq!".equals(m.get("c"))), 15000));
        // The resume sends the message and re-reads the chat at once; the chat read again shows it whichever came first.
        controller.pause().resume();
        assertTrue("the message sent after login does not show: " + texts(decor),
                runUntil(() -> texts(decor).contains("Qol olacaq!"), 15000));
        controller.pause().stop().destroy();
    }

    /** Opens the detail's chat tab, once its messages show, and gives the chat's input row. */
    private static InputRecyclerBinding openChat(EventLiveDetailActivity detail) throws Exception {
        View decor = detail.getWindow().getDecorView();
        assertTrue("no chat tab: " + texts(decor), runUntil(() -> find(decor, "Canlı Söhbət") != null, 10000));
        View tab = find(decor, "Canlı Söhbət");
        while (!tab.isClickable()) tab = (View) tab.getParent();
        tab.performClick();
        assertTrue("the chat's messages do not show: " + texts(decor),
                runUntil(() -> texts(decor).contains("Qala hücumdadır!"), 15000));
        LiveChatFragment chat = null;
        for (Fragment page : detail.getSupportFragmentManager().getFragments())
            if (page instanceof LiveChatFragment) chat = (LiveChatFragment) page;
        return DataBindingUtil.getBinding(chat.getBinding().chatView.getChildAt(0));
    }

    /** A member's message sent in the open chat comes back on the chat's socket and shows at once. */
    @Test
    public void aMessageSentWhileLoggedInShowsInTheOpenChat() throws Exception {
        logIn("demo", "Demo1234");
        EventLiveDetailActivity detail = openDetail(1003).get();
        View decor = detail.getWindow().getDecorView();
        InputRecyclerBinding input = openChat(detail);
        assertTrue("the app is not in the event's chat", runUntil(() -> server.chat().listeners(1003) > 0, 10000));
        input.searchInput.setText("Hakim haqlıdır");
        input.clearButton.performClick();
        assertTrue("the sent message does not show: " + texts(decor), runUntil(() -> texts(decor).contains("Hakim haqlıdır"), 15000));
    }
}
