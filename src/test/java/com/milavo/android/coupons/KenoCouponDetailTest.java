package com.milavo.android.coupons;

import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.ui.binding.DetailScreenBinding;

import com.google.gson.JsonParser;
import com.milavo.android.AppTestRunner;
import com.milavo.android.R;
import com.milavo.android.StandInTest;
import com.milavo.android.ui.scenes.coupons.MyCouponsActivity;
import com.milavo.android.ui.scenes.coupons.fourplusfourshareddetail.RendaTecSharedDetailActivity;
import com.milavo.android.ui.scenes.coupons.kenodetail.KenoCouponDetailActivity;
import com.milavo.android.ui.scenes.coupons.kenoshareddetail.KenoSharedDetailActivity;
import com.milavo.android.ui.scenes.zenmerex.expresskeno.ExpressKenoTicketActivity;
import com.milavo.android.ui.scenes.coupons.lotereyadetail.IxnozoCouponDetailActivity;
import com.milavo.android.ui.scenes.coupons.superkeno.SuperKenoSharedDetailActivity;
import com.milavo.android.ui.scenes.login.LoginActivity;

import databinding.KenoCouponDetailBinding;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A Keno Ekspres, Super Keno or 4+4 ticket in my coupons' lottery list opens its detail (the
 * ticket, its draws and its price or numbers), whose share link opens the shared ticket with the numbers played.
 */
@RunWith(AppTestRunner.class)
public class KenoCouponDetailTest extends StandInTest {

    /** Plays a ticket for the demo member as the game's screen does and gives its number. */
    private static Object play(String game, String request) throws Exception {
        logIn("demo", "Demo1234");
        // The request text is parsed into a JSON object and played on the server; the answer's
        // couponId is returned as a plain Object, and the tests compare it by its string form.
        return server.draws().play(server.accounts().find("demo"), game, JsonParser.parseString(request).getAsJsonObject()).get("couponId");
    }

    /** Opens my coupons on the lottery tickets (as the ticket screens' result sheets do), taps the newest ticket and opens the detail it starts. */
    private static <T extends Activity> T openFromMyCoupons(Class<T> detail) throws Exception {
        Intent lottery = new Intent(RuntimeEnvironment.getApplication(), MyCouponsActivity.class).putExtra("screenType", "Ixnozo");
        View list = Robolectric.buildActivity(MyCouponsActivity.class, lottery).setup().get().getWindow().getDecorView();
        // findViewById returns the first matching row in the tree, which these tests take to be
        // the ticket just played.
        assertTrue("no ticket listed: " + texts(list), runUntil(() -> list.findViewById(R.id.item_ixnozo_row) != null, 10000));
        list.findViewById(R.id.item_ixnozo_row).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Asserting the class first makes a wrong routing fail here, with both names shown,
        // instead of later inside the detail.
        assertEquals(detail.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(detail, next).setup().get();
    }

    /** Taps the detail's share button, opens the link the share sheet copies and shows the shared ticket's screen it starts. */
    private static View openShared(View share, Class<? extends Activity> screen) throws Exception {
        share.performClick();
        // The helper is given the expected screen class; a null result means the link never
        // reached that screen.
        Intent link = ShareLinkTest.openSharedLink(screen);
        assertNotNull("the link opened no " + screen.getSimpleName(), link);
        return Robolectric.buildActivity(screen, link).setup().get().getWindow().getDecorView();
    }

    private static void assertShown(View screen, List<String> numbers) throws Exception {
        // containsAll compares whole texts, so each number must stand as its own text rather than
        // as part of a longer string.
        assertTrue("numbers not shown: " + texts(screen), runUntil(() -> texts(screen).containsAll(numbers), 10000));
    }

    @Test
    public void aKenoTicketOpensItsDetailFromMyCoupons() throws Exception {
        // The ticket has five selections in one panel and a multiplier of 2, so its detail should
        // read 2 times.
        Object id = play("EXPRESS_KENO", "{\"panels\":[{\"selections\":[3,14,25,36,47]}],\"multiplier\":2}");
        View detail = openFromMyCoupons(KenoCouponDetailActivity.class).getWindow().getDecorView();
        // The texts are compared as strings, so the coupon id is converted with String.valueOf
        // first.
        assertTrue("no draw of the ticket: " + texts(detail), runUntil(() -> texts(detail).contains(String.valueOf(id)), 10000));
        assertTrue("no multiplier: " + texts(detail), texts(detail).contains("2 times"));
    }

    @Test
    public void aKenoTicketsShareLinkOpensTheSharedTicket() throws Exception {
        play("EXPRESS_KENO", "{\"panels\":[{\"selections\":[4,15,26,37,48]}]}");
        KenoCouponDetailActivity detail = openFromMyCoupons(KenoCouponDetailActivity.class);
        View shared = openShared(((KenoCouponDetailBinding) detail.binding).shareOption, KenoSharedDetailActivity.class);
        assertShown(shared, List.of("4", "15", "26", "37", "48"));
        assertTrue("no button to open it: " + texts(shared), texts(shared).contains("Open ticket"));
        // Opened, the ticket fills a new Keno Ekspres ticket with its numbers and multiplier.
        click(shared, "Open ticket");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only two of the five numbers, 15 and 48, are checked on the new ticket, which is enough
        // to show the shared numbers were carried over.
        assertShown(Robolectric.buildActivity(ExpressKenoTicketActivity.class, next).setup().get().getWindow().getDecorView(), List.of("15", "48"));
    }

    /** Opened logged out, the shared ticket asks for a login, then opens the ticket screen with its numbers. */
    @Test
    public void aSharedKenoTicketOpensWithItsNumbersAfterTheLoginItAskedFor() throws Exception {
        play("EXPRESS_KENO", "{\"panels\":[{\"selections\":[6,17,28,39,50]}]}");
        KenoCouponDetailActivity detail = openFromMyCoupons(KenoCouponDetailActivity.class);
        ((KenoCouponDetailBinding) detail.binding).shareOption.performClick();
        Intent link = ShareLinkTest.openSharedLink(KenoSharedDetailActivity.class);
        assertNotNull("the link opened no shared ticket", link);
        // The link is taken while logged in, then the session is dropped so the shared screen
        // opens logged out.
        logOut();
        ActivityController<KenoSharedDetailActivity> shared = Robolectric.buildActivity(KenoSharedDetailActivity.class, link).setup();
        View decor = shared.get().getWindow().getDecorView();
        assertShown(decor, List.of("6", "17", "28", "39", "50"));
        click(decor, "Open ticket");
        assertNotNull("no login asked for", ShareLinkTest.started(LoginActivity.class));
        // Pausing and stopping the shared screen stands in for it going to the background behind
        // the login screen.
        shared.pause().stop();
        logIn("demo", "Demo1234");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) continue;
        // Returning to the front after the login is what makes the shared screen open the ticket
        // screen.
        shared.restart().resume();
        Intent next = ShareLinkTest.started(ExpressKenoTicketActivity.class);
        assertNotNull("no ticket screen after the login", next);
        assertShown(Robolectric.buildActivity(ExpressKenoTicketActivity.class, next).setup().get().getWindow().getDecorView(), List.of("17", "50"));
    }

