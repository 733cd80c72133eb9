/*
 * Checks that a forced release published on the server makes Splash route to the update screen,
 * which shows the version and hides its close button, and that its action button downloads the APK
 * and starts an install. The download test first prepares shared storage and free space, taps the
 * button, grants the permission request by calling onRequestPermissionsResult directly, then
 * drains started activities until a view intent appears.
 */
package com.milavo.android.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;

import com.milavo.android.AppTestRunner;
import com.milavo.android.R;
import com.milavo.android.StandInTest;
import com.milavo.android.start.StartTest;
import com.milavo.android.ui.scenes.updateapp.UpdateAppActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.ButtonProgressBinding;
import app.update.ApkDownloadViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** The app update: a forced release in the server's config makes Splash open the update screen. */
@RunWith(AppTestRunner.class)
public class UpdateAppTest extends StandInTest {

    @Test
    public void forcedReleaseInTheConfigOpensTheUpdateScreen() throws Exception {
        server.publishRelease(1400, "3.2.0", true);
        // splashNext waits for the screen Splash starts; with a forced release it must be the
        // update screen, not the home page.
        Intent next = StartTest.splashNext();
        assertEquals(UpdateAppActivity.class.getName(), next.getComponent().getClassName());

        UpdateAppActivity update = Robolectric.buildActivity(UpdateAppActivity.class, next).setup().get();
        List<String> texts = StartTest.texts(update.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("An update is required") && texts.contains("Version 3.2.0 is ready to install."));
        // A forced update can't be dismissed.
        assertEquals(View.GONE, update.findViewById(R.id.downloadCloseButton).getVisibility());
    }

    @Test
    public void forcedUpdateDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        server.publishRelease(1400, "3.2.0", true);
        UpdateAppActivity update = Robolectric.buildActivity(UpdateAppActivity.class, StartTest.splashNext()).setup().get();
        // A device's shared storage holds its Download folder and reports free space; Robolectric's
        // has neither until told.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Makes the Download folder's parent the storage root, so the app finds the folder where a
        // device keeps it.
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        // Sets the total, free and available block counts, so a free-space check sees room.
        ShadowStatFs.registerStats(downloads, 100_000, 50_000, 50_000);
        StandInTest.<ButtonProgressBinding>bindingOf(update.getWindow().getDecorView()).actionButton.performClick();
        // The tap asks for the storage permission, and the member grants it.
        ShadowActivity.PermissionsRequest asked = shadowOf(update).getLastRequestedPermission();
        // Robolectric records the request without a dialog, so the grant is delivered by hand with
        // the same request code.
        update.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});

        Intent[] install = new Intent[1];
        StartTest.runUntil(() -> {
            // Each call consumes one started intent, so the loop drains all of them and keeps an
            // ACTION_VIEW one; polling ends when one is found or after 15 s.
            for (Intent next; (next = shadowOf(update).getNextStartedActivity()) != null; )
                if (Intent.ACTION_VIEW.equals(next.getAction())) install[0] = next;
            return install[0] != null;
        }, 15000);
        // On failure, the activity-scoped view model's status text shows where the download
        // stopped.
        assertTrue("the download reached no install step: " + new ViewModelProvider(update).get(ApkDownloadViewModel.class).getStatusText().getValue(),
                install[0] != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("com.milavo.android.provider", install[0].getData().getAuthority());
        byte[] apk = Files.readAllBytes(new File(downloads, "SampleAPK/sample_android-3.2.0.apk").toPath());
        // An APK is a ZIP archive, whose first bytes are 'P' and 'K'.
        assertTrue(apk.length > 4 && apk[0] == 'P' && apk[1] == 'K');
    }
}
