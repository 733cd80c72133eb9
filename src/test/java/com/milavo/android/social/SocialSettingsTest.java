/*
 * Drives the social settings and picture screens for the logged-in member "demo" and checks what
 * the test server ends up holding for that member. The first test opens settings from the member's
 * own profile, changes a switch and the nickname, saves, then puts the server's preferences and
 * nickname back in a finally block so later tests start from the same values. The picture tests go
 * through the picture sheet: one picks a ready avatar, one returns a camera photo through the crop
 * sheet, and the last uses the separate profile photo screen. Each save is checked on the server's
 * photos map, keyed by the account id.
 */
package com.milavo.android.social;

import static com.milavo.android.start.StartTest.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.core.databinding.SocialProfilePhotoBinding;
import app.resources3.ResourceIds;
import app.social4.AvatarAdapter;
import app.ui.binding.ContainerListBinding;
import app.ui.binding.CouponBarBinding;
import app.ui.binding.CouponScreenBinding;
import app.ui.binding.CropDialogBinding;
import app.ui.binding.SettingsBinding;

import com.milavo.android.AppTestRunner;
import com.milavo.android.StandInTest;
import com.milavo.android.ui.scenes.social.profile.SocialProfileActivity;
import com.milavo.android.ui.scenes.social.profilephoto.SocialProfilePhotoActivity;
import com.milavo.android.ui.scenes.social.settings.SocialSettingsActivity;
import com.milavo.android.ui.views.bottomsheets.avatar.AvatarBottomSheetDialogFragment;
import com.milavo.android.ui.views.bottomsheets.avatar.ImageCropBottomSheet;
import com.milavo.android.ui.views.bottomsheets.avatar.SelectAvatarBottomSheet;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.Accounts;

/** The member's social settings, opened from the member's own profile, load from and save to the stand-in. */
@RunWith(AppTestRunner.class)
public class SocialSettingsTest extends StandInTest {