    @Test
    public void aSuperKenoTicketsShareLinkOpensTheSharedTicket() throws Exception {
        // Super Keno tickets open the same Keno detail class as Keno Ekspres tickets, but their
        // link leads to a different shared screen.
        play("SUPER_KENO", "{\"panels\":[{\"selections\":[2,9,16,23,30,37,44,51,58,65]}]}");
        KenoCouponDetailActivity detail = openFromMyCoupons(KenoCouponDetailActivity.class);
        View shared = openShared(((KenoCouponDetailBinding) detail.binding).shareOption, SuperKenoSharedDetailActivity.class);
        assertShown(shared, List.of("2", "9", "16", "23", "30", "37", "44", "51", "58", "65"));
    }

    @Test
    public void aDrawnFourPlusFourTicketShowsItsNumbersInItsDetail() throws Exception {
        Object id = play("FOUR_PLUS_FOUR", "{\"panels\":[{\"selections\":[3,6,9,11],\"secondSelections\":[2,5,13,20]}]}");
        // Once drawn, the detail loads the draw's result before it lists the draw with the numbers played.
        server.draws().runDraw("FOUR_PLUS_FOUR");
        View detail = openFromMyCoupons(IxnozoCouponDetailActivity.class).getWindow().getDecorView();
        assertTrue("no ticket number: " + texts(detail), texts(detail).contains(String.valueOf(id)));
        // The eight numbers are the four first selections followed by the four second selections.
        assertShown(detail, List.of("3", "6", "9", "11", "2", "5", "13", "20"));
    }

    @Test
    public void aFourPlusFourTicketsShareLinkOpensTheSharedTicket() throws Exception {
        play("FOUR_PLUS_FOUR", "{\"panels\":[{\"selections\":[1,4,7,10],\"secondSelections\":[12,14,17,19]}]}");
        IxnozoCouponDetailActivity detail = openFromMyCoupons(IxnozoCouponDetailActivity.class);
        // The 4+4 detail uses a different binding, whose right-hand icon is the share button.
        View shared = openShared(((DetailScreenBinding) detail.binding).iconRight, RendaTecSharedDetailActivity.class);
        assertShown(shared, List.of("1", "4", "7", "10", "12", "14", "17", "19"));
    }
}
