package com.milavo.android.coupons;

import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.milavo.android.AppTestRunner;
import com.milavo.android.StandInTest;
import com.milavo.android.ui.scenes.coupons.MyCouponsActivity;
import com.milavo.android.ui.scenes.coupons.MyCouponsViewModel;
import com.milavo.android.ui.scenes.coupons.soccerpooldetail.WelbeZoCouponDetailActivity;
import com.milavo.android.ui.scenes.profile.ProfileMainActivity;
import com.milavo.android.ui.views.list.models.CybeMexRow;
import com.milavo.android.ui.views.list.models.KenoEkspresUserTicketRow;

import app.list.MRecycleAdapter;
import app.ui.binding.BaseLayoutBinding2;
import app.ui.binding.CouponsBinding;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.milavo.data.remote.model.ixnozo.KenoUserTicketResponseModel;
import com.milavo.domain.model.ixnozo.KenoUserTicketModel;
import com.milavo.presentation.remote.mapper.IxnozoUiMapperKt;

import app.mapper2.IxnozoMapperKt;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * My coupons, opened from the profile hub, lists the member's sports coupons that the stand-in holds and cancels one;
 * a pool coupon listed there opens its detail.
 */
@RunWith(AppTestRunner.class)
public class MyCouponsTest extends StandInTest {

    /** Logs demo in and opens my coupons the way the profile hub's coupons item does. */
    public static MyCouponsActivity openMyCoupons() throws Exception {
        logIn("demo", "Demo1234");
        ProfileMainActivity profile = Robolectric.buildActivity(ProfileMainActivity.class).setup().get();
        ((BaseLayoutBinding2) profile.binding).containerM.performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(MyCouponsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MyCouponsActivity.class, next).setup().get();
    }

    @Test
    public void listsTheMembersSportsCoupons() throws Exception {
        MyCouponsActivity coupons = openMyCoupons();
        View decor = coupons.getWindow().getDecorView();
        boolean shown = runUntil(() -> texts(decor).stream().anyMatch(t -> t.contains("2.64")), 10000);
        assertTrue("the won coupon is not listed: " + texts(decor), shown);
        // The status tabs read their labels, not their keys.
        assertTrue(texts(decor).toString(), texts(decor).containsAll(List.of("Gözləyir/Qazandı", "Uzunmüddətli", "Uduzdu")));
    }

    @Test
    public void aFilterThatMatchesNothingShowsTheEmptyState() throws Exception {
        MyCouponsActivity coupons = openMyCoupons();
        View decor = coupons.getWindow().getDecorView();
        CouponsBinding screen = (CouponsBinding) coupons.binding;
        assertTrue(runUntil(() -> texts(decor).stream().anyMatch(t -> t.contains("2.64")), 10000));
        // The tabs are built once the status counts are in, which may come after the list: a build after the tap would
        // take the pager back to the first tab.
        assertTrue("the tabs are not built", runUntil(() -> ((com.milavo.android.ui.scenes.coupons.MyCouponsViewModel) coupons.viewModel).isTabsSetUp(), 10000));
        // The member has no long-term (outright) coupon.
        screen.baseTabLayout.setTab(1);
        // The tab's page slides in as the pager is drawn, and Robolectric draws nothing: the slide is run to its end.
        assertTrue("the pager stays on the first tab", runUntil(() -> {
            screen.pager.computeScroll();
            return screen.pager.getScrollX() == screen.pager.getWidth();
        }, 5000));
        boolean empty = runUntil(() -> screen.emptyState.isShown(), 10000);
        assertTrue("no empty state: " + texts(decor), empty);
    }

    @Test
    public void cancellingARunningCouponGivesTheStakeBack() throws Exception {
        MyCouponsActivity coupons = openMyCoupons();
        View decor = coupons.getWindow().getDecorView();
        double before = server.accounts().find("demo").balance;
        assertTrue("no cancel on the running coupon: " + texts(decor), runUntil(() -> find(decor, "Cancel coupon") != null, 10000));
        find(decor, "Cancel coupon").performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes, cancel it").performClick();
        assertTrue("the stake did not go back", runUntil(() -> server.accounts().find("demo").balance == before + 5, 10000));
    }

