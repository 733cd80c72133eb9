package com.milavo.android.sportsbook;

import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.splashNext;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.coupon.confirm.ConfirmCouponViewModel;
import app.push.SessionManager;

import com.google.gson.Gson;
import com.milavo.android.AppTestRunner;
import com.milavo.android.R;
import com.milavo.android.StandInTest;
import com.milavo.android.coupons.MyCouponsTest;
import com.milavo.android.models.Event;
import com.milavo.android.models.Market;
import com.milavo.android.ui.scenes.confirmcoupon.ConfirmCouponActivity;
import com.milavo.android.ui.scenes.main.MainActivity;
import com.milavo.android.ui.scenes.social.main.SocialMainActivity;
import com.milavo.android.utils.Prefs;
import com.milavo.android.ui.views.bottomsheets.basgec.BasgecBottomSheetDialogFragment;
import com.milavo.android.utils.manager.CouponManager;

import android.os.Looper;

import app.ui.binding.MainScreenBinding2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.Accounts;

/** The bet slip plays a coupon of the picked outcomes; the stand-in takes the stake from the balance and keeps it. */
@RunWith(AppTestRunner.class)
public class BetSlipTest extends StandInTest {

    /** Logs the demo member in, picks the first outcome of two events and opens the slip with the stake typed. */
    private static ConfirmCouponActivity slipWithTwoPicks(String stake) throws Exception {
        return slipWithTwoPicks(stake, null);
    }

    /** The same, with settings changed on the open slip before the stake is typed. */
    private static ConfirmCouponActivity slipWithTwoPicks(String stake,
            java.util.function.BiConsumer<ConfirmCouponActivity, ConfirmCouponViewModel> settings) throws Exception {
        ConfirmCouponActivity slip = openSlipWithTwoPicks();
        ConfirmCouponViewModel model = new ViewModelProvider(slip).get(ConfirmCouponViewModel.class);
        if (settings != null) settings.accept(slip, model);
        model.getEventSlipItem().setMisli(stake);
        model.getEventSlipItem().onPlayClicked();
        return slip;
    }

    /** Logs the demo member in, picks the first outcome of events 1001 and 1002 and opens the slip from the home page's coupon button. */
    public static ConfirmCouponActivity openSlipWithTwoPicks() throws Exception {
        return openSlip("1001,1002", 0, 0);
    }

