package com.milavo.android.coupons;

import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonParser;
import com.milavo.android.AppTestRunner;
import com.milavo.android.R;
import com.milavo.android.StandInTest;
import com.milavo.android.ui.scenes.coupons.MyCouponsActivity;
import com.milavo.android.ui.scenes.coupons.kenodetail.KenoCouponDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.Accounts;

/** Job 18: a Keno Ekspres ticket in my coupons' lottery list opens its detail: the ticket, its draw and its price. */
@RunWith(AppTestRunner.class)
public class KenoCouponDetailTest extends StandInTest {

    @Test
    public void aKenoTicketOpensItsDetailFromMyCoupons() throws Exception {
        logIn("demo", "Demo1234");
        Accounts.Account demo = server.accounts().find("demo");
        // Bought as the Keno Ekspres screen buys it (ExpressKenoTest).
        Object id = server.draws().play(demo, "EXPRESS_KENO",
                JsonParser.parseString("{\"panels\":[{\"selections\":[3,14,25,36,47]}],\"multiplier\":2}").getAsJsonObject()).get("couponId");
        // The ticket screen's result sheet opens my coupons on the lottery tickets.
        Intent lottery = new Intent(RuntimeEnvironment.getApplication(), MyCouponsActivity.class).putExtra("screenType", "Ixnozo");
        View list = Robolectric.buildActivity(MyCouponsActivity.class, lottery).setup().get().getWindow().getDecorView();
        assertTrue("no ticket listed: " + texts(list), runUntil(() -> list.findViewById(R.id.item_ixnozo_row) != null, 10000));
        list.findViewById(R.id.item_ixnozo_row).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(KenoCouponDetailActivity.class.getName(), next.getComponent().getClassName());

        View detail = Robolectric.buildActivity(KenoCouponDetailActivity.class, next).setup().get().getWindow().getDecorView();
        assertTrue("no draw of the ticket: " + texts(detail), runUntil(() -> texts(detail).contains(String.valueOf(id)), 10000));
        assertTrue("no multiplier: " + texts(detail), texts(detail).contains("2 times"));
    }
}