    /** Scrolls every list on the screen to its last row. */
    private static void scrollToEnd(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            ((RecyclerView) view).scrollToPosition(((RecyclerView) view).getAdapter().getItemCount() - 1);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) scrollToEnd(((android.view.ViewGroup) view).getChildAt(i));
        }
    }

    /** Pulls each shown list that refreshes when pulled, as a member does. */
    static void pullToRefresh(View view) throws Exception {
        if (view instanceof SwipeRefreshLayout && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            if (listener.get(view) != null) ((SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) pullToRefresh(((android.view.ViewGroup) view).getChildAt(i));
        }
    }

    @Test
    public void aPlayedPoolCouponIsListedAndItsDetailShowsTheMatchesAndPicks() throws Exception {
        Map<?, ?> program = (Map<?, ?>) server.soccerPool().activeProgram().get("draw");
        String column = "\"10-\"" + ",\"1--\"".repeat(14);
        server.soccerPool().wager(server.accounts().find("demo"), JsonParser.parseString("{\"drawId\":" + program.get("drawNumber")
                + ",\"multiplier\":1,\"amount\":1.0,\"columns\":[{\"selections\":[" + column + "]}]}").getAsJsonObject());
        MyCouponsActivity coupons = openMyCoupons();
        View decor = coupons.getWindow().getDecorView();
        // The screen hands the coupons only to a page already built (first commit), and its pages are built again when
        // the status counts come in, maybe after the coupons: once the tabs are built, the member pulls to refresh.
        assertTrue("the tabs are not built", runUntil(() -> ((com.milavo.android.ui.scenes.coupons.MyCouponsViewModel) coupons.viewModel).isTabsSetUp(), 10000));
        pullToRefresh(decor);
        // The pool coupons come after the sports coupons, at the list's end, which earlier plays push below the screen.
        assertTrue("no pool coupon listed: " + texts(decor), runUntil(() -> {
            scrollToEnd(decor);
            return find(decor, "Details") != null;
        }, 10000));
        find(decor, "Details").performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WelbeZoCouponDetailActivity.class.getName(), next.getComponent().getClassName());

        View detail = Robolectric.buildActivity(WelbeZoCouponDetailActivity.class, next).setup().get().getWindow().getDecorView();
        Map<?, ?> first = (Map<?, ?>) ((List<?>) program.get("events")).get(0);
        assertTrue("no matches: " + texts(detail), runUntil(() -> texts(detail).contains(first.get("name")), 10000));
        assertTrue(texts(detail).toString(), texts(detail).containsAll(List.of("1X", "Kupon Bekliyor")));
    }

    /** Plays a ticket of the draw game for the member with the given numbers; returns its id. */
    private static Object playDrawTicket(String game, String numbers) {
        return server.draws().play(server.accounts().find("demo"), game, JsonParser.parseString(
                "{\"panels\":[{\"selections\":[" + numbers + "]}]}").getAsJsonObject()).get("couponId");
    }

    /** Opens my tickets on the lottery tab, as the ticket screens' result sheets do. */
    private static MyCouponsActivity openLotteryTab() {
        Intent lottery = new Intent(RuntimeEnvironment.getApplication(), MyCouponsActivity.class).putExtra("screenType", "Ixnozo");
        return Robolectric.buildActivity(MyCouponsActivity.class, lottery).setup().get();
    }

    /** My tickets (the lottery tab, as the ticket screens' result sheets open it) list each ticket once. */
    @Test
    public void eachDrawTicketIsListedOnce() throws Exception {
        logIn("demo", "Demo1234");
        playDrawTicket("EXPRESS_KENO", "7,19,33,58,71");
        MyCouponsActivity coupons = openLotteryTab();
        MRecycleAdapter rows = (MRecycleAdapter) ((CouponsBinding) coupons.binding).secondList.getAdapter();
        assertTrue("no ticket listed", runUntil(() -> rows != null && rows.getItemCount() > 0, 10000));
        // Every answer the screen asked for has come by now.
        runUntil(() -> false, 2000);
        List<Object> tickets = ((List<?>) rows.items).stream().map(row -> ((KenoEkspresUserTicketRow) row).getTicket())
                .map(ticket -> ticket.getGameType() + " " + ticket.getMisliTicketId() + " " + ticket.getWagerDate()).collect(Collectors.toList());
        assertEquals(tickets.stream().distinct().collect(Collectors.toList()), tickets);
    }

    /** The lottery tab's row of the played ticket, once the screen lists it. */
    private static KenoEkspresUserTicketRow rowOf(MRecycleAdapter rows, Object id) {
        return (KenoEkspresUserTicketRow) ((List<?>) rows.items).stream()
                .filter(row -> id.equals(((KenoEkspresUserTicketRow) row).getTicket().getSgTicketId())).findFirst().orElse(null);
    }

    /** A draw ticket cancelled from my tickets reads as cancelled there, not as won. */
    @Test
    public void aCancelledDrawTicketIsNotListedAsWon() throws Exception {
        logIn("demo", "Demo1234");
        Object id = playDrawTicket("SUPER_KENO", "1,2,3,4,5,6,7,8,9,10");
        MyCouponsActivity coupons = openLotteryTab();
        MRecycleAdapter rows = (MRecycleAdapter) ((CouponsBinding) coupons.binding).secondList.getAdapter();
        assertTrue("no ticket listed", runUntil(() -> rowOf(rows, id) != null, 10000));
        // As the cancel dialog's confirm does; the screen then loads the list again.
        ((MyCouponsViewModel) coupons.viewModel).cancelSuperKenoTicket(((Number) id).longValue(), "SUPER_KENO");
        assertTrue("not cancelled", runUntil(() -> rowOf(rows, id) != null && "CANCELED".equals(rowOf(rows, id).getStatus()), 10000));
        KenoEkspresUserTicketRow row = rowOf(rows, id);
        assertEquals("Kupon Ləğv edildi", row.getEarnings());
        // The lottery mapper's coupon model of the same ticket says the same.
        KenoUserTicketModel ticket = IxnozoMapperKt.toKenoUserTicketModel(new Gson().fromJson(new Gson().toJson(row.getTicket()), KenoUserTicketResponseModel.class));
        assertEquals("Kupon Ləğv edildi", IxnozoUiMapperKt.toCouponUiModel(ticket, RuntimeEnvironment.getApplication()).getEarnings());
    }

    /** The Keno Ekspres list, cut to a day range, holds the member's fetched tickets of that range. */
    @Test
    public void theKenoEkspresListHoldsTheFetchedTickets() throws Exception {
        logIn("demo", "Demo1234");
        playDrawTicket("EXPRESS_KENO", "7,19,33,58,71");
        MyCouponsActivity coupons = openLotteryTab();
        MyCouponsViewModel vm = (MyCouponsViewModel) coupons.viewModel;
        assertTrue("no ticket listed", runUntil(() -> vm.getIxnozoAdapter().getItemCount() > 0, 10000));
        vm.fetchKenoExpressTickets(7);
        assertTrue("the Keno Ekspres list is empty", vm.getKenoAdapter().getItemCount() > 0);
    }

    /** The digital games' tab lists each of the member's rounds once. */
    @Test
    public void eachDigitalRoundIsListedOnce() throws Exception {
        logIn("demo", "Demo1234");
        Intent digital = new Intent(RuntimeEnvironment.getApplication(), MyCouponsActivity.class).putExtra("screenType", "Digital Oyunlar");
        MyCouponsActivity coupons = Robolectric.buildActivity(MyCouponsActivity.class, digital).setup().get();
        MRecycleAdapter rows = (MRecycleAdapter) ((CouponsBinding) coupons.binding).firstList.getAdapter();
        assertTrue("no round listed", runUntil(() -> rows != null && rows.getItemCount() > 0, 10000));
        runUntil(() -> false, 2000);
        List<Object> rounds = ((List<?>) rows.items).stream().map(row -> ((CybeMexRow) row).history.getOperatorBetId()).collect(Collectors.toList());
        assertEquals(rounds.stream().distinct().collect(Collectors.toList()), rounds);
    }
}