    @Test
    public void nicknameAndCouponVisibilitySavedInSettingsAreHeldByTheStandIn() throws Exception {
        // All four tests work on the "demo" account, and its server-side id keys the preferences,
        // nicknames and photos maps read later.
        logIn("demo", "Demo1234");
        Accounts.Account demo = server.accounts().find("demo");
        // Passing the member's own number as "userId" opens their own profile, the one whose
        // primary button leads to settings.
        Intent own = new Intent().putExtra("userId", demo.memberNo);
        SocialProfileActivity profile = Robolectric.buildActivity(SocialProfileActivity.class, own).setup().get();
        ((CouponScreenBinding) bindingOf(profile.getWindow().getDecorView())).primaryButton.performClick();
        Intent open = shadowOf(profile).getNextStartedActivity();
        assertNotNull("settings not opened", open);
        assertEquals(SocialSettingsActivity.class.getName(), open.getComponent().getClassName());

        SocialSettingsActivity settings = Robolectric.buildActivity(SocialSettingsActivity.class, open).setup().get();
        SettingsBinding screen = bindingOf(settings.getWindow().getDecorView());
        // Settings count as loaded once the nickname field shows "demo" and the notification
        // switch is on; both come from the server, so the wait is up to 10 seconds.
        assertTrue("settings not loaded", runUntil(() -> "demo".equals(String.valueOf(screen.inputField.getText()))
                && screen.notificationSwitch.getChecked(), 10000));
        // The push switch starts off; the click below turns it on.
        assertEquals(false, screen.pushSwitch.getChecked());

        // The click goes to the switch's inner toggle button, the view that takes the tap.
        screen.pushSwitch.binding.toggleButton.performClick();
        screen.inputField.setText("demoArena");
        // Advancing the main looper a second lets UI work posted by the toggle and the text change
        // run before the save is pressed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        try {
            screen.saveButton.performClick();
            // The wait is on "sc" turning false on the server, the key the toggled switch changes;
            // the nickname and the "cca" key are checked once it has.
            assertTrue("settings not saved", runUntil(() -> Boolean.FALSE.equals(
                    server.social().preferences.get(demo.id).get("sc")), 10000));
            assertEquals("demoArena", server.social().nicknames.get(demo.id));
            // "cca" is expected to keep the value true, so the save must not reset switches that
            // were left alone.
            assertEquals(true, server.social().preferences.get(demo.id).get("cca"));
        } finally {
            // Puts "sc" back to true and drops the nickname even when an assertion failed, so the
            // next tests see the starting values; computeIfPresent leaves things alone if the
            // member has no preferences entry.
            server.social().preferences.computeIfPresent(demo.id, (id, held) -> { held.put("sc", true); return held; });
            server.social().nicknames.remove(demo.id);
        }
    }

    /** A ready avatar picked through the picture sheet and saved becomes the member's picture. */
    @Test
    public void readyAvatarPickedAndSavedBecomesTheMembersPicture() throws Exception {
        logIn("demo", "Demo1234");
        Accounts.Account demo = server.accounts().find("demo");
        SocialSettingsActivity settings = Robolectric.buildActivity(SocialSettingsActivity.class).setup().get();
        SettingsBinding screen = bindingOf(settings.getWindow().getDecorView());
        // Only the nickname is awaited here, since this test does not touch the switches.
        assertTrue("settings not loaded", runUntil(() -> "demo".equals(String.valueOf(screen.inputField.getText())), 10000));

        // The title text is what opens the picture sheet, found below by its fragment tag.
        screen.titleText.performClick();
        AvatarBottomSheetDialogFragment[] sheet = new AvatarBottomSheetDialogFragment[1];
        // The sheet counts as open once its fragment is added under the tag and its view has been
        // created; before that its binding cannot be used.
        assertTrue("no picture sheet", runUntil(() -> (sheet[0] = (AvatarBottomSheetDialogFragment) settings.getSupportFragmentManager()
                .findFragmentByTag("AvatarBottomSheetDialogFragment")) != null && sheet[0].getView() != null, 10000));
        ((CouponBarBinding) sheet[0].binding).infoLayout.performClick();
        SelectAvatarBottomSheet[] select = new SelectAvatarBottomSheet[1];
        // The wait also needs the row at position 1 bound, since that row is clicked next and
        // findViewHolderForAdapterPosition returns null until it is laid out.
        assertTrue("no ready avatars", runUntil(() -> (select[0] = (SelectAvatarBottomSheet) settings.getSupportFragmentManager()
                .findFragmentByTag("SelectAvatarBottomSheet")) != null && select[0].getView() != null
                && ((ContainerListBinding) select[0].binding).recyclerView.findViewHolderForAdapterPosition(1) != null, 10000));
        RecyclerView avatars = ((ContainerListBinding) select[0].binding).recyclerView;
        // Three ready avatars are listed; position 1 is the second.
        assertEquals(3, avatars.getAdapter().getItemCount());
        ((AvatarAdapter.AvatarViewHolder) avatars.findViewHolderForAdapterPosition(1)).getBinding().cardView.performClick();
        ((ContainerListBinding) select[0].binding).button.performClick();

        // Advancing the main looper lets the sheets close and the pick reach the settings screen
        // before it is saved.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        screen.saveButton.performClick();
        // Position 1 is expected to be stored as "avatar/2.png": list positions count from 0 and
        // the file names from 1.
        assertTrue("picture not held", runUntil(() -> "avatar/2.png".equals(server.social().photos.get(demo.id)), 10000));
    }

    /** A photo taken for the picture, cropped and saved, is held by the stand-in for review, which the screen tells. */
    @Test
    public void photoTakenAndSavedIsHeldForReview() throws Exception {
        logIn("demo", "Demo1234");
        Accounts.Account demo = server.accounts().find("demo");
        // Camera permission is granted so that tapping the camera option starts the capture rather
        // than asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SocialSettingsActivity settings = Robolectric.buildActivity(SocialSettingsActivity.class).setup().get();
        SettingsBinding screen = bindingOf(settings.getWindow().getDecorView());
        assertTrue("settings not loaded", runUntil(() -> "demo".equals(String.valueOf(screen.inputField.getText())), 10000));

        screen.titleText.performClick();
        AvatarBottomSheetDialogFragment[] sheet = new AvatarBottomSheetDialogFragment[1];
        assertTrue("no picture sheet", runUntil(() -> (sheet[0] = (AvatarBottomSheetDialogFragment) settings.getSupportFragmentManager()
                .findFragmentByTag("AvatarBottomSheetDialogFragment")) != null && sheet[0].getView() != null, 10000));
        ((CouponBarBinding) sheet[0].binding).footerLayout.performClick();
        // The camera is started for a result; the shadow records the intent without running any
        // camera.
        Intent camera = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A 40 by 40 red bitmap takes the place of the camera's picture; it is returned in the
        // "data" extra, where ACTION_IMAGE_CAPTURE puts a small picture.
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        shadowOf(settings).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));

        ImageCropBottomSheet[] crop = new ImageCropBottomSheet[1];
        // The crop sheet is awaited until its zoom image has a width above 0, meaning the photo
        // view has been laid out.
        assertTrue("no crop sheet", runUntil(() -> (crop[0] = (ImageCropBottomSheet) settings.getSupportFragmentManager()
                .findFragmentByTag("ImageCropBottomSheet")) != null && crop[0].getView() != null
                && ((CropDialogBinding) crop[0].binding).zoomImage.getWidth() > 0, 10000));
        ((CropDialogBinding) crop[0].binding).cancelButton.performClick();
        // The sheet is closed with its cancel button, and the save below is still expected to
        // reach the server with the taken photo.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        screen.saveButton.performClick();
        // An uploaded photo is expected under "upload/" plus the account id plus ".png", unlike
        // the numbered ready avatars.
        assertTrue("picture not held", runUntil(() -> ("upload/" + demo.id + ".png").equals(server.social().photos.get(demo.id)), 10000));
        // After the save the card is shown with the review message, set as the screen's empty
        // text.
        assertTrue("review not told", runUntil(() -> screen.cardView.getVisibility() == View.VISIBLE
                && "Şəkliniz yoxlanılır.".equals(screen.emptyText.getText().toString()), 10000));
    }

    /** The profile photo screen (nothing opens it): a photo picked from its list and saved becomes the member's picture. */
    @Test
    public void photoPickedOnThePhotoScreenBecomesTheMembersPicture() throws Exception {
        logIn("demo", "Demo1234");
        Accounts.Account demo = server.accounts().find("demo");
        SocialProfilePhotoActivity photos = Robolectric.buildActivity(SocialProfilePhotoActivity.class).setup().get();
        SocialProfilePhotoBinding screen = bindingOf(photos.getWindow().getDecorView());
        // Waiting for position 2 to be bound makes sure the third photo can be clicked.
        assertTrue("no photos listed", runUntil(() -> screen.recyclerView.findViewHolderForAdapterPosition(2) != null, 10000));
        // Save stays disabled until a photo is picked.
        assertEquals(false, screen.buttonSave.isEnabled());
        ((AvatarAdapter.AvatarViewHolder) screen.recyclerView.findViewHolderForAdapterPosition(2)).getBinding().cardView.performClick();
        screen.buttonSave.performClick();
        // Position 2 is expected to be stored as "avatar/3.png", following the same count as the
        // ready avatars.
        assertTrue("picture not held", runUntil(() -> "avatar/3.png".equals(server.social().photos.get(demo.id)), 10000));
        Dialog[] result = new Dialog[1];
        // The result dialog is told apart from any other shown dialog by carrying the positive
        // button view; the first such showing dialog is taken.
        assertTrue("no result shown", runUntil(() -> (result[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && d.findViewById(ResourceIds.dialogPositiveButton) != null).findFirst().orElse(null)) != null, 10000));
        // Confirming the dialog is what finishes the screen, with RESULT_OK as its result.
        result[0].findViewById(ResourceIds.dialogPositiveButton).performClick();
        assertTrue(photos.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(photos).getResultCode());
    }
}
