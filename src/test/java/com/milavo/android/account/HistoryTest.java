package com.milavo.android.account;

import com.milavo.android.StandInTest;
import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.milavo.android.AppTestRunner;
import com.milavo.android.ui.scenes.history.HistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job 49: account history lists the member's balance changes that the server logged. */
@RunWith(AppTestRunner.class)
public class HistoryTest extends StandInTest {

    @Test
    public void historyListsTheMembersActivities() throws Exception {
        logIn("demo", "Demo1234");
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        View decor = history.getWindow().getDecorView();
        // The stand-in logged the seeded member's deposit and promo-code bonus.
        boolean listed = runUntil(() -> texts(decor).stream().anyMatch(t -> t.contains("Balansın artırılması"))
                && texts(decor).stream().anyMatch(t -> t.contains("Promokod bonusu")), 10000);
        assertTrue("history lists no activities: " + texts(decor), listed);
    }
}
