package com.milavo.android.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.campaigns2.CampaignCountViewModel;

import com.milavo.android.AppTestRunner;
import com.milavo.android.R;
import com.milavo.android.StandInTest;
import com.milavo.android.start.StartTest;
import com.milavo.android.ui.scenes.game.GameWebViewActivity;
import com.milavo.android.ui.scenes.login.LoginActivity;
import com.milavo.android.ui.scenes.main.MainActivity;
import com.milavo.android.ui.scenes.menu.MenuActivity;
import com.milavo.android.ui.scenes.raffle.RaffleMainActivity;
import com.milavo.android.utils.helpers.AppConfigHelper;
import com.milavo.domain.model.MenuItemModel;
import com.milavo.presentation.util.UiState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The hamburger menu: the home page's "Menu" tab opens the menu, which lists the app's configured items. */
@RunWith(AppTestRunner.class)
public class MenuTest extends StandInTest {

    /** Opens the menu the way a user does, from the home page's "Menu" tab. */
    private static MenuActivity openMenu() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, StartTest.splashNext()).setup().get();
        assertTrue("menu config not loaded", StartTest.runUntil(() -> !AppConfigHelper.Companion.getMenuItems().isEmpty(), 10000));
        click(main.getWindow().getDecorView(), "Menu");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        // The campaign count, when it comes, redraws the rows (and so drops a sub-menu opened before it).
        LiveData<?> count = ((CampaignCountViewModel) menu.getViewModel()).getUserCampaignCountState();
        assertTrue("no campaign count", StartTest.runUntil(() -> count.getValue() != null && !(count.getValue() instanceof UiState.Loading), 10000));
        return menu;
    }

    /** Scrolls the menu's list to the row of that name, at its top, and taps it. */
    private static void tapRow(MenuActivity menu, String name) {
        List<MenuItemModel> items = AppConfigHelper.Companion.getMenuItems();
        int position = 0;
        while (position < items.size() - 1 && !name.equals(items.get(position).getName())) position++;
        RecyclerView list = menu.findViewById(R.id.menu_items_list);
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        shadowOf(Looper.getMainLooper()).idle();
        click(list, name);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void menuTabListsTheConfiguredMenuItems() throws Exception {
        MenuActivity menu = openMenu();
        RecyclerView list = menu.findViewById(R.id.menu_items_list);
        List<MenuItemModel> items = AppConfigHelper.Companion.getMenuItems();
        assertEquals(items.size(), list.getAdapter().getItemCount());
        List<String> shown = StartTest.texts(list);
        assertTrue("first items not shown: " + shown, shown.contains(items.get(0).getName()) && shown.contains(items.get(1).getName()));
    }

    /** The raffle's row (shown as the common config enables the raffle) opens the raffle. */
    @Test
    public void membersMenuShowsTheRaffleRowWhichOpensTheRaffle() throws Exception {
        logIn("demo", "Demo1234");
        MenuActivity menu = openMenu();
        tapRow(menu, "1001 Sevinc");
        assertEquals(RaffleMainActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    /** The digital games' row lists the games the app's links open, and a game opens from it. */
    @Test
    public void digitalGamesRowOpensADigitalGame() throws Exception {
        MenuActivity menu = openMenu();
        tapRow(menu, "Digital Oyunlar");
        View decor = menu.getWindow().getDecorView();
        assertTrue("no sub-menu: " + StartTest.texts(decor), StartTest.runUntil(() -> find(decor, "Zeppelin") != null, 5000));
        click(decor, "Zeppelin");
        Intent game = shadowOf(menu).getNextStartedActivity();
        assertEquals(GameWebViewActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("zeppelin", game.getStringExtra("gameName"));
    }

    /** A guest's tap on a row that needs a login ("My account") opens the login screen, and no other screen with it. */
    @Test
    public void aGuestsMyAccountRowOpensTheLoginScreenAlone() throws Exception {
        MenuActivity menu = openMenu();
        while (shadowOf(menu).getNextStartedActivity() != null) { }
        tapRow(menu, "My account");
        List<String> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(menu).getNextStartedActivity()) != null; ) started.add(next.getComponent().getClassName());
        assertEquals(List.of(LoginActivity.class.getName()), started);
    }
}