    /** The same with the outcome (0 the first) of the market (its id; 0 the first market) picked of each event. */
    public static ConfirmCouponActivity openSlip(String events, int marketId, int outcome) throws Exception {
        logIn("demo", "Demo1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, splashNext()).setup().get();
        assertTrue("no member after login", runUntil(() -> SessionManager.INSTANCE.getMember() != null, 10000));
        CouponManager.getInstance().clearCoupon();
        Gson gson = new Gson();
        for (Object json : server.sportsbook().events(events)) {
            Event event = gson.fromJson(gson.toJson(json), Event.class);
            Market market = marketId == 0 ? event.getMarketsById().values().iterator().next() : event.getMarketsById().get(marketId);
            CouponManager.getInstance().addOutcome(event, market, market.outcomes.get(outcome), true);
        }
        // The home page's coupon button, which now counts the picks, opens the slip.
        shadowOf(Looper.getMainLooper()).idle();
        MainScreenBinding2 screen = bindingOf(main.getWindow().getDecorView());
        screen.couponButton.binding.getRoot().performClick();
        return Robolectric.buildActivity(ConfirmCouponActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aCouponOfTwoPicksIsPlayedAndItsStakeLeavesTheBalance() throws Exception {
        Accounts.Account demo = server.accounts().find("demo");
        demo.balance = 150;
        int played = server.coupons().of(demo, "SPORTS").size();
        android.view.View decor = slipWithTwoPicks("5").getWindow().getDecorView();
        assertTrue("no coupon at the stand-in", runUntil(() -> server.coupons().of(demo, "SPORTS").size() > played, 10000));
        assertEquals(145, demo.balance, 0.001);
        // The header shows the member's money and bonus together.
        String shown = String.format(java.util.Locale.ROOT, "%.0f,00 AZN", 145 + demo.bonus);
        assertTrue("the slip's header shows no new balance: " + texts(decor), runUntil(() -> texts(decor).contains(shown), 10000));
        java.util.Map<String, Object> coupon = server.coupons().of(demo, "SPORTS").get(0);
        assertEquals(2, ((java.util.List<?>) coupon.get("b")).size());
        // My coupons lists it with its total odd.
        String odd = String.format(java.util.Locale.ROOT, "%.2f", (Double) coupon.get("to"));
        android.view.View list = MyCouponsTest.openMyCoupons().getWindow().getDecorView();
        assertTrue("my coupons does not list it: " + texts(list), runUntil(() -> texts(list).stream().anyMatch(t -> t.contains(odd)), 10000));
    }

    @Test
    public void aStakeAboveTheBalanceIsRefusedWithTheServersMessage() throws Exception {
        Accounts.Account demo = server.accounts().find("demo");
        demo.balance = 3;
        int played = server.coupons().of(demo, "SPORTS").size();
        ConfirmCouponActivity slip = slipWithTwoPicks("50");
        android.view.View decor = slip.getWindow().getDecorView();
        assertTrue("no refusal shown: " + texts(decor),
                runUntil(() -> texts(decor).stream().anyMatch(t -> t.contains("Balansınız kifayət etmir")), 10000));
        assertEquals(3, demo.balance, 0.001);
        assertEquals(played, server.coupons().of(demo, "SPORTS").size());
    }

    /** A stake under the coupon's minimum (1 AZN at the stand-in) is stopped on the slip with a readable popup; nothing is played. */
    @Test
    public void aStakeOfZeroShowsTheMinimumAndPlaysNothing() throws Exception {
        Accounts.Account demo = server.accounts().find("demo");
        int played = server.coupons().of(demo, "SPORTS").size();
        ConfirmCouponActivity slip = slipWithTwoPicks("0");
        String minimum = slip.getString(R.string.coupon_min_price, 1);
        assertTrue("no minimum shown", runUntil(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), minimum) != null, 10000));
        android.view.View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue("the minimum has no room on the popup", find(popup, minimum).getWidth() > 0 && layoutFaults(popup).isEmpty());
        assertEquals(played, server.coupons().of(demo, "SPORTS").size());
    }

    @Test
    public void theSlipsSettingsSheetSharesThePlayedCouponOnSocial() throws Exception {
        Prefs.Companion.getInstance().putBoolean("SHARE_ON_COUPON_SOCIAL", false);
        server.accounts().find("demo").balance = 150;
        int posts = server.social().posts.size();
        ConfirmCouponActivity slip = slipWithTwoPicks("5", (screen, model) -> {
            // The slip's settings button opens the sheet; its third switch turns sharing on.
            model.getEventSlipItem().onSettingsButtonClicked();
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("CouponSettingsBottomSheet");
            sheet.getDialog().findViewById(R.id.panel_third_frame).performClick();
            sheet.dismiss();
        });
        android.view.View decor = slip.getWindow().getDecorView();
        // Played with sharing on, the success card offers the member's social profile instead of a share.
        assertTrue("no social profile offered: " + texts(decor), runUntil(() -> texts(decor).contains("Go to profile"), 10000));
        // and the stand-in has posted it on the member's arena feed.
        assertTrue("not posted on the arena", runUntil(() -> server.social().posts.size() == posts + 1, 10000));
        Prefs.Companion.getInstance().putBoolean("SHARE_ON_COUPON_SOCIAL", false);
        // The post's card in the arena's feed shows each pick as played: its market, outcome and odd.
        android.view.View feed = Robolectric.buildActivity(SocialMainActivity.class).setup().get().getWindow().getDecorView();
        assertTrue("not the played picks: " + texts(feed), runUntil(() -> texts(feed).containsAll(java.util.List.of("Matçın nəticəsi : 1", "1.85", "2.40")), 10000));
    }

    /** The quick bet: a live odd picked alone opens the quick-bet sheet, which plays it at once with the stake typed there. */
    @Test
    public void aLoneLiveOddIsPlayedFromTheQuickBetSheet() throws Exception {
        logIn("demo", "Demo1234");
        Accounts.Account demo = server.accounts().find("demo");
        demo.balance = 150;
        int played = server.coupons().of(demo, "SPORTS").size();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, splashNext()).setup().get();
        assertTrue("no member after login", runUntil(() -> SessionManager.INSTANCE.getMember() != null, 10000));
        CouponManager.getInstance().clearCoupon();
        Gson gson = new Gson();
        Event live = gson.fromJson(gson.toJson(server.sportsbook().events("1003").get(0)), Event.class);
        Market market = live.getMarketsById().values().iterator().next();
        CouponManager.getInstance().addOutcome(live, market, market.outcomes.get(0), false);
        shadowOf(Looper.getMainLooper()).idle();
        BasgecBottomSheetDialogFragment sheet = (BasgecBottomSheetDialogFragment) main.getSupportFragmentManager().findFragmentByTag("BasgecBottomSheetDialogFragment");
        android.view.View decor = sheet.getDialog().getWindow().getDecorView();
        sheet.getBinding().inputEdit.setText("5");
        sheet.getBinding().submitButton.performClick();
        assertTrue("no coupon at the stand-in", runUntil(() -> server.coupons().of(demo, "SPORTS").size() > played, 10000));
        assertEquals(145, demo.balance, 0.001);
        assertTrue("no success shown: " + texts(decor), runUntil(() -> texts(decor).stream().anyMatch(t -> t.contains("uğurla oynanıldı")), 10000));
        // The sheet's balance shows what the stake left.
        assertTrue("the sheet's balance stays: " + texts(decor), runUntil(() -> texts(decor).stream().anyMatch(t -> t.startsWith("145")), 10000));
    }

    /** Turned while its system sheet is open, the slip comes back with the sheet, as the system makes both again. */
    @Test
    public void theSlipTurnedWithItsSystemSheetOpenComesBack() throws Exception {
        ConfirmCouponActivity slip = openSlipWithTwoPicks();
        // The slip's odds row opens the system sheet.
        new ViewModelProvider(slip).get(ConfirmCouponViewModel.class).getEventSlipItem().onSystemClicked();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no system sheet", slip.getSupportFragmentManager().findFragmentByTag("SystemSheet") != null);
        slip.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmCouponActivity turned = (ConfirmCouponActivity) com.milavo.android.MyApplication.Companion.getCurrentActivity();
        assertTrue("the slip is not made again", turned != slip);
        assertTrue("the system sheet is not back", turned.getSupportFragmentManager().findFragmentByTag("SystemSheet") != null);
    }

    /** Opened, the slip shows its picks' totals at once, before the stake is touched (1.85 x 2.40). */
    @Test
    public void theOpenedSlipShowsItsTotals() throws Exception {
        android.view.View decor = openSlipWithTwoPicks().getWindow().getDecorView();
        assertTrue("the slip shows no total odds: " + texts(decor), runUntil(() -> texts(decor).contains("4,44"), 10000));
    }
}
