package com.milavo.android.shell;

import static com.milavo.android.start.StartTest.runUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.milavo.android.AppTestRunner;
import com.milavo.android.StandInTest;
import com.milavo.android.ui.scenes.campaigns.CampaignsActivity;
import com.milavo.android.ui.scenes.history.HistoryActivity;
import com.milavo.android.ui.scenes.main.MainActivity;
import com.milavo.android.ui.scenes.social.profile.SocialProfileActivity;
import com.milavo.android.ui.scenes.splash.SplashActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A link that starts the app opens the home page, then the screen the link names. */
@RunWith(AppTestRunner.class)
public class DeepLinkTest extends StandInTest {

    /** Starts the app with the intent, as the system does, and returns the screens it opens, in order. */
    static List<Intent> opened(Intent launch) throws InterruptedException {
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        List<Intent> opened = new ArrayList<>();
        runUntil(() -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) opened.add(next);
            return !opened.isEmpty();
        }, 30000);
        runUntil(() -> false, 300);
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) opened.add(next);
        return opened;
    }

    /** The screens a link opens. */
    private static Set<String> open(String link) throws InterruptedException {
        Set<String> screens = new HashSet<>();
        for (Intent next : opened(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName("com.milavo.android", SplashActivity.class.getName())))
            screens.add(next.getComponent().getClassName());
        return screens;
    }

    @Test
    public void linksOfDifferentKindsOpenTheirScreens() throws Exception {
        assertEquals(Set.of(MainActivity.class.getName(), HistoryActivity.class.getName()),
                open("https://www.portal.example/hesabim/hesab-emeliyyatlarim"));
        assertEquals(Set.of(MainActivity.class.getName(), CampaignsActivity.class.getName()),
                open("https://www.portal.example/kampaniyalar/ilk-depozit-bonusu"));
        // A profile link without a member's id opens the member's own arena profile.
        assertEquals(Set.of(MainActivity.class.getName(), SocialProfileActivity.class.getName()),
                open("https://www.portal.example/misli-arena/profil"));
    }

    /** Logged out, Splash goes on once (not again when the member's details it does not load fail), so the link's screen opens once. */
    @Test
    public void aLinkOpensTheHomePageAndItsScreenOnce() throws Exception {
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.portal.example/kampaniyalar/ilk-depozit-bonusu"))
                .setClassName("com.milavo.android", SplashActivity.class.getName())).setup();
        List<String> opened = new ArrayList<>();
        // A second round would start 1.8 s after the first: watch well past it.
        runUntil(() -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) opened.add(next.getComponent().getClassName());
            return opened.size() > 2;
        }, 8000);
        opened.sort(null);
        assertEquals(List.of(CampaignsActivity.class.getName(), MainActivity.class.getName()), opened);
    }

    @Test
    public void anUnknownLinkLeavesTheAppOnTheHomePage() throws Exception {
        assertEquals(Set.of(MainActivity.class.getName()), open("https://www.portal.example/yoxdur/sehife"));
    }
}
