package com.milavo.android.social;

import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.ui.binding.SettingsSwitchesBinding;

import com.milavo.android.AppTestRunner;
import com.milavo.android.StandInTest;
import com.milavo.android.ui.scenes.profile.settings.social.SocialPrefActivity;
import com.milavo.android.ui.scenes.social.notification.SocialProfileNotificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import standin.Accounts;

/** Jobs 38-42: the social arena against the stand-in's members, posts, follows and notifications. */
@RunWith(AppTestRunner.class)
public class SocialTest extends StandInTest {

    static Accounts.Account member(String name) {
        return server.accounts().find(name);
    }

    /** Job 41: a member who followed shows in the notifications; its follow button follows back and unfollows. */
    @Test
    public void notificationsListAFollowerWhoCanBeFollowedBack() throws Exception {
        logIn("demo", "Demo1234");
        server.social().follow(member("bos"), String.valueOf(member("demo").id), true);
        View decor = Robolectric.buildActivity(SocialProfileNotificationActivity.class).setup().get().getWindow().getDecorView();
        assertTrue("no notification: " + texts(decor), runUntil(() -> texts(decor).contains("bos"), 10000));

        find(decor, "Follow").performClick();
        assertTrue("not followed back", runUntil(() -> server.social().follows(member("demo"), member("bos")), 10000));
        find(decor, "Unfollow").performClick();
        assertTrue("still followed", runUntil(() -> !server.social().follows(member("demo"), member("bos")), 10000));
    }

    /** Job 42: a switch of the social preferences changes what the stand-in holds for the member. */
    @Test
    public void preferenceChangedInSettingsIsHeldByTheStandIn() throws Exception {
        logIn("demo", "Demo1234");
        SocialPrefActivity prefs = Robolectric.buildActivity(SocialPrefActivity.class).setup().get();
        SettingsSwitchesBinding screen = bindingOf(prefs.getWindow().getDecorView());
        assertTrue("preferences not loaded", runUntil(() -> screen.mboundView1.getChecked(), 10000));
        screen.mboundView3.binding.toggleButton.performClick();
        assertTrue("preference not sent", runUntil(() -> Boolean.FALSE.equals(
                server.social().preferences.get(member("demo").id).get("sc")), 10000));
        assertEquals(true, server.social().preferences.get(member("demo").id).get("cca"));
    }
}
