/*
 * Drives the experts screen under Robolectric after a home-page launch has loaded the sportsbook
 * config, then checks what the screen shows by the texts in its window. startScreen is the shared
 * entry point: it sets up MainActivity, waits for VeldeRioManager's config and only then builds
 * AuthorsMainPageActivity. openScreen unwraps the activity, while the rotation test keeps the
 * controller so it can recreate the screen. Tests switch tabs, pick an author from the header's
 * dialog and follow the bet slip through the activities the screen starts and CouponManager's
 * couponEvents.
 */
package com.milavo.android.sportsbook;

import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.splashNext;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import app.ui.binding.MainHeaderBinding;

import com.milavo.android.AppTestRunner;
import com.milavo.android.StandInTest;
import com.milavo.android.ui.scenes.authors.screen.AuthorsMainPageActivity;
import com.milavo.android.ui.scenes.confirmcoupon.ConfirmCouponActivity;
import com.milavo.android.ui.scenes.main.MainActivity;
import com.milavo.android.utils.manager.CouponManager;
import com.milavo.android.utils.manager.VeldeRioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The experts screen shows the stand-in's authors, their comments and their coupons. */
@RunWith(AppTestRunner.class)
public class AuthorsTest extends StandInTest {

    /** Opens the experts screen after the home page, which loads the sportsbook's config, as the app's link does. */
    private static AuthorsMainPageActivity openScreen() throws Exception {
        return startScreen().get();
    }

    /**
     * Returns the controller rather than the activity so a caller can recreate it; the config wait
     * sits between the two builds so the experts screen is only created once the config is
     * present.
     */
    private static ActivityController<AuthorsMainPageActivity> startScreen() throws Exception {
        Robolectric.buildActivity(MainActivity.class, splashNext()).setup();
        // A false result from runUntil fails the test with the message instead of building the
        // screen without a config.
        assertTrue("no sportsbook config", runUntil(() -> VeldeRioManager.getInstance().getConfig() != null, 10000));
        return Robolectric.buildActivity(AuthorsMainPageActivity.class).setup();
    }

    @Test
    public void theFirstAuthorsCommentsAndCouponsShow() throws Exception {
        AuthorsMainPageActivity screen = openScreen();
        View decor = screen.getWindow().getDecorView();
        assertTrue("no author or comment: " + texts(decor), runUntil(() -> texts(decor).contains("Elvin Məmmədov")
                && texts(decor).contains("Ev sahibləri son beş oyunda məğlub olmayıb."), 10000));
        // The coupons tab lists the author's open coupon, played 14 times.
        MainHeaderBinding header = bindingOf(decor);
        // Index 1 is the coupons tab, as the coupon text awaited next confirms.
        header.tabLayout.getTabAt(1).select();
        assertTrue("no coupon: " + texts(decor), runUntil(() -> texts(decor).contains("14 dəfə oynandı"), 10000));
    }

    @Test
    public void theTurnedScreenStillShowsTheComments() throws Exception {
        ActivityController<AuthorsMainPageActivity> screen = startScreen();
        View before = screen.get().getWindow().getDecorView();
        assertTrue("no comment: " + texts(before), runUntil(() -> texts(before).contains("Ev sahibləri son beş oyunda məğlub olmayıb."), 10000));
        // recreate destroys the activity and builds a new one, as on rotation, so the decor view
        // is fetched again from the new instance rather than reusing before.
        screen.recreate();
        View decor = screen.get().getWindow().getDecorView();
        assertTrue("no comment once turned: " + texts(decor), runUntil(() -> texts(decor).contains("Ev sahibləri son beş oyunda məğlub olmayıb."), 10000));
    }

    /** Playing the second author's coupon, whose events the home page has not loaded, opens the bet slip with both picks. */
    @Test
    public void playingACouponOpensTheSlipWithItsPicks() throws Exception {
        AuthorsMainPageActivity screen = openScreen();
        View decor = screen.getWindow().getDecorView();
        MainHeaderBinding header = bindingOf(decor);
        header.tabLayout.getTabAt(1).select();
        assertTrue("no coupon: " + texts(decor), runUntil(() -> texts(decor).contains("14 dəfə oynandı"), 10000));
        // The header card opens a dialog listing authors; the wait checks that the newest dialog
        // already holds the second author before clicking her name.
        header.cardView.performClick();
        assertTrue("no author list", runUntil(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Aysel Quliyeva") != null, 10000));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Aysel Quliyeva");
        // Her coupon is told apart from the first author's by its play count.
        assertTrue("no coupon: " + texts(decor), runUntil(() -> texts(decor).contains("3 dəfə oynandı"), 10000));
        // Drains every activity started so far, so the one awaited below can only come from
        // playing the coupon.
        while (shadowOf(screen).getNextStartedActivity() != null) { }
        click(decor, "Oyna");
        // Confirms the dialog that playing opens.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Bəli");
        // The slip does not open short of the picks whose markets are still on their way.
        assertTrue("the slip opened before the picks were on it", shadowOf(screen).peekNextStartedActivity() == null
                || CouponManager.getInstance().couponEvents.size() == 2);
        // getNextStartedActivity consumes the intent that peek only looked at, and both picks must
        // be in CouponManager once the slip has started.
        assertTrue("no slip opened", runUntil(() -> shadowOf(screen).peekNextStartedActivity() != null, 10000));
        assertEquals(ConfirmCouponActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, CouponManager.getInstance().couponEvents.size());
    }
}
