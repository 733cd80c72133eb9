/*
 * Opens a coupon shared on the arena by its web link, the way an outside app would, and checks
 * what the detail screen shows. openShared starts the splash screen with the link and follows the
 * app's started activities until the shared coupon detail appears, then builds that screen. Two
 * tests read a coupon the test server already holds, and the third passes an id the server does
 * not know and expects its refusal in a dialog.
 */
package com.milavo.android.social;

import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.milavo.android.AppTestRunner;
import com.milavo.android.StandInTest;
import com.milavo.android.ui.scenes.coupons.socialshareddetail.SocialSharedDetailActivity;
import com.milavo.android.ui.scenes.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A coupon a member shared on the arena, opened by its link, shows its author, picks, stake and possible win. */
@RunWith(AppTestRunner.class)
public class SocialSharedTest extends StandInTest {

    /** Starts the app with the arena coupon's link and opens the screen the link leads to. */
    private static Activity openShared(String couponId) throws Exception {
        // An ACTION_VIEW intent with the share link, sent to the splash screen as a link tap would
        // be; the coupon id is the last path segment.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.portal.example/paylasilan-kupon/misli-arena/" + couponId))
                .setClassName("com.milavo.android", SplashActivity.class.getName());
        // Setting up the splash screen is what starts the app's path towards the screen the link
        // names.
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        Intent[] detail = new Intent[1];
        runUntil(() -> {
            // Each poll drains the application's started activities until the detail screen turns
            // up or the queue is empty, skipping the screens started on the way; it then stops
            // taking intents.
            for (Intent i; detail[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
                if (i.getComponent().getClassName().equals(SocialSharedDetailActivity.class.getName())) detail[0] = i;
            return detail[0] != null;
        }, 30000);
        assertNotNull("the link opened no shared arena coupon", detail[0]);
        // The detail screen is built from the captured intent, so it gets the coupon id the app
        // derived from the link.
        return Robolectric.buildActivity(SocialSharedDetailActivity.class, detail[0]).setup().get();
    }

    @Test
    public void aSharedArenaCouponShowsItsAuthorAndPicks() throws Exception {
        // The first coupon the stand-in's arena holds, shared by member "bos".
        String id = server.social().posts.get(server.social().posts.size() - 1).id;
        View decor = openShared(id).getWindow().getDecorView();
        assertTrue("no author: " + texts(decor), runUntil(() -> find(decor, "bos") != null, 10000));
        assertTrue(texts(decor).toString(), runUntil(() -> find(decor, "Qarabağ - Neftçi") != null
                && find(decor, "Sabah - Zirə") != null, 10000));
    }

    @Test
    public void aSharedArenaCouponShowsItsStakeAndPossibleWin() throws Exception {
        // The first coupon the stand-in's arena holds: 10 AZN played at a total odd of 3.4.
        String id = server.social().posts.get(server.social().posts.size() - 1).id;
        View decor = openShared(id).getWindow().getDecorView();
        // Amounts are written with a decimal comma: the stake shows as "10,00 AZN" and the win as
        // 10 × 3.4 = 34, written "34,00 AZN".
        assertTrue(texts(decor).toString(), runUntil(() -> find(decor, "10,00 AZN") != null
                && find(decor, "Possible win 34,00 AZN") != null, 10000));
    }

    @Test
    public void anUnknownArenaCouponShowsTheServersRefusal() throws Exception {
        // Id "1" is expected to be unknown to the server, which answers with a refusal shown in a
        // dialog.
        openShared("1");
        // The latest dialog's texts are searched for the refusal message; any text containing it
        // passes.
        assertTrue("no refusal shown", runUntil(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog()
                .getWindow().getDecorView()).stream().anyMatch(t -> t.contains("Kupon tapılmadı")), 10000));
    }
}
