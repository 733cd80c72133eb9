/*
 * Checks the log screen against the shared static list SharedLists.listOne. The test adds two
 * lines, opens LogActivity and expects the screen to show them joined, each ending with a newline.
 * It then taps the title's view and expects a chooser that wraps a share intent carrying the same
 * joined text.
 */
package com.milavo.android.shell;

import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.milavo.android.AppTestRunner;
import com.milavo.android.R;
import com.milavo.android.ui.scenes.LogActivity;
import com.milavo.android.utils.helpers.SharedLists;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The log screen shows the kept log lines, one a line, and shares them from its title. */
@RunWith(AppTestRunner.class)
public class LogScreenTest {

    @Test
    @SuppressWarnings("unchecked")
    public void logScreenShowsTheLogAndSharesIt() throws Exception {
        // The list is static, so lines added here are the ones the activity reads when it is
        // created.
        SharedLists.listOne.add("GET /config/ANDROID 200");
        SharedLists.listOne.add("GET /banner/list 200");
        LogActivity log = Robolectric.buildActivity(LogActivity.class).setup().get();
        assertTrue(texts(log.getWindow().getDecorView()).contains("GET /config/ANDROID 200\nGET /banner/list 200\n"));

        log.findViewById(R.id.X1).performClick();
        Intent chooser = shadowOf(log).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the intent it offers to share as its EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("GET /config/ANDROID 200\nGET /banner/list 200\n", share.getStringExtra(Intent.EXTRA_TEXT));
        // The static list outlives this test, so it is emptied for tests run after it in the same
        // process.
        SharedLists.listOne.clear();
    }
}
