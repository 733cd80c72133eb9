package com.milavo.android.sportsbook;

import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.splashNext;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.milavo.android.AppTestRunner;
import com.milavo.android.StandInTest;
import com.milavo.android.ui.scenes.main.MainActivity;
import com.milavo.android.ui.scenes.velderio.eventdetail.belvavio.EventDetailActivity;
import com.milavo.android.ui.views.HorizontalOutcomeButton;
import com.milavo.android.utils.manager.CouponManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job 11: an event tapped in the home page's most played row opens its pre-match detail with the stand-in's markets. */
@RunWith(AppTestRunner.class)
public class EventDetailTest extends StandInTest {

    @Test
    public void theDetailShowsTheEventsMarketsAndATappedOddGoesOnTheCoupon() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, splashNext()).setup().get();
        View home = main.getWindow().getDecorView();
        assertTrue("no most played pick on the home page: " + texts(home), runUntil(() -> texts(home).contains("Xəzər"), 10000));
        View row = find(home, "Xəzər");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertTrue("the row opens no event detail: " + opened,
                opened != null && EventDetailActivity.class.getName().equals(opened.getComponent().getClassName()));

        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class, opened).setup().get();
        View decor = detail.getWindow().getDecorView();
        // Xəzər - Dağlar (1002): its result market pays 2.40, 3.10 and 2.90, its over/under 2.05 and 1.72.
        assertTrue("no markets on the detail: " + texts(decor), runUntil(() -> texts(decor).containsAll(
                java.util.List.of("Xəzər - Dağlar", "2.40", "3.10", "2.90", "1.72")), 10000));

        CouponManager.getInstance().clearCoupon();
        View odd = find(decor, "2.40");
        while (!(odd instanceof HorizontalOutcomeButton)) odd = (View) odd.getParent();
        odd.performClick();
        assertTrue("the tapped odd is not in the coupon", CouponManager.getInstance().isSameOutcomeSelected(1002, 10021, 1));
    }
}
