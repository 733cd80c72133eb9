package com.milavo.android.coupons;

import static com.milavo.android.start.StartTest.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonParser;
import com.milavo.android.AppTestRunner;
import com.milavo.android.StandInTest;
import com.milavo.android.ui.scenes.coupons.shareddetail.BrasaTraDetailActivity;
import com.milavo.android.ui.scenes.main.MainActivity;
import com.milavo.android.ui.scenes.splash.SplashActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** Job 19: a coupon's short share link, opened from outside, resolves at the stand-in and opens the coupon's shared detail. */
@RunWith(AppTestRunner.class)
public class ShareLinkTest extends StandInTest {

    /** The next screen started whose class is the given one, or null when none comes in time. */
    private static Intent started(Class<?> screen) throws InterruptedException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] hit = new Intent[1];
        runUntil(() -> {
            for (Intent i = app.getNextStartedActivity(); i != null && hit[0] == null; i = app.getNextStartedActivity()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) hit[0] = i;
            }
            return hit[0] != null;
        }, 15000);
        return hit[0];
    }

    @Test
    public void aShortShareLinkOpensTheSharedCoupon() throws Exception {
        Object couponId = server.coupons().of(server.accounts().find("demo"), "SPORTS").get(0).get("couponId");
        String shared = "https://www.brasatra.example/paylasilan-kupon/idman-novleri/P" + couponId;
        HttpURLConnection post = (HttpURLConnection) new URL(server.baseUrl() + "api/mobile/v1/shortener").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(("{\"url\":\"" + shared + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        String shortId = JsonParser.parseString(new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data").get("id").getAsString();

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.share.example/paylas/" + shortId))
                .setClassName("com.milavo.android", SplashActivity.class.getName());
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        Intent main = null;
        for (int i = 0; i < 2 && (main == null || !main.hasExtra("shortenerId")); i++) main = started(MainActivity.class);
        assertNotNull("the link reached no home page with its short id", main);
        assertEquals(shortId, main.getStringExtra("shortenerId"));

        Robolectric.buildActivity(MainActivity.class, main).setup();
        Intent detail = started(BrasaTraDetailActivity.class);
        assertNotNull("the short link opened no shared coupon", detail);
        assertEquals("P" + couponId, detail.getStringExtra("publicCouponId"));
    }
}
