package com.milavo.android.coupons;

import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.milavo.android.AppTestRunner;
import com.milavo.android.StandInTest;
import com.milavo.android.ui.scenes.coupons.shareddetail.BrasaTraDetailActivity;
import com.milavo.android.ui.scenes.main.MainActivity;
import com.milavo.android.ui.scenes.social.main.SocialMainActivity;
import com.milavo.android.ui.scenes.social.profile.SocialProfileActivity;
import com.milavo.android.ui.scenes.splash.SplashActivity;
import com.milavo.android.ui.scenes.velderio.eventdetail.belvavio.EventDetailActivity;
import com.milavo.android.utils.Prefs;

import app.ui.binding.RefreshableListBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * A coupon shared from its detail gets a short link from the stand-in, which, opened from outside, opens the
 * coupon's shared detail; shared on social from there, it is posted on the member's arena profile.
 */
@RunWith(AppTestRunner.class)
public class ShareLinkTest extends StandInTest {

    /** The next screen started whose class is the given one, or null when none comes in time. */
    public static Intent started(Class<?> screen) throws InterruptedException {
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

    /** Copies the link of the share sheet on screen, opens it from outside (Splash, then the home page) and gives the screen it starts. */
    public static Intent openSharedLink(Class<?> screen) throws Exception {
        assertTrue("no share sheet", runUntil(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Copy link") != null, 10000));
        ((View) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Copy link").getParent()).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(link, link.startsWith("https://www.share.example/paylas/"));
        // Screens started before (the home page among them) are not the ones the link starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) continue;
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName("com.milavo.android", SplashActivity.class.getName());
        Robolectric.buildActivity(SplashActivity.class, open).setup();
        Intent main = null;
        for (int i = 0; i < 2 && (main == null || !main.hasExtra("shortenerId")); i++) main = started(MainActivity.class);
        assertNotNull("the link reached no home page with its short id", main);
        assertEquals(Uri.parse(link).getLastPathSegment(), main.getStringExtra("shortenerId"));
        Robolectric.buildActivity(MainActivity.class, main).setup();
        return started(screen);
    }

    @Test
    public void aCouponsShareLinkOpensTheSharedCoupon() throws Exception {
        // The won coupon (the second seeded) is shared from its detail; the share sheet copies its link.
        Object couponId = server.coupons().of(server.accounts().find("demo"), "SPORTS").get(1).get("couponId");
        View decor = CouponDetailTest.openDetail("2.64").getWindow().getDecorView();
        assertTrue("no share: " + texts(decor), runUntil(() -> find(decor, "Share coupon") != null, 10000));
        find(decor, "Share coupon").performClick();
        Intent detail = openSharedLink(BrasaTraDetailActivity.class);
        assertNotNull("the short link opened no shared coupon", detail);
        assertEquals("P" + couponId, detail.getStringExtra("publicCouponId"));

        // The shared detail shows the coupon the stand-in gives for that public id: its result and picks.
        View shared = Robolectric.buildActivity(BrasaTraDetailActivity.class, detail).setup().get().getWindow().getDecorView();
        assertTrue("no shared coupon: " + texts(shared), runUntil(() -> find(shared, "Won 26,40 AZN") != null, 10000));
        assertTrue(texts(shared).toString(), runUntil(() -> find(shared, "Ulduzlar - Şahinlər") != null, 10000));
    }

    @Test
    public void aCouponSharedOnSocialFromItsDetailShowsOnTheMembersOwnArenaProfile() throws Exception {
        // The running coupon (its match still to start) is shared on social from its detail's share sheet, which first
        // tells what that does (until the member has dismissed that word).
        Prefs.Companion.getInstance().putBoolean("DISMISS_SHARE_ON_SOCIAL", false);
        java.util.List<standin.Social.Post> before = new java.util.ArrayList<>(server.social().posts);
        View decor = CouponDetailTest.openDetail("1.85").getWindow().getDecorView();
        assertTrue("no share: " + texts(decor), runUntil(() -> find(decor, "Share") != null, 10000));
        click(decor, "Share");
        assertTrue("no share on social", runUntil(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Share on social") != null, 10000));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Share on social");
        assertTrue("no word on sharing", runUntil(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Share") != null, 10000));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Share");
        try {
            // The member's own profile, opened from the arena feed's avatar, lists the coupon's match.
            SocialMainActivity arena = Robolectric.buildActivity(SocialMainActivity.class).setup().get();
            ((RefreshableListBinding) bindingOf(arena.getWindow().getDecorView())).innerBinding.avatarImage.performClick();
            Intent own = started(SocialProfileActivity.class);
            assertNotNull("the avatar opened no profile", own);
            View profile = Robolectric.buildActivity(SocialProfileActivity.class, own).setup().get().getWindow().getDecorView();
            assertTrue("not on the profile: " + texts(profile), runUntil(() -> texts(profile).contains("Şimal FK - Cənub FK"), 10000));
        } finally {
            server.social().posts.retainAll(before);
            server.coupons().of(server.accounts().find("demo"), "SPORTS").forEach(c -> c.remove("sos"));
        }
    }

    @Test
    public void anUnknownSharedCouponIsRefusedWithTheServersMessage() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BrasaTraDetailActivity.class).putExtra("publicCouponId", "P1");
        Robolectric.buildActivity(BrasaTraDetailActivity.class, open).setup();
        assertTrue("no refusal shown", runUntil(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog()
                .getWindow().getDecorView()).stream().anyMatch(t -> t.contains("Kupon tapılmadı")), 10000));
    }

    /** The shared coupon shows its picks by date, the sooner tennis match first (it was played second); tapping it opens that match. */
    @Test
    public void aTappedPickOfASharedCouponOpensItsOwnMatch() throws Exception {
        Object couponId = server.coupons().of(server.accounts().find("demo"), "SPORTS").get(1).get("couponId");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BrasaTraDetailActivity.class).putExtra("publicCouponId", "P" + couponId);
        View shared = Robolectric.buildActivity(BrasaTraDetailActivity.class, open).setup().get().getWindow().getDecorView();
        assertTrue("no picks: " + texts(shared), runUntil(() -> find(shared, "A. Quliyev - R. Həsənov") != null, 10000));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) continue;
        click(shared, "A. Quliyev - R. Həsənov");
        Intent match = started(EventDetailActivity.class);
        assertNotNull("the pick opened no match", match);
        assertEquals(1005, match.getIntExtra("event-id", 0));
    }
}
