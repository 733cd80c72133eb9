package com.milavo.android.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.KenoHomeBinding;

import com.milavo.android.AppTestRunner;
import com.milavo.android.StandInTest;
import com.milavo.android.start.StartTest;
import com.milavo.android.ui.scenes.keno.homepage.KenoMainActivity;
import com.milavo.android.ui.scenes.zenmerex.expresskeno.ExpressKenoTicketActivity;
import com.milavo.android.ui.scenes.zenmerex.superkeno.SuperKenoTicketActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The Keno home (the app's link /keno): it shows the keno games and Keno Ekspres's jackpot,
 * the time to its next draw and the hot and cold numbers of its draws from the stand-in; a game's
 * button opens that game, a hot number opens Keno Ekspres's ticket.
 */
@RunWith(AppTestRunner.class)
public class KenoHomeTest extends StandInTest {

    @Test
    public void kenoHomeShowsTheGamesAndTheNextDrawAndOpensAGame() throws Exception {
        logIn("demo", "Demo1234");
        server.draws().runDraw("EXPRESS_KENO");
        KenoMainActivity home = LotteryHubTest.openByLink("/keno", KenoMainActivity.class);
        KenoHomeBinding screen = (KenoHomeBinding) home.binding;
        View decor = home.getWindow().getDecorView();
        RecyclerView hot = screen.tabBarSection.secondRecyclerView;
        RecyclerView games = screen.toolbarSection.recyclerView;
        assertTrue("Keno home incomplete: " + StartTest.texts(decor), StartTest.runUntil(() -> {
            java.util.List<String> shown = StartTest.texts(decor);
            return shown.contains("50 000 AZN") && shown.contains("Super Keno") && shown.contains("Keno Ekspres")
                    && hot.getChildCount() == 10 && screen.labelFour.getText().length() > 0;
        }, 10000));
        long toDraw = Long.parseLong(screen.labelFour.getText().toString()) * 60 + Long.parseLong(screen.labelSix.getText().toString());
        assertTrue("countdown " + toDraw + " s", toDraw > 0 && toDraw <= 300);

        StandInTest.find(games, "Super Keno").performClick();
        assertEquals(SuperKenoTicketActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        hot.getChildAt(0).performClick();
        assertEquals(ExpressKenoTicketActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
