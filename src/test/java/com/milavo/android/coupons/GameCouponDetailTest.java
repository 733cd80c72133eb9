/*
 * Opens game ticket detail screens the way the app does: through a share link handed to the splash
 * screen, or by tapping a row in my coupons opened with a given screenType extra. Each test checks
 * the texts the detail shows and the intent its play button starts. The openLink helper reads
 * started activities until the wanted screen's intent turns up, then builds that screen from it.
 * Game screens are checked only on their captured intents and are never launched.
 */
package com.milavo.android.coupons;

import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.List;

import app.coupon.period.GameType;

import com.milavo.android.AppTestRunner;
import com.milavo.android.R;
import com.milavo.android.StandInTest;
import com.milavo.android.ui.scenes.coupons.MyCouponsActivity;
import com.milavo.android.ui.scenes.coupons.cybemex.CybeMexCouponDetailActivity;
import com.milavo.android.ui.scenes.coupons.einstantdetail.EInstantCouponDetailActivity;
import com.milavo.android.ui.scenes.coupons.nsoftdetail.NsoftCouponDetailActivity;
import com.milavo.android.ui.scenes.coupons.nsoftdetail.NsoftSharedDetailActivity;
import com.milavo.android.ui.scenes.coupons.virtualgameshareddetail.SolriDexSharedDetailActivity;
import com.milavo.android.ui.scenes.game.GameWebViewActivity;
import com.milavo.android.ui.scenes.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The virtual and instant game tickets' details, opened as the app opens them. */
@RunWith(AppTestRunner.class)
public class GameCouponDetailTest extends StandInTest {

