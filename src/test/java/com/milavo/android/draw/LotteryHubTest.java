package com.milavo.android.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.milavo.android.AppTestRunner;
import com.milavo.android.StandInTest;
import com.milavo.android.start.StartTest;
import com.milavo.android.ui.scenes.keno.homepage.IxnozoHomeActivity;
import com.milavo.android.ui.scenes.main.MainActivity;
import com.milavo.android.ui.scenes.raffle.RaffleMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The lottery hub: the home page's "Lottery" tab opens the hub, which lists the stand-in's draw games. */
@RunWith(AppTestRunner.class)
public class LotteryHubTest extends StandInTest {

    /** Opens the hub the way a user does, from the home page's Lottery tab. */
    static IxnozoHomeActivity openHub() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, StartTest.splashNext()).setup().get();
        View tab = find(main.getWindow().getDecorView(), "Lottery");
        assertNotNull("no Lottery tab on the home page", tab);
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        tab.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(IxnozoHomeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(IxnozoHomeActivity.class, next).setup().get();
    }

    /** Opens the screen of a draw game that a link of the hub names, and checks that it is that screen. */
    static <T extends android.app.Activity> T openByLink(String link, Class<T> screen) throws Exception {
        IxnozoHomeActivity hub = openHub();
        hub.openLink(link, true);
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void lotteryTabShowsTheGamesWithTheirJackpots() throws Exception {
        View decor = openHub().getWindow().getDecorView();
        assertTrue("hub shows no games: " + StartTest.texts(decor), StartTest.runUntil(() -> {
            java.util.List<String> shown = StartTest.texts(decor);
            return shown.contains("100 000 AZN") && shown.contains("250 000 AZN") && shown.contains("5 dəqiqədən bir");
        }, 10000));
    }

    /** The hub's raffle section (shown as the common config enables the raffle): its button opens the raffle. */
    @Test
    public void raffleSectionsButtonOpensTheRaffle() throws Exception {
        IxnozoHomeActivity hub = openHub();
        View decor = hub.getWindow().getDecorView();
        assertTrue("no raffle section: " + StartTest.texts(decor), StartTest.runUntil(() -> find(decor, "Bilet al") != null, 10000));
        assertTrue(StartTest.texts(decor).stream().anyMatch(t -> t.startsWith("1001 Sevinc: Telefon")));
        find(decor, "Bilet al").performClick();
        assertEquals(RaffleMainActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }
}
