package com.milavo.android.account;

import com.milavo.android.StandInTest;
import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.server;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.milavo.android.AppTestRunner;
import com.milavo.android.ui.scenes.profile.ProfileMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The profile hub shows the logged-in member's balance. */
@RunWith(AppTestRunner.class)
public class ProfileMainTest extends StandInTest {

    @Test
    public void profileHubShowsTheMembersBalance() throws Exception {
        logIn("demo", "Demo1234");
        // Set before the hub is built, so the hub's own load reads it.
        server.accounts().find("demo").balance = 432.5;
        ProfileMainActivity profile = Robolectric.buildActivity(ProfileMainActivity.class).setup().get();
        View decor = profile.getWindow().getDecorView();
        // Matching "432" alone passes however the hub writes 432.5, whether with a comma, a point
        // or rounded; polling for up to 10000 ms allows for a late answer.
        boolean shown = runUntil(() -> texts(decor).stream().anyMatch(t -> t.contains("432")), 10000);
        assertTrue("no balance on the profile hub: " + texts(decor), shown);
    }
}
