/*
 * Checks the system-coupon calculation in CouponSystem by running its doInBackground directly, on
 * the test thread, and reading back its columns and rate fields. Each test builds bets with only
 * their odds set, picks how many to combine, and compares the count of combinations and the sum of
 * their odds products with hand-worked numbers.
 */
package com.milavo.android.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The system-coupon rule: columns of r picks out of the non-banker bets, and their summed odds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CouponSystemTest {

    /**
     * Builds one CouponEvent per odd, with no other field set, in the order given.
     */
    private static ArrayList<CouponEvent> bets(float... odds) {
        ArrayList<CouponEvent> list = new ArrayList<>();
        for (float odd : odds) {
            CouponEvent event = new CouponEvent();
            event.odd = odd;
            list.add(event);
        }
        return list;
    }

    @Test
    public void twoOfThreeSumsTheOddsOfEachColumn() {
        // Two of three non-banker bets give 3 columns: {2,3}, {2,4} and {3,4}, with products 6, 8
        // and 12 summing to 26.
        CouponSystem system = new CouponSystem(new ArrayList<>(), bets(2f, 3f, 4f), 2, 1f);
        assertTrue(system.doInBackground());
        assertEquals(3, system.columns);
        assertEquals(2 * 3 + 2 * 4 + 3 * 4, system.rate, 0.001f);
    }

    @Test
    public void bankersStandInEveryColumn() {
        // With one banker at 1.5 and r of 3, the asserted 3 columns and 1.5 × 26 match the
        // two-of-three columns above, each multiplied by the banker's odd.
        CouponSystem system = new CouponSystem(bets(1.5f), bets(2f, 3f, 4f), 3, 1.5f);
        assertTrue(system.doInBackground());
        assertEquals(3, system.columns);
        assertEquals(1.5f * 26, system.rate, 0.001f);
    }

    @Test
    public void moreThan960ColumnsIsRefused() {
        float[] odds = new float[15];
        java.util.Arrays.fill(odds, 1.1f);
        CouponSystem system = new CouponSystem(new ArrayList<>(), bets(odds), 7, 1f);
        // A refused count makes doInBackground return false and leaves the task cancelled, while
        // columns still holds the count it reached.
        assertFalse(system.doInBackground());
        assertEquals(1001, system.columns);
        assertTrue(system.isCancelled());
    }
}
