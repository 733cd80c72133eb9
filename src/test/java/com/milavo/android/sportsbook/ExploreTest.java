package com.milavo.android.sportsbook;

import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.splashNext;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.milavo.android.AppTestRunner;
import com.milavo.android.StandInTest;
import com.milavo.android.ui.scenes.explore.ExploreActivity;
import com.milavo.android.ui.scenes.explore.ExploreViewModel;
import com.milavo.android.ui.scenes.main.MainActivity;
import com.milavo.android.ui.scenes.velderio.eventdetail.belvavio.EventDetailActivity;
import com.milavo.android.utils.manager.CouponManager;
import com.milavo.android.utils.manager.VeldeRioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Explore, the most played picks of each sport tab, from the stand-in's coupons. */
@RunWith(AppTestRunner.class)
public class ExploreTest extends StandInTest {

    /** The current tab's page. */
    private static View page(ExploreActivity screen) {
        return screen.findCurrentFragment() == null ? null : screen.findCurrentFragment().getView();
    }

    /** Opens explore after the home page, which loads the sportsbook's config, and waits for the first tab's picks. */
    private static ExploreActivity openScreen() throws Exception {
        Robolectric.buildActivity(MainActivity.class, splashNext()).setup();
        assertTrue("no sportsbook config", runUntil(() -> VeldeRioManager.getInstance().getConfig() != null, 10000));
        ExploreActivity screen = Robolectric.buildActivity(ExploreActivity.class).setup().get();
        // Only the ALL list is observed: a sport tab draws its list when it is picked, so each sport's list is
        // waited for before a test picks its tab.
        ExploreViewModel model = (ExploreViewModel) ExploreActivity.viewModelOf(screen);
        assertTrue("no sport lists", runUntil(() -> model.getSoccerMostPlayed().getValue() != null
                && model.getBasketballMostPlayed().getValue() != null, 10000));
        assertTrue("no most played picks", runUntil(() -> page(screen) != null
                && texts(page(screen)).contains("Şimal FK - Cənub FK"), 10000));
        return screen;
    }

    /** Taps a tab by its title, which is in the tab's own view that takes the tap. */
    private static void tap(ExploreActivity screen, String title) {
        View tab = find(screen.getWindow().getDecorView(), title);
        while (!tab.isClickable()) tab = (View) tab.getParent();
        tab.performClick();
    }

    @Test
    public void eachSportTabListsItsMostPlayedPicks() throws Exception {
        ExploreActivity screen = openScreen();
        // The tabs are gone through in turn, football first: the pager keeps only the next page ready, and a
        // tab whose page is not ready yet when it is picked gets no rows.
        tap(screen, "Futbol");
        assertTrue("no football pick: " + texts(page(screen)), runUntil(() -> texts(page(screen)).contains("Şimal FK - Cənub FK")
                && !texts(page(screen)).contains("Ulduzlar - Şahinlər"), 30000));
        tap(screen, "Basketbol");
        assertTrue("no basketball pick: " + texts(page(screen)), runUntil(() -> texts(page(screen)).contains("Ulduzlar - Şahinlər")
                && !texts(page(screen)).contains("Şimal FK - Cənub FK"), 30000));
    }

    @Test
    public void aPickGoesOnAndOffTheCouponAndItsRowOpensTheEvent() throws Exception {
        CouponManager.getInstance().clearCoupon();
        ExploreActivity screen = openScreen();
        // The top pick is Şimal FK's win at 1.85: its odd takes it to the coupon with the market the stand-in gives.
        find(page(screen), "1.85").performClick();
        assertTrue("the pick is not on the coupon",
                runUntil(() -> CouponManager.getInstance().isSameOutcomeSelected(1001, 10011, 1), 10000));
        // Tapped again, the pick comes off the coupon.
        find(page(screen), "1.85").performClick();
        assertTrue("the pick is still on the coupon",
                runUntil(() -> !CouponManager.getInstance().isSameOutcomeSelected(1001, 10011, 1), 10000));
        ((View) find(page(screen), "Şimal FK - Cənub FK").getParent()).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1001, next.getIntExtra("event-id", 0));
        assertFalse(screen.isFinishing());
    }
}
