package com.milavo.android.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.milavo.android.AppTestRunner;
import com.milavo.android.R;
import com.milavo.android.StandInTest;
import com.milavo.android.start.StartTest;
import com.milavo.android.ui.scenes.updateapp.UpdateAppActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The app update job: a forced release in the server's config makes Splash open the update screen. */
@RunWith(AppTestRunner.class)
public class UpdateAppTest extends StandInTest {

    @Test
    public void forcedReleaseInTheConfigOpensTheUpdateScreen() throws Exception {
        server.publishRelease(1400, "3.2.0", true);
        Intent next = StartTest.splashNext();
        assertEquals(UpdateAppActivity.class.getName(), next.getComponent().getClassName());

        UpdateAppActivity update = Robolectric.buildActivity(UpdateAppActivity.class, next).setup().get();
        List<String> texts = StartTest.texts(update.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("An update is required") && texts.contains("Version 3.2.0 is ready to install."));
        // A forced update can't be dismissed.
        assertEquals(View.GONE, update.findViewById(R.id.downloadCloseButton).getVisibility());
    }
}
