package com.milavo.android.sportsbook;

import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.splashNext;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.velderio.tabs.FontTextTabItem;

import com.milavo.android.AppTestRunner;
import com.milavo.android.StandInTest;
import com.milavo.android.ui.scenes.main.MainActivity;
import com.milavo.android.ui.scenes.velderio.eventdetail.belvavio.EventDetailActivity;
import com.milavo.android.ui.scenes.velderio.eventdetail.belvavio.market.EventPreMarketContentFragment;
import com.milavo.android.ui.scenes.velderio.eventdetail.belvavio.market.EventPreMarketsFragment;
import com.milavo.android.ui.views.HorizontalOutcomeButton;
import com.milavo.android.ui.views.tablayout.base.BaseTabLayout;
import com.milavo.android.ui.views.tablayout.base.TabItem;
import com.milavo.android.utils.manager.CouponManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** An event tapped in the home page's most played row opens its pre-match detail with the stand-in's markets. */
@RunWith(AppTestRunner.class)
public class EventDetailTest extends StandInTest {

    @Test
    public void theDetailShowsTheEventsMarketsAndATappedOddGoesOnTheCoupon() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, splashNext()).setup().get();
        View home = main.getWindow().getDecorView();
        assertTrue("no most played pick on the home page: " + texts(home), runUntil(() -> texts(home).contains("Xəzər"), 10000));
        View row = find(home, "Xəzər");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertTrue("the row opens no event detail: " + opened,
                opened != null && EventDetailActivity.class.getName().equals(opened.getComponent().getClassName()));

        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class, opened).setup().get();
        View decor = detail.getWindow().getDecorView();
        // Xəzər - Dağlar (1002): its result market pays 2.40, 3.10 and 2.90, its over/under 2.05 and 1.72.
        assertTrue("no markets on the detail: " + texts(decor), runUntil(() -> texts(decor).containsAll(
                java.util.List.of("Xəzər - Dağlar", "2.40", "3.10", "2.90", "1.72")), 10000));

        CouponManager.getInstance().clearCoupon();
        View odd = find(decor, "2.40");
        while (!(odd instanceof HorizontalOutcomeButton)) odd = (View) odd.getParent();
        odd.performClick();
        assertTrue("the tapped odd is not in the coupon", CouponManager.getInstance().isSameOutcomeSelected(1002, 10021, 1));

        // A tap on a market group's header closes the group on its page, a second tap opens it again.
        View header = detail.findViewById(com.milavo.android.R.id.expandCollapseGroupIconLayout);
        View page = header;
        while (!(page instanceof androidx.recyclerview.widget.RecyclerView)) page = (View) page.getParent();
        View list = page;
        header.performClick();
        assertTrue("the group stays open: " + texts(list), runUntil(() -> !texts(list).contains("1.72"), 5000));
        detail.findViewById(com.milavo.android.R.id.expandCollapseGroupIconLayout).performClick();
        assertTrue("the group stays closed: " + texts(list), runUntil(() -> texts(list).contains("1.72"), 5000));
    }

    /** Turned (the system makes the screen again), the detail still shows the event's market tabs, each page with its own markets. */
    @Test
    public void theTurnedDetailStillShowsTheEventsMarkets() throws Exception {
        ActivityController<EventDetailActivity> detail = detail(1002);
        View before = detail.get().getWindow().getDecorView();
        assertTrue("no markets on the detail: " + texts(before), runUntil(() -> texts(before).containsAll(
                java.util.List.of("Hamısı", "Əsas", "2.40", "1.72")), 10000));
        detail.recreate();
        View decor = detail.get().getWindow().getDecorView();
        assertTrue("no markets once turned: " + texts(decor), runUntil(() -> texts(decor).containsAll(
                java.util.List.of("Hamısı", "Əsas", "2.40", "1.72")), 10000));
        // The favourites tab (its icon, first, left of "Hamısı") lists none of them, as the member has picked no
        // favourite: only the all markets page does.
        View all = find(decor, "Hamısı");
        while (!all.isClickable()) all = (View) all.getParent();
        ((android.view.ViewGroup) all.getParent()).getChildAt(0).performClick();
        assertFalse("the favourites page lists the markets", runUntil(() -> pagesShowing(decor, "2.40") > 1, 3000));
    }

    /**
     * Turned, the markets' ratios button still reaches the pages shown: turned off and on again once the ratios the page
     * holds are out of date (a minute old), the page fetches them afresh.
     */
    @Test
    public void theTurnedDetailsRatiosButtonFetchesOutOfDateRatiosAgain() throws Exception {
        ActivityController<EventDetailActivity> detail = detail(1002);
        View before = detail.get().getWindow().getDecorView();
        assertTrue("no markets on the detail: " + texts(before), runUntil(() -> texts(before).containsAll(
                java.util.List.of("Hamısı", "2.40", "1.72")), 10000));
        ratiosButton(detail).performClick();
        // The stand-in's seeded plays: Xəzər - Dağlar's away win holds all of its market's plays.
        assertTrue("no ratios shown: " + texts(before), runUntil(() -> texts(before).contains("%100"), 10000));
        detail.recreate();
        View decor = detail.get().getWindow().getDecorView();
        assertTrue("no markets once turned: " + texts(decor), runUntil(() -> texts(decor).containsAll(
                java.util.List.of("Hamısı", "2.40", "%100")), 10000));
        com.milavo.android.network.responses.PlayRatioResponse held = shownPage(detail).getViewModel().getPlayRatios();
        // The held ratios are made a minute old, as if fetched before, so that they are out of date.
        java.lang.reflect.Field fetched = held.getClass().getDeclaredField("dataDate");
        fetched.setAccessible(true);
        ((java.util.Date) fetched.get(held)).setTime(System.currentTimeMillis() - 61000);
        assertFalse("the held ratios stay up to date", held.isUpToDate());
        ratiosButton(detail).performClick();
        ratiosButton(detail).performClick();
        assertTrue("the out of date ratios are not fetched again", runUntil(() -> shownPage(detail).getViewModel().getPlayRatios().isUpToDate(), 10000));
        assertTrue("no ratios shown: " + texts(decor), texts(decor).contains("%100"));
    }

    /** The ratios button over the markets' tabs. */
    private static View ratiosButton(ActivityController<EventDetailActivity> detail) {
        return ((app.ui.binding.TabPagerBinding) ((EventPreMarketsFragment) shownPage(detail).getParentFragment()).getBinding()).logo;
    }

    /** The market page the pager shows (the one it resumed). */
    private static EventPreMarketContentFragment shownPage(ActivityController<EventDetailActivity> detail) {
        return shownPage(detail.get().getSupportFragmentManager());
    }

    private static EventPreMarketContentFragment shownPage(androidx.fragment.app.FragmentManager fm) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (f instanceof EventPreMarketContentFragment page && page.isResumed()) return page;
            EventPreMarketContentFragment page = shownPage(f.getChildFragmentManager());
            if (page != null) return page;
        }
        return null;
    }

    /** How many of the market pager's pages (favourites, all markets, each group) show the text. */
    private static long pagesShowing(View decor, String text) {
        View pager = find(decor, text);
        while (!(pager instanceof androidx.viewpager.widget.ViewPager)) pager = (View) pager.getParent();
        android.view.ViewGroup pages = (android.view.ViewGroup) pager;
        return java.util.stream.IntStream.range(0, pages.getChildCount()).filter(i -> texts(pages.getChildAt(i)).contains(text)).count();
    }

    /** The detail's coupon button counts the picks made on the detail: a second pick on the event takes the first one's place. */
    @Test
    public void theCouponButtonShowsThePicksMadeOnTheDetail() throws Exception {
        CouponManager.getInstance().clearCoupon();
        EventDetailActivity detail = openDetail(1002);
        View decor = detail.getWindow().getDecorView();
        assertTrue("no markets on the detail: " + texts(decor), runUntil(() -> texts(decor).containsAll(java.util.List.of("2.90", "2.05")), 10000));
        for (String odd : new String[] {"2.90", "2.05"}) {
            View button = find(decor, odd);
            while (!(button instanceof HorizontalOutcomeButton)) button = (View) button.getParent();
            button.performClick();
        }
        // Xəzər - Dağlar's under 2.5 goals (market 10022, outcome 1) is the coupon's one pick.
        assertTrue("the under is not on the coupon", CouponManager.getInstance().isSameOutcomeSelected(1002, 10022, 1));
        View button = ((app.ui.binding.EventDetailBinding) detail.binding).couponButton;
        assertTrue("the coupon button does not show the pick: " + texts(button),
                runUntil(() -> texts(button).containsAll(java.util.List.of("1", "2.05")), 5000));
    }

    /** The detail's most played tab lists the event's played picks with their play counts. */
    @Test
    public void theMostPlayedTabListsTheEventsPlayedPicks() throws Exception {
        View decor = openDetail(1002).getWindow().getDecorView();
        assertTrue("no most played tab: " + texts(decor), runUntil(() -> texts(decor).contains("Ən çox oynanan"), 10000));
        View tab = find(decor, "Ən çox oynanan");
        while (!tab.isClickable()) tab = (View) tab.getParent();
        tab.performClick();
        // The stand-in's seeded plays: Xəzər - Dağlar's away win (2.90) was played 7 times, and once on the member's lost coupon.
        assertTrue("the tab lists no picks: " + texts(decor), runUntil(() -> texts(decor).contains("8 dəfə oynanıb"), 10000));
    }

    /** Turned, the detail's most played tab still lists the event's played picks. */
    @Test
    public void theTurnedDetailsMostPlayedTabListsTheEventsPlayedPicks() throws Exception {
        turnAndOpenTab(detail(1002), "Ən çox oynanan", "8 dəfə oynanıb");
    }

    /** The detail's experts tab lists the experts' comments on the event, and a comment's pick tapped there goes on the coupon. */
    @Test
    public void theExpertsTabListsTheCommentsAndAPickGoesOnTheCoupon() throws Exception {
        View decor = openDetail(1002).getWindow().getDecorView();
        assertTrue("no experts tab: " + texts(decor), runUntil(() -> texts(decor).contains("Ekspertlər"), 10000));
        View tab = find(decor, "Ekspertlər");
        while (!tab.isClickable()) tab = (View) tab.getParent();
        tab.performClick();
        // The stand-in's expert Elvin Məmmədov commented on Xəzər - Dağlar: its over 2.5 goals at 1.72.
        assertTrue("the tab lists no comments: " + texts(decor), runUntil(() -> texts(decor).containsAll(
                java.util.List.of("Elvin Məmmədov", "Hər iki komanda çox qol vurur.")), 10000));
        View list = find(decor, "Hər iki komanda çox qol vurur.");
        while (!(list instanceof androidx.recyclerview.widget.RecyclerView)) list = (View) list.getParent();
        CouponManager.getInstance().clearCoupon();
        View pick = find(list, "1.72");
        while (!pick.hasOnClickListeners()) pick = (View) pick.getParent();
        pick.performClick();
        assertTrue("the comment's pick is not in the coupon",
                runUntil(() -> CouponManager.getInstance().isSameOutcomeSelected(1002, 10022, 2), 10000));
    }

    /**
     * The detail's statistics tab shows the event's statistics page, and its sections what the stand-in counts from the
     * league's finished matches: the standings (overall and at home), each side's last matches and the two sides' meetings.
     */
    @Test
    public void theStatisticsTabShowsTheEventsStatistics() throws Exception {
        EventDetailActivity detail = openStatistics(1002);
        View decor = detail.getWindow().getDecorView();
        // Xəzər - Dağlar (1002) has the statistics id 41002.
        android.webkit.WebView page = detail.findViewById(com.milavo.android.R.id.vertical_webview);
        assertTrue("no statistics page for the event", runUntil(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null
                && shadowOf(page).getLastLoadDataWithBaseURL().data.contains("data-match=\"41002\""), 10000));
        // Xəzər leads the league with 7 points, Dağlar is third. At home Qala leads (its one home match won 2-0).
        View list = detail.findViewById(com.milavo.android.R.id.preStatisticsList);
        assertTrue("the standings do not lead with Xəzər: " + texts(list), runUntil(() -> "Xəzər".equals(leader(list)), 10000));
        assertTrue("the standings lack Dağlar: " + texts(list), shows(list, "Dağlar"));
        ((androidx.recyclerview.widget.RecyclerView) list).scrollToPosition(0);
        assertTrue("no standing filters", runUntil(() -> detail.findViewById(com.milavo.android.R.id.standingHomeTab) != null, 5000));
        detail.findViewById(com.milavo.android.R.id.standingHomeTab).performClick();
        assertTrue("no home table: " + texts(list), runUntil(() -> "Qala".equals(leader(list)), 10000));

        View section = find(decor, "Sonuncu Matçlar");
        while (!section.isClickable()) section = (View) section.getParent();
        section.performClick();
        // Xəzər won 2-0 at Şimal FK, Dağlar drew 2-2 at Cənub FK.
        assertTrue("the last matches lack Xəzər's win: " + texts(list), shows(list, "0 - 2"));
        assertTrue("the last matches lack Dağlar's draw: " + texts(list), shows(list, "2 - 2"));
        section = find(decor, "Aralarındakı Matçlar");
        while (!section.isClickable()) section = (View) section.getParent();
        section.performClick();
        // They met twice: 1-1 at Xəzər and Xəzər's 1-0 win at Dağlar, half of the meetings each.
        assertTrue("the meetings are not summed up: " + texts(list), shows(list, "%50"));
        assertTrue("the meetings are not listed: " + texts(list), shows(list, "1 - 1"));
    }

    /** Turned, the statistics tab still shows the event's statistics page. */
    @Test
    public void theTurnedStatisticsTabShowsTheEventsStatisticsPage() throws Exception {
        ActivityController<EventDetailActivity> detail = detail(1002);
        View before = detail.get().getWindow().getDecorView();
        assertTrue("no statistics tab: " + texts(before), runUntil(() -> texts(before).contains("Statistika"), 10000));
        detail.recreate();
        EventDetailActivity turned = openStatistics(detail.get());
        android.webkit.WebView page = turned.findViewById(com.milavo.android.R.id.vertical_webview);
        assertTrue("no statistics page for the event once turned", runUntil(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null
                && shadowOf(page).getLastLoadDataWithBaseURL().data.contains("data-match=\"41002\""), 10000));
    }

    /** The statistics' sections set again on their bar stay one tab each, the last with its own title. */
    @Test
    public void theStatisticsSectionsSetAgainStayOneTabEach() throws Exception {
        EventDetailActivity detail = openStatistics(1002);
        View decor = detail.getWindow().getDecorView();
        assertTrue("no sections: " + texts(decor), runUntil(() -> find(decor, "Sonuncu Matçlar") != null, 10000));
        BaseTabLayout sections = detail.findViewById(com.milavo.android.R.id.sub_tab_layout);
        java.util.ArrayList<TabItem> items = new java.util.ArrayList<>();
        for (String name : java.util.List.of("Xal Cədvəli", "Sonuncu Matçlar", "Aralarındakı Matçlar")) items.add(new FontTextTabItem(name, name, null));
        sections.updateTabItems(items);
        sections.updateTabItems(items);
        assertNull("the sections were added again", sections.getTabAt(3));
        assertEquals(java.util.List.of("Aralarındakı Matçlar"), texts(sections.getTabAt(2).getCustomView()));
    }

    /** The team on the first row of the shown standings, or null. */
    private static String leader(View list) {
        for (int i = 0; i < ((android.view.ViewGroup) list).getChildCount(); i++) {
            if (androidx.databinding.DataBindingUtil.getBinding(((android.view.ViewGroup) list).getChildAt(i)) instanceof app.ui.binding.StandingItemBinding row) {
                return row.teamNameText.getText().toString();
            }
        }
        return null;
    }

    /** Scrolls the list from its top down until it shows the text, as a user looks for a row. */
    private static boolean shows(View list, String text) throws InterruptedException {
        ((androidx.recyclerview.widget.RecyclerView) list).scrollToPosition(0);
        return runUntil(() -> {
            if (texts(list).contains(text)) return true;
            list.scrollBy(0, 50);
            return false;
        }, 10000);
    }

    /** An event the stand-in does not know: the app shows the server's refusal, and closing it closes the screen. */
    @Test
    public void anUnknownEventShowsTheRefusalAndCloses() throws Exception {
        EventDetailActivity detail = openDetail(9999);
        Dialog[] refused = new Dialog[1];
        assertTrue("no refusal shown", runUntil(() -> (refused[0] = ShadowDialog.getLatestDialog()) != null
                && texts(refused[0].getWindow().getDecorView()).contains("Tapılmadı."), 10000));
        find(refused[0].getWindow().getDecorView(), "Bağla").performClick();
        assertTrue("the detail stays open", detail.isFinishing());
    }

    /** Opens the event's detail on its statistics tab. */
    private static EventDetailActivity openStatistics(int eventId) throws Exception {
        return openStatistics(openDetail(eventId));
    }

    private static EventDetailActivity openStatistics(EventDetailActivity detail) throws Exception {
        View decor = detail.getWindow().getDecorView();
        assertTrue("no statistics tab: " + texts(decor), runUntil(() -> texts(decor).contains("Statistika"), 10000));
        View tab = find(decor, "Statistika");
        while (!tab.isClickable()) tab = (View) tab.getParent();
        tab.performClick();
        return detail;
    }

    /** Opens the detail of a soccer event as Utils.openEventDetail does, after the home page has loaded. */
    private static EventDetailActivity openDetail(int eventId) throws Exception {
        return detail(eventId).get();
    }

    private static ActivityController<EventDetailActivity> detail(int eventId) throws Exception {
        Robolectric.buildActivity(MainActivity.class, splashNext()).setup();
        Bundle extras = new Bundle();
        extras.putInt("event-id", eventId);
        extras.putString("sport-type", "SOCCER");
        return Robolectric.buildActivity(EventDetailActivity.class, new Intent().putExtras(extras)).setup();
    }
}
