package com.milavo.android.sportsbook;

import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.splashNext;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.milavo.android.AppTestRunner;
import com.milavo.android.StandInTest;
import com.milavo.android.ui.scenes.instantbet.MostPlayedActivity;
import com.milavo.android.ui.scenes.main.MainActivity;
import com.milavo.android.utils.manager.CouponManager;
import com.milavo.android.utils.manager.VeldeRioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The most played picks, ranked by the stand-in from the coupons played. */
@RunWith(AppTestRunner.class)
public class MostPlayedTest extends StandInTest {

    @Test
    public void theHomePageShowsTheMostPlayedPicks() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, splashNext()).setup().get();
        View decor = main.getWindow().getDecorView();
        // Xəzər - Dağlar (1002) is no featured event: only the most played row names it.
        assertTrue("no most played pick on the home page: " + texts(decor),
                runUntil(() -> texts(decor).contains("Xəzər") && texts(decor).contains("Dağlar"), 10000));
    }

    /** Opens the screen after the home page, which loads the sportsbook's config, as the app's link does. */
    private static View openScreen() throws Exception {
        Robolectric.buildActivity(MainActivity.class, splashNext()).setup();
        assertTrue("no sportsbook config", runUntil(() -> VeldeRioManager.getInstance().getConfig() != null, 10000));
        MostPlayedActivity screen = Robolectric.buildActivity(MostPlayedActivity.class).setup().get();
        View decor = screen.getWindow().getDecorView();
        assertTrue("no most played events: " + texts(decor),
                runUntil(() -> texts(decor).contains("Şimal FK - Cənub FK") && texts(decor).contains("Xəzər - Dağlar"), 10000));
        return decor;
    }

    @Test
    public void aPickOfTheMostPlayedScreenGoesOnTheCoupon() throws Exception {
        CouponManager.getInstance().clearCoupon();
        View decor = openScreen();
        // The top pick is Şimal FK's win at 1.85; its odd cell takes it to the coupon, with the market the stand-in gives.
        ((View) find(decor, "1.85").getParent()).performClick();
        assertTrue("the pick is not on the coupon",
                runUntil(() -> CouponManager.getInstance().isSameOutcomeSelected(1001, 10011, 1), 10000));
    }

    @Test
    public void theLiveTabListsOnlyLiveEvents() throws Exception {
        View decor = openScreen();
        find(decor, "Canlı").performClick();
        assertTrue("no live pick: " + texts(decor), runUntil(() -> texts(decor).contains("Qala - Liman"), 10000));
        assertFalse(texts(decor).contains("Şimal FK - Cənub FK"));
    }
}