    /** Starts the app with a share link and opens the screen it leads to. */
    private static <T extends Activity> T openLink(String path, Class<T> screen) throws Exception {
        // The link targets the splash screen by class name, so the app's own start-up routing
        // decides where the shared path leads; the path after the fixed prefix picks the ticket.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.portal.example/paylasilan-kupon/" + path))
                .setClassName("com.milavo.android", SplashActivity.class.getName());
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        Intent[] detail = new Intent[1];
        // Each poll reads every intent started so far, skipping screens opened on the way, and
        // keeps the first one whose class matches the wanted screen.
        runUntil(() -> {
            for (Intent i; detail[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
                if (i.getComponent().getClassName().equals(screen.getName())) detail[0] = i;
            return detail[0] != null;
        }, 30000);
        // The wait's result is ignored; this assertion gives the failure its message when the wait
        // timed out.
        assertNotNull("the link opened no " + screen.getSimpleName(), detail[0]);
        // The detail is built from the captured intent so it receives the extras that the link's
        // routing put on it.
        return Robolectric.buildActivity(screen, detail[0]).setup().get();
    }

    @Test
    public void aSharedVirtualGameTicketShowsItsRoundAndOpensItsGame() throws Exception {
        Activity ticket = openLink("nsoft/NS-80001", NsoftSharedDetailActivity.class);
        View decor = ticket.getWindow().getDecorView();
        // The round's name appears only once the screen's data has loaded, so this wait comes
        // before the exact text checks.
        assertTrue("no round: " + texts(decor), runUntil(() -> find(decor, "Loto Ekspres") != null, 10000));
        assertTrue(texts(decor).toString(), texts(decor).containsAll(List.of("Ticket price: 3,00 AZN", "Winnings: 7,50 AZN")));
        find(decor, "Oyna").performClick();
        // Here the started intent is read from the ticket activity's shadow, while the
        // instant-ticket tests read it from the application's.
        Intent next = shadowOf(ticket).getNextStartedActivity();
        assertEquals(GameWebViewActivity.class.getName(), next.getComponent().getClassName());
        // The game type travels as a serializable extra and the game name as a string; both are
        // compared, not launched.
        assertEquals(GameType.NSOFT, next.getSerializableExtra("gameType"));
        assertEquals("105", next.getStringExtra("gameName"));
    }

    @Test
    public void aVirtualGameTicketInMyCouponsOpensItsDetailAndItsGame() throws Exception {
        // The member is logged in before my coupons opens, so the list shows the demo member's
        // tickets.
        logIn("demo", "Demo1234");
        // The member's NSoft ticket is the one its provider reports (seeded); my coupons lists it among the lottery tickets.
        Intent lottery = new Intent(RuntimeEnvironment.getApplication(), MyCouponsActivity.class).putExtra("screenType", "Ixnozo");
        View list = Robolectric.buildActivity(MyCouponsActivity.class, lottery).setup().get().getWindow().getDecorView();
        // The row id exists only once the list has received and bound an item, so its presence is
        // the signal that loading is done.
        assertTrue("no ticket listed: " + texts(list), runUntil(() -> list.findViewById(R.id.item_ixnozo_row) != null, 10000));
        list.findViewById(R.id.item_ixnozo_row).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NsoftCouponDetailActivity.class.getName(), next.getComponent().getClassName());

        NsoftCouponDetailActivity detail = Robolectric.buildActivity(NsoftCouponDetailActivity.class, next).setup().get();
        View decor = detail.getWindow().getDecorView();
        // This detail writes the amount with a decimal point, unlike the shared screen's comma
        // format, so each string is matched exactly as formatted.
        assertTrue(texts(decor).toString(), texts(decor).containsAll(List.of("Loto Ekspres", "NS-80001", "Coupon amount: 3.0 AZN")));
        find(decor, "Play").performClick();
        Intent game = shadowOf(detail).getNextStartedActivity();
        assertEquals(GameWebViewActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(GameType.NSOFT, game.getSerializableExtra("gameType"));
        assertEquals("105", game.getStringExtra("gameName"));
    }

    @Test
    public void aSharedInstantGameTicketShowsItsRoundAndOpensItsGame() throws Exception {
        logIn("demo", "Demo1234");
        // The provider query parameter travels with the link and is expected back as the provider
        // extra of the game intent.
        Activity ticket = openLink("epoz-qazan/EI-90001?provider=sideplay", SolriDexSharedDetailActivity.class);
        View decor = ticket.getWindow().getDecorView();
        assertTrue("no round: " + texts(decor), runUntil(() -> find(decor, "Qızıl Sandıq") != null, 10000));
        assertTrue(texts(decor).toString(), texts(decor).containsAll(List.of("Ticket price: 2.0 AZN", "Winnings: 10.0 AZN")));
        find(decor, "Oyna").performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only the class-name prefix is checked, so any webview activity under that prefix passes.
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().startsWith("com.milavo.android.ui.scenes.epoz.webview.EInstant"));
        // getIntExtra falls back to 0, so a missing gameId fails this check rather than throwing.
        assertEquals(101, next.getIntExtra("gameId", 0));
        assertEquals("sideplay", next.getStringExtra("provider"));
    }

    @Test
    public void aDigitalGameRoundInMyCouponsOpensItsDetailAndItsGame() throws Exception {
        logIn("demo", "Demo1234");
        // The member's rounds at the digital games are those their provider reports (seeded); the newest is a won Zeppelin round.
        Intent digital = new Intent(RuntimeEnvironment.getApplication(), MyCouponsActivity.class).putExtra("screenType", "Digital Oyunlar");
        View list = Robolectric.buildActivity(MyCouponsActivity.class, digital).setup().get().getWindow().getDecorView();
        // The digital games list is opened the same way, with its own screenType value and its own
        // row id.
        assertTrue("no round listed: " + texts(list), runUntil(() -> list.findViewById(R.id.item_digital_game__row) != null, 10000));
        list.findViewById(R.id.item_digital_game__row).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CybeMexCouponDetailActivity.class.getName(), next.getComponent().getClassName());

        CybeMexCouponDetailActivity detail = Robolectric.buildActivity(CybeMexCouponDetailActivity.class, next).setup().get();
        View decor = detail.getWindow().getDecorView();
        // Both the round's id and the game-and-bet label must appear on the loaded detail.
        assertTrue(texts(decor).toString(), texts(decor).containsAll(List.of("BS-70001", "Zeppelin - BET")));
        find(decor, "Play").performClick();
        Intent game = shadowOf(detail).getNextStartedActivity();
        assertEquals(GameWebViewActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(GameType.DIGITAL_ZEPPELIN_GAME, game.getSerializableExtra("gameType"));
    }

    @Test
    public void anInstantGameBetInMyCouponsOpensItsDetailAndItsGame() throws Exception {
        logIn("demo", "Demo1234");
        // The member's instant-game bets are those their providers report (seeded); the newest is a won Qızıl Sandıq bet.
        Intent virtual = new Intent(RuntimeEnvironment.getApplication(), MyCouponsActivity.class).putExtra("screenType", "Virtual Oyunlar");
        View list = Robolectric.buildActivity(MyCouponsActivity.class, virtual).setup().get().getWindow().getDecorView();
        assertTrue("no bet listed: " + texts(list), runUntil(() -> list.findViewById(R.id.item_virtual_history_row) != null, 10000));
        list.findViewById(R.id.item_virtual_history_row).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Rows of this list open the instant-game bet detail.
        assertEquals(EInstantCouponDetailActivity.class.getName(), next.getComponent().getClassName());

        EInstantCouponDetailActivity detail = Robolectric.buildActivity(EInstantCouponDetailActivity.class, next).setup().get();
        View decor = detail.getWindow().getDecorView();
        assertTrue(texts(decor).toString(), texts(decor).containsAll(List.of("EI-90001", "Winnings: 10 AZN")));
        find(decor, "Play").performClick();
        // Unlike the other detail tests, this start is read from the application's shadow, so the
        // play button's intent is expected there.
        Intent game = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(game.getComponent().getClassName(), game.getComponent().getClassName().startsWith("com.milavo.android.ui.scenes.epoz.webview.EInstant"));
        // This is the same gameId the shared instant ticket's intent carries, so both routes lead
        // to one game.
        assertEquals(101, game.getIntExtra("gameId", 0));
    }
}
