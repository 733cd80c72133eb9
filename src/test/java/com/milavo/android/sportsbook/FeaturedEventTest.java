package com.milavo.android.sportsbook;

import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.splashNext;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.ui.binding.MainScreenBinding2;

import com.milavo.android.AppTestRunner;
import com.milavo.android.StandInTest;
import com.milavo.android.ui.scenes.main.MainActivity;
import com.milavo.android.ui.views.HorizontalOutcomeButtonSlim;
import com.milavo.android.utils.manager.CouponManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The featured row: the home page shows the stand-in's featured event with its market's odds, follows a pushed odds change and adds a tapped odd to the coupon. */
@RunWith(AppTestRunner.class)
public class FeaturedEventTest extends StandInTest {

    @Test
    public void theFeaturedRowShowsTheEventsOdds() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, splashNext()).setup().get();
        MainScreenBinding2 screen = bindingOf(main.getWindow().getDecorView());
        View row = screen.popularEvent.getRoot();
        // The featured event is the stand-in's top pre-match event, 1001, whose result market pays 1.85, 3.40 and 4.10.
        assertTrue("no odds in the featured row: " + texts(row),
                runUntil(() -> texts(row).containsAll(java.util.List.of("1.85", "3.40", "4.10")), 10000));

        // The stand-in's event socket pushes a new price for the home win.
        assertTrue("the app does not listen to the event socket", runUntil(() -> server.eventListeners() > 0, 10000));
        server.sportsbook().setOdd(1001, 10011, 1, 2.05f);
        assertTrue("the pushed odd is not shown: " + texts(row), runUntil(() -> texts(row).contains("2.05"), 30000));

        CouponManager.getInstance().clearCoupon();
        View odd = find(row, "2.05");
        while (!(odd instanceof HorizontalOutcomeButtonSlim)) odd = (View) odd.getParent();
        odd.performClick();
        assertTrue("the tapped odd is not in the coupon", CouponManager.getInstance().isSameOutcomeSelected(1001, 10011, 1));
    }
}
