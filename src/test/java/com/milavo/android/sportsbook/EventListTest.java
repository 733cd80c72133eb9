package com.milavo.android.sportsbook;

import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.splashNext;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.milavo.android.AppTestRunner;
import com.milavo.android.MyApplication;
import com.milavo.android.StandInTest;
import com.milavo.android.ui.scenes.main.MainActivity;
import com.milavo.android.ui.scenes.velderio.VeldeRioActivity;
import com.milavo.android.utils.manager.CouponManager;
import com.milavo.android.utils.manager.VeldeRioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The event list that the home page's "Sports" tab opens (a tall screen: the top events' header and section come first, and the list draws the rows below them). */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class EventListTest extends StandInTest {

    /** Opens the list the way a user does, from the home page's Sports tab. */
    static View openList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, splashNext()).setup().get();
        assertTrue("no sportsbook config", runUntil(() -> VeldeRioManager.getInstance().isConfigLoaded(), 10000));
        View tab = find(main.getWindow().getDecorView(), "Sports");
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        tab.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(VeldeRioActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(VeldeRioActivity.class, next).setup().get().getWindow().getDecorView();
    }

    /** The Compose nodes under view (merged as a user sees them: a button with its texts), depth first. */
    static java.util.List<SemanticsNode> nodes(View view) {
        java.util.List<SemanticsNode> out = new java.util.ArrayList<>();
        if (view instanceof ViewRootForTest) {
            // Robolectric draws nothing, and Compose measures a changed list when its view draws: a pending
            // measure asks for the layout that the next frame then does.
            if (((ViewRootForTest) view).getHasPendingMeasureOrLayout()) view.requestLayout();
            addNodes(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(nodes(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static void addNodes(SemanticsNode node, java.util.List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) addNodes(child, out);
    }

    /** The texts the list's rows show. */
    static java.util.List<String> rowTexts(View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (SemanticsNode node : nodes(view)) {
            java.util.List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (text != null) for (AnnotatedString t : text) out.add(t.getText());
        }
        return out;
    }

    /** Taps the row element that shows the text, as a user does. */
    static void tap(View view, String text) {
        for (SemanticsNode node : nodes(view)) {
            java.util.List<AnnotatedString> shown = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (shown != null && shown.stream().anyMatch(t -> t.getText().equals(text))
                    && node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                return;
            }
        }
        throw new AssertionError("nothing to tap shows " + text + ": " + rowTexts(view));
    }

    @Test
    public void theSportsTabShowsTheEventsWithTheirOdds() throws Exception {
        View list = openList();
        // Şimal FK - Cənub FK (1001): its result market pays 1.85, 3.40 and 4.10.
        assertTrue("no events with odds: " + texts(list) + rowTexts(list),
                runUntil(() -> rowTexts(list).containsAll(java.util.List.of("1.85", "3.40", "4.10")), 15000));

        // The stand-in's event socket pushes a new price for the home win.
        assertTrue("the app does not listen to the event socket", runUntil(() -> server.eventListeners() > 0, 10000));
        server.sportsbook().setOdd(1001, 10011, 1, 2.15f);
        assertTrue("the pushed odd is not shown: " + rowTexts(list), runUntil(() -> rowTexts(list).contains("2.15"), 30000));

        CouponManager.getInstance().clearCoupon();
        tap(list, "2.15");
        assertTrue("the tapped odd is not in the coupon",
                runUntil(() -> CouponManager.getInstance().isSameOutcomeSelected(1001, 10011, 1), 10000));
        // The coupon button shows the coupon's odds.
        assertTrue("the coupon button does not show the pick: " + texts(list), runUntil(() -> texts(list).contains("2.15"), 10000));
    }

    /** A tapped odd that is already on the coupon comes off it again. */
    @Test
    public void aPickedOddTappedAgainLeavesTheCoupon() throws Exception {
        CouponManager.getInstance().clearCoupon();
        View list = openList();
        assertTrue("no events with odds: " + rowTexts(list), runUntil(() -> rowTexts(list).contains("3.40"), 15000));
        tap(list, "3.40");
        assertTrue("the tapped odd is not in the coupon",
                runUntil(() -> CouponManager.getInstance().isSameOutcomeSelected(1001, 10011, 2), 10000));
        tap(list, "3.40");
        assertTrue("the odd tapped again stays in the coupon",
                runUntil(() -> !CouponManager.getInstance().isSameOutcomeSelected(1001, 10011, 2), 10000));
    }

    /** The screen's ratio button shows under each pre-match odd its share of the plays on its market, and hides the shares again. */
    @Test
    public void theRatioButtonShowsEachOddsShareOfThePlays() throws Exception {
        View list = openList();
        assertTrue("no events with odds: " + rowTexts(list), runUntil(() -> rowTexts(list).contains("1.85"), 15000));
        assertTrue("shares shown before the button is tapped: " + rowTexts(list), shares(list).isEmpty());
        VeldeRioActivity screen = (VeldeRioActivity) MyApplication.Companion.getCurrentActivity();
        screen.binding.filterButton.performClick();
        // Şimal FK - Cənub FK's home win (1001) holds plays the stand-in seeded; unplayed odds show %0.
        assertTrue("no play shares under the odds: " + rowTexts(list),
                runUntil(() -> shares(list).contains("%0") && shares(list).stream().anyMatch(t -> !t.equals("%0")), 15000));
        screen.binding.filterButton.performClick();
        assertTrue("the shares stay: " + rowTexts(list), runUntil(() -> shares(list).isEmpty(), 10000));
    }

    private static java.util.List<String> shares(View list) {
        return rowTexts(list).stream().filter(t -> t.startsWith("%")).toList();
    }

    /** The top events' highlighted header heads the list with their count, above the section that repeats them; tapped, it folds and opens the section. */
    @Test
    public void theHighlightedHeaderShowsTheTopEventsCount() throws Exception {
        View list = openList();
        // Şimal FK - Cənub FK (1001) is the stand-in's one top pre-match event: its section repeats it.
        assertTrue("no highlighted section: " + rowTexts(list), runUntil(() -> rowTexts(list).containsAll(java.util.List.of("Populyar matçlar", "1"))
                && java.util.Collections.frequency(rowTexts(list), "Şimal FK - Cənub FK") == 2, 15000));
        // Tapped, the header folds its section away.
        tap(list, "Populyar matçlar");
        assertTrue("the section stays open: " + rowTexts(list),
                runUntil(() -> java.util.Collections.frequency(rowTexts(list), "Şimal FK - Cənub FK") == 1, 10000));
        // Tapped again, it opens the section (the choice is kept for the next list).
        tap(list, "Populyar matçlar");
        assertTrue("the section stays folded: " + rowTexts(list),
                runUntil(() -> java.util.Collections.frequency(rowTexts(list), "Şimal FK - Cənub FK") == 2, 10000));
    }

    /** The live tab (the icon with the live count) lists the live events, as a sport's tab lists its own. */
    @Test
    public void theLiveTabListsTheLiveEvents() throws Exception {
        View list = openList();
        assertTrue("no events: " + rowTexts(list), runUntil(() -> rowTexts(list).contains("Şimal FK - Cənub FK"), 15000));
        com.google.android.material.tabs.TabLayout tabs =
                ((VeldeRioActivity) MyApplication.Companion.getCurrentActivity()).binding.sportsTabMenu.binding.tabLayout;
        tapTab(tabs, 1, "LIVE");
        // Qala - Liman (1003) is live; its result market pays 1.45, 4.20 and 7.50.
        assertTrue("the live tab lists no live events: " + rowTexts(list),
                runUntil(() -> rowTexts(list).containsAll(java.util.List.of("1.45", "4.20", "7.50")), 15000));
        // It started half an hour ago: its row shows the minute.
        assertTrue("the live row shows no minute: " + rowTexts(list), rowTexts(list).stream().anyMatch(t -> t.matches("3\\d'")));
        // Back on the football tab (the list's choice is kept for the next screen).
        tapTab(tabs, 0, "SOCCER");
        assertTrue("the football tab lists no events: " + rowTexts(list), runUntil(() -> rowTexts(list).contains("Şimal FK - Cənub FK"), 15000));
    }

    /** Back on the list (it paused and resumed, and its tabs were told the same counts again), a tapped tab lists its events. */
    @Test
    public void aTabTappedAfterTheListResumesListsItsEvents() throws Exception {
        View list = openList();
        assertTrue("no events: " + rowTexts(list), runUntil(() -> rowTexts(list).contains("Şimal FK - Cənub FK"), 15000));
        VeldeRioActivity screen = (VeldeRioActivity) MyApplication.Companion.getCurrentActivity();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        runUntil(() -> false, 3000);
        tapTab(screen.binding.sportsTabMenu.binding.tabLayout, 1, "LIVE");
        // Qala - Liman (1003) is live; its result market pays 1.45, 4.20 and 7.50.
        assertTrue("the live tab lists no live events: " + rowTexts(list),
                runUntil(() -> rowTexts(list).containsAll(java.util.List.of("1.45", "4.20", "7.50")), 15000));
    }

    private static void tapTab(com.google.android.material.tabs.TabLayout tabs, int phase, String sport) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            com.milavo.android.models.VeldeRioTabItemData tab = (com.milavo.android.models.VeldeRioTabItemData) tabs.getTabAt(i).getTag();
            if (!tab.favorite && tab.getBettingPhase() == phase && sport.equals(tab.sportType)) tabs.getTabAt(i).view.performClick();
        }
    }
}
