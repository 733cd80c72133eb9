/*
 * Logs in, then opens each account screen and walks its view tree from the decor view, collecting
 * every visible control that shows no text or hint. The test fails with the screen's name and the
 * list it collected. hasWord decides whether a view, or any visible view under it, carries a word.
 * wordless stops at the first control it finds, so a wordless button is reported once and not
 * again for its children.
 */
package com.milavo.android.account;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.milavo.android.AppTestRunner;
import com.milavo.android.StandInTest;
import com.milavo.android.ui.scenes.login.LoginActivity;
import com.milavo.android.ui.scenes.login.changepassword.ChangePasswordActivity;
import com.milavo.android.ui.scenes.login.forgotpassword.ForgotPasswordActivity;
import com.milavo.android.ui.scenes.profile.ProfileMainActivity;
import com.milavo.android.ui.scenes.profile.contact.ContactActivity;
import com.milavo.android.ui.scenes.profile.promocode.PromocodeActivity;
import com.milavo.android.ui.scenes.profile.settings.SettingsActivity;
import com.milavo.android.ui.scenes.profile.settings.notification.NotificationPrefActivity;
import com.milavo.android.ui.scenes.profile.settings.permission.CommunicationPrefsActivity;
import com.milavo.android.ui.scenes.register.RegisterActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The account screens as a member sees them: each control a user taps and each input shows a word or hint. */
@RunWith(AppTestRunner.class)
public class AccountWordsTest extends StandInTest {

    /**
     * A TextView counts when its text is not empty, and an EditText also counts when it has a
     * hint. A group counts when any visible child has a word or is an ImageView, so an icon-only
     * button passes. Example: a FrameLayout holding a visible ImageView returns true, but returns
     * false once that image is GONE.
     */
    private static boolean hasWord(View v) {
        if (v instanceof TextView && (((TextView) v).getText().length() > 0
                || v instanceof EditText && ((TextView) v).getHint() != null && ((TextView) v).getHint().length() > 0)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View child = ((ViewGroup) v).getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && (hasWord(child) || child instanceof ImageView)) return true;
            }
        }
        return false;
    }

    /** The ids of the shown controls under v (icons aside) that show no word. */
    private static void wordless(View v, List<String> out) {
        // Hidden views and everything under them are skipped. ImageView and its subclasses are
        // never reported, because they count as icons.
        if (v.getVisibility() != View.VISIBLE || v instanceof ImageView) return;
        // A clickable view, text input or checkable button is judged here and not descended into.
        // So the children of a control never produce a second entry.
        if ((v.hasOnClickListeners() || v instanceof EditText || v instanceof CompoundButton) && !hasWord(v)) {
            // A view without an id is reported by its class name, since getResourceEntryName needs
            // a real resource id.
            out.add(v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId()));
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wordless(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void accountScreensShowAWordOnEachControl() throws Exception {
        // The member screens need a session, so the login and registration screens are also
        // checked while signed in.
        logIn("demo", "Demo1234");
        for (Class<? extends Activity> screen : List.of(ProfileMainActivity.class, SettingsActivity.class,
                NotificationPrefActivity.class, CommunicationPrefsActivity.class, ChangePasswordActivity.class,
                PromocodeActivity.class, ContactActivity.class, LoginActivity.class, RegisterActivity.class,
                ForgotPasswordActivity.class)) {
            // setup takes the activity through create, start, resume and visible, so its views are
            // attached before the walk.
            Activity shown = Robolectric.buildActivity(screen).setup().get();
            List<String> mute = new ArrayList<>();
            wordless(shown.getWindow().getDecorView(), mute);
            // The message names every wordless control of the screen, so one run shows all of
            // them.
            assertTrue(screen.getSimpleName() + " has controls with no word: " + mute, mute.isEmpty());
        }
    }
}
