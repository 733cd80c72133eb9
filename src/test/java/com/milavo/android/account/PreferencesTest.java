/*
 * Checks the settings screens against the test server after logIn. Each switch test reads a
 * switch, taps it, waits, and checks that no dialog is showing. It then builds a fresh screen to
 * show that the server kept the new state. toggle finds the ToggleButton inside a row, and
 * noErrorShown treats any dialog still showing as an error. The last test taps a settings row by
 * its text and checks which activity starts next.
 */
package com.milavo.android.account;

import static com.milavo.android.start.StartTest.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ToggleButton;

import com.milavo.android.AppTestRunner;
import com.milavo.android.StandInTest;
import com.milavo.android.ui.scenes.profile.settings.SettingsActivity;
import com.milavo.android.ui.scenes.profile.settings.notification.NotificationPrefActivity;
import com.milavo.android.ui.scenes.profile.settings.permission.CommunicationPrefsActivity;
import com.milavo.android.ui.scenes.profile.settings.userinfo.UserInformationActivity;

import app.ui.binding.SettingsBinding3;
import app.ui.binding.SettingsFilterBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The settings menu opens the screen a row names; the communication and notification screens show the member's settings, and a switch tapped is held by the server. */
@RunWith(AppTestRunner.class)
public class PreferencesTest extends StandInTest {

    /**
     * Returns the row itself if it is a toggle, otherwise the first toggle found depth first among
     * its children, or null. Callers use the result directly, so a row without a toggle fails with
     * a NullPointerException.
     */
    private static ToggleButton toggle(android.view.View row) {
        if (row instanceof ToggleButton) return (ToggleButton) row;
        if (!(row instanceof android.view.ViewGroup)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) row).getChildCount(); i++) {
            ToggleButton found = toggle(((android.view.ViewGroup) row).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static void noErrorShown() {
        // Only the latest dialog Robolectric recorded is checked, and it fails the test only while
        // it is still showing.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertFalse("an error dialog shows", shown != null && shown.isShowing());
    }

    @Test
    public void communicationSwitchesShowAndKeepTheMembersSettings() throws Exception {
        logIn("demo", "Demo1234");
        SettingsFilterBinding screen = bindingOf(Robolectric.buildActivity(CommunicationPrefsActivity.class).setup().get().getWindow().getDecorView());
        // The SMS switch starts on for this member. It is polled because the values arrive from
        // the server.
        assertTrue("the member's SMS setting shows OFF", runUntil(() -> toggle(screen.thirdSwitch).isChecked(), 10000));
        toggle(screen.thirdSwitch).performClick();
        // Waits 1.5 seconds so the update request can finish and any error dialog can appear.
        runUntil(() -> false, 1500);
        noErrorShown();

        // A new activity loads the settings from the server again, so what it shows is what was
        // stored.
        SettingsFilterBinding again = bindingOf(Robolectric.buildActivity(CommunicationPrefsActivity.class).setup().get().getWindow().getDecorView());
        assertTrue("e-mail not shown ON", runUntil(() -> toggle(again.secondSwitch).isChecked(), 10000));
        // The e-mail switch is awaited first, so loading is done before the SMS switch is read.
        assertFalse("the SMS switched off was not kept", toggle(again.thirdSwitch).isChecked());
    }

    @Test
    public void notificationSwitchTappedIsKept() throws Exception {
        logIn("demo", "Demo1234");
        SettingsBinding3 screen = bindingOf(Robolectric.buildActivity(NotificationPrefActivity.class).setup().get().getWindow().getDecorView());
        assertTrue(runUntil(() -> toggle(screen.switchThree).isChecked(), 10000));
        // Read only after the third switch showed as on, so the loaded state is already in place.
        assertFalse(toggle(screen.switchSix).isChecked());
        toggle(screen.switchSix).performClick();
        runUntil(() -> false, 1500);
        noErrorShown();

        SettingsBinding3 again = bindingOf(Robolectric.buildActivity(NotificationPrefActivity.class).setup().get().getWindow().getDecorView());
        assertTrue("the night notifications switched on were not kept", runUntil(() -> toggle(again.switchSix).isChecked(), 10000));
    }

    @Test
    public void settingsRowOpensTheScreenItNames() throws Exception {
        logIn("demo", "Demo1234");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings.getWindow().getDecorView(), "User information");
        // The row starts the user information screen, which Robolectric records as the next
        // started activity.
        assertEquals(UserInformationActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
