/*
 * Covers play-by-code coupons. The server creates a coupon with a short code, the hub opens that
 * code's link, and the screen shows the code and a QR image 500 pixels wide. The play helper then
 * calls the app's coupons data source directly and blocks on its suspend call, so that both a
 * success and an error reply can be checked with the server's own message.
 */
package com.milavo.android.draw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import app.coupon2.CouponsRemoteDataSource;
import app.ui.binding.ActionBarContentBinding;

import com.google.gson.JsonParser;
import com.milavo.android.AppTestRunner;
import com.milavo.android.StandInTest;
import com.milavo.android.network.responses.PlayCouponByCodeResponse;
import com.milavo.android.start.StartTest;
import com.milavo.android.ui.scenes.keno.homepage.IxnozoHomeActivity;
import com.milavo.android.ui.scenes.main.MainActivity;
import com.milavo.android.ui.scenes.main.MainViewModel;
import com.milavo.android.ui.scenes.playbycode.PlayByCodeActivity;
import com.milavo.domain.util.Resource;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import standin.Accounts;

/**
 * A coupon's short code, opened by the app's link, shows on the play-by-code screen with its QR
 * image; played by code, it gives the coupon the stand-in made for it, and an unknown code is refused.
 */
@RunWith(AppTestRunner.class)
public class PlayByCodeTest extends StandInTest {

    /** Plays a code through the app's coupons data source (CouponsRepositoryImpl, as the home page's view model holds it). */
    private static Resource<?> play(String code) throws Exception {
        // The home page is built first, so that its view model exists and holds the app's coupons
        // data source.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, StartTest.splashNext()).setup().get();
        // The data source is a private field of the view model, so it is read by reflection.
        Field field = MainViewModel.class.getDeclaredField("couponsRemoteDataSource");
        field.setAccessible(true);
        CouponsRemoteDataSource coupons = (CouponsRemoteDataSource) field.get(new ViewModelProvider(main).get(MainViewModel.class));
        // runBlocking runs the suspend call playCouponByCode, handing it the coroutine's
        // continuation, and blocks until the Resource comes back.
        return (Resource<?>) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, done) -> coupons.playCouponByCode(code, (kotlin.coroutines.Continuation) done));
    }

    @Test
    public void aCodeOpenedByItsLinkAndPlayedGivesItsCoupon() throws Exception {
        logIn("demo", "Demo1234");
        Accounts.Account demo = server.accounts().find("demo");
        // The coupon has one bet with a multiplier of 2; the server's reply carries the short code
        // used below.
        String code = (String) server.playByCode().create(demo, JsonParser.parseString(
                "{\"bets\":[{\"eventId\":1001,\"marketId\":10011,\"outcomeNo\":1}],\"multiplier\":2}").getAsJsonObject()).get("shortCode");

        IxnozoHomeActivity hub = LotteryHubTest.openHub();
        hub.openLink("/play-by-code/" + code, true);
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(PlayByCodeActivity.class.getName(), next.getComponent().getClassName());
        PlayByCodeActivity screen = Robolectric.buildActivity(PlayByCodeActivity.class, next).setup().get();
        // The code shows as the subtitle of the screen's action bar.
        ActionBarContentBinding binding = bindingOf(screen.getWindow().getDecorView());
        assertEquals(code, binding.subtitleText.getText().toString());
        // The QR image is 500 pixels wide.
        assertEquals(500, screen.getQrCode().getWidth());

        Resource<?> played = play(code);
        assertEquals(Resource.Status.SUCCESS, played.getStatus());
        // A successful play returns the same short code in its response.
        assertEquals(code, ((PlayCouponByCodeResponse) played.getData()).getShortCode());
        Map<String, Object> coupon = server.coupons().of(demo, "SPORTS").get(0);
        assertEquals(code, coupon.get("shortCode"));
        // The coupon the server saved keeps the multiplier of 2 under the key "a".
        assertEquals(2.0, (Double) coupon.get("a"), 0);
    }

    @Test
    public void anUnknownCodeIsRefusedWithTheServersMessage() throws Exception {
        logIn("demo", "Demo1234");
        // NOCODE matches no coupon, so the call ends in ERROR.
        Resource<?> played = play("NOCODE");
        assertEquals(Resource.Status.ERROR, played.getStatus());
        // The error message is the one the server sends, passed through unchanged.
        assertEquals("Bu kodla kupon tapılmadı.", played.getErrorModel().getMessage());
    }
}
