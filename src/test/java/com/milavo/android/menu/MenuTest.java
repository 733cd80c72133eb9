package com.milavo.android.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.AppTestRunner;
import com.milavo.android.R;
import com.milavo.android.StandInTest;
import com.milavo.android.start.StartTest;
import com.milavo.android.ui.scenes.main.MainActivity;
import com.milavo.android.ui.scenes.menu.MenuActivity;
import com.milavo.android.utils.helpers.AppConfigHelper;
import com.milavo.domain.model.MenuItemModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The hamburger menu: the home page's "Menu" tab opens the menu, which lists the app's configured items. */
@RunWith(AppTestRunner.class)
public class MenuTest extends StandInTest {

    @Test
    public void menuTabListsTheConfiguredMenuItems() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, StartTest.splashNext()).setup().get();
        assertTrue("menu config not loaded", StartTest.runUntil(() -> !AppConfigHelper.Companion.getMenuItems().isEmpty(), 10000));
        View tab = find(main.getWindow().getDecorView(), "Menu");
        assertNotNull("no Menu tab on the home page", tab);
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        tab.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());

        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = menu.findViewById(R.id.menu_items_list);
        List<MenuItemModel> items = AppConfigHelper.Companion.getMenuItems();
        assertEquals(items.size(), list.getAdapter().getItemCount());
        List<String> shown = StartTest.texts(list);
        assertTrue("first items not shown: " + shown, shown.contains(items.get(0).getName()) && shown.contains(items.get(1).getName()));
    }

}
