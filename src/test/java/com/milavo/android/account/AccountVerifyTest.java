/*
 * Logs the empty member in, opens the verification screen from the profile screen, and answers the
 * image picker with an image for the front side. Details sent at that point are refused in a
 * dialog, and the server keeps the member IN_PROGRESS. Once the back side is uploaded too, the
 * same details are approved, and the settings list on the notification screen holds one item fewer
 * than before.
 */
package com.milavo.android.account;

import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.milavo.android.AppTestRunner;
import com.milavo.android.R;
import com.milavo.android.StandInTest;
import com.milavo.android.ui.scenes.profile.ProfileMainActivity;
import com.milavo.android.ui.scenes.profile.settings.accountverify.AccountVerifyActivity;
import com.milavo.android.ui.scenes.profile.settings.notification.NotificationPrefActivity;
import com.milavo.android.ui.views.SettingsFilter;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.Accounts;

/** The member uploads both sides of the identity card and sends its details; once approved, the settings list drops the item. */
@RunWith(AppTestRunner.class)
public class AccountVerifyTest extends StandInTest {

    /** Picks an image for a side, as the system's image picker answers, and waits for the upload to show. */
    private static void upload(AccountVerifyActivity screen, int button, String shown) throws InterruptedException {
        screen.findViewById(button).performClick();
        // The click starts the picker for a result; its intent is what the answer below must
        // match.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The URI carries the button's id, so each side gets its own image.
        Uri image = Uri.parse("content://images/id-card-" + button);
        // The shadow resolver hands these bytes to the app when it opens the URI.
        shadowOf(screen.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2}));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        View decor = screen.getWindow().getDecorView();
        // The upload counts as done once the screen shows the text the caller passes for that
        // side.
        assertTrue("no " + shown + ": " + texts(decor), runUntil(() -> texts(decor).contains(shown), 10000));
    }

    private static AccountVerifyActivity open(String user, String password) throws Exception {
        logIn(user, password);
        ProfileMainActivity profile = Robolectric.buildActivity(ProfileMainActivity.class).setup().get();
        // R.id.o7 on the profile screen starts the verification screen; the test rebuilds it from
        // the intent the click started, as the system would.
        profile.findViewById(R.id.o7).performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(AccountVerifyActivity.class.getName(), next.getComponent().getClassName());
        AccountVerifyActivity screen = Robolectric.buildActivity(AccountVerifyActivity.class, next).setup().get();
        // Waits until the screen shows verifyNotStarted, the state it starts from here.
        assertTrue(runUntil(() -> texts(screen.getWindow().getDecorView()).contains(screen.getString(R.string.verifyNotStarted)), 10000));
        return screen;
    }

    /**
     * Fills the four fields with fixed values, all but fin, and submits them.
     */
    private static void details(AccountVerifyActivity screen, String fin) {
        ((EditText) screen.findViewById(R.id.verifySerial)).setText("AA1234567");
        ((EditText) screen.findViewById(R.id.verifyFin)).setText(fin);
        ((EditText) screen.findViewById(R.id.verifyBirthDate)).setText("1990-05-17");
        ((EditText) screen.findViewById(R.id.verifyExpiry)).setText("2030-01-01");
        screen.findViewById(R.id.verifySubmit).performClick();
    }

    @Test
    public void uploadedIdCardApprovesTheMemberAndTheSettingsListDropsTheItem() throws Exception {
        AccountVerifyActivity screen = open(Accounts.EMPTY_USER, Accounts.EMPTY_PASSWORD);
        // The settings list's size before approval, for the comparison at the end.
        int before = Robolectric.buildActivity(NotificationPrefActivity.class).setup().get()
                .<SettingsFilter>findViewById(R.id.settingsFilter).getAdapter().getItemCount();
        upload(screen, R.id.verifyFront, screen.getString(R.string.verifyFrontDone));

        // The details before both sides are in: refused, and the member stays unverified.
        Dialog shown = ShadowDialog.getLatestDialog();
        details(screen, "5ABC12D");
        // The refusal is the first dialog newer than the one captured before sending.
        assertTrue("no refusal shown", runUntil(() -> ShadowDialog.getLatestDialog() != shown && ShadowDialog.getLatestDialog() != null, 10000));
        List<String> refusal = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(refusal.toString().contains("hər iki üzünü"));
        // The refusal is an upload's, not a balance's: it offers no deposit (which left the screen for the deposit one).
        assertFalse("the refusal offers a deposit: " + refusal, refusal.contains(screen.getString(R.string.profileDeposit)));
        // The refusal leaves the server's status unchanged.
        assertEquals("IN_PROGRESS", server.accounts().find(Accounts.EMPTY_USER).approvalStatus);

        upload(screen, R.id.verifyBack, screen.getString(R.string.verifyBackDone));
        // The same details again, now with both sides uploaded.
        details(screen, "5ABC12D");
        View decor = screen.getWindow().getDecorView();
        assertTrue("not approved: " + texts(decor), runUntil(() -> texts(decor).contains(screen.getString(R.string.verifyApproved)), 10000));
        assertEquals("APPROVED", server.accounts().find(Accounts.EMPTY_USER).approvalStatus);

        // A new notification screen builds the list after approval; it should hold one item fewer,
        // the verification one.
        SettingsFilter filter = Robolectric.buildActivity(NotificationPrefActivity.class).setup().get().findViewById(R.id.settingsFilter);
        assertEquals(before - 1, filter.getAdapter().getItemCount());
    }
}
