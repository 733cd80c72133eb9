/*
 * Checks, on a phone-sized screen, that a logged-in member's header shows the whole balance inside
 * the window and that the coupon count contrasts with its background. The test sets the account's
 * balance on the server, logs in, opens the home page through Splash and polls until the amount
 * appears.
 */
package com.milavo.android.start;

import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.splashNext;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.milavo.android.AppTestRunner;
import com.milavo.android.R;
import com.milavo.android.StandInTest;
import com.milavo.android.ui.scenes.main.MainActivity;
import com.milavo.android.ui.views.CouponButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The home page as a member sees it on a phone: the header's balance on screen, the coupon count readable. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class MemberHeaderTest extends StandInTest {

    /**
     * Weighted sum of the 0–255 red, green and blue channels divided by 255; the weights add up to
     * 1, so white gives 1.0 and black 0.0.
     */
    private static double luminance(int color) {
        return (0.2126 * Color.red(color) + 0.7152 * Color.green(color) + 0.0722 * Color.blue(color)) / 255;
    }

    @Test
    public void loggedInHeaderShowsTheBalanceOnScreen() throws Exception {
        server.accounts().find("demo").balance = 77.25;
        logIn("demo", "Demo1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, splashNext()).setup().get();
        View decor = main.getWindow().getDecorView();
        assertTrue("no balance in the header: " + texts(decor),
                runUntil(() -> texts(decor).stream().anyMatch(t -> t.contains("77,25")), 10000));
        // The first visible text holding the amount is passed whole, since the label may hold more
        // than the amount.
        View balance = find(decor, texts(decor).stream().filter(t -> t.contains("77,25")).findFirst().get());
        // Seen: the part of it on screen is all of it, inside the window.
        android.graphics.Rect seen = new android.graphics.Rect();
        // This returns false when nothing of the view is visible; seen must then match the view's
        // full size, so nothing is clipped, and lie within the decor.
        boolean shown = balance.getGlobalVisibleRect(seen);
        assertTrue("balance seen at " + seen + " of its " + balance.getWidth() + "x" + balance.getHeight() + " in " + decor.getWidth() + "x" + decor.getHeight(),
                shown && balance.getWidth() > 0 && seen.width() == balance.getWidth() && seen.height() == balance.getHeight()
                        && new android.graphics.Rect(0, 0, decor.getWidth(), decor.getHeight()).contains(seen));

        CouponButton coupon = main.findViewById(R.id.coupon_button);
        int background = ((ColorDrawable) coupon.binding.getRoot().getBackground()).getColor();
        // White text on black gives 1.0, and a grey of 128 on white gives about 0.5, just above
        // the 0.4 bar.
        double contrast = Math.abs(luminance(background) - luminance(coupon.binding.titleView.getCurrentTextColor()));
        assertTrue("coupon count hard to read: contrast " + contrast, contrast > 0.4);
    }
}
