/*
 * Works through the templates screen. A keno ticket is played directly on the server so that a
 * template exists. The screen is opened by link, and its second tab lists games, each game row
 * expanding into template rows that templateRow finds. Renaming and filling work on that nested
 * row, and the fill is checked through the intent it starts, whose parcelable ticket must carry
 * the played numbers. The second test drives the code search field and reads the server's refusal
 * from the empty state.
 */
package com.milavo.android.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TabsFormBinding;

import com.google.gson.JsonParser;
import com.milavo.android.AppTestRunner;
import com.milavo.android.R;
import com.milavo.android.StandInTest;
import com.milavo.android.start.StartTest;
import com.milavo.android.ui.scenes.template.TemplateActivity;
import com.milavo.android.ui.scenes.zenmerex.expresskeno.ExpressKenoTicketActivity;
import com.milavo.presentation.remote.model.ixnozo.KenoBundleUiModel;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;

import standin.Accounts;

/**
 * The member's templates (each draw ticket played keeps its wager code), opened by the app's
 * link, listed by game from the stand-in, renamed, and a template's code checked to fill a new ticket
 * of its game; an unknown code typed in is refused with the server's message.
 */
@RunWith(AppTestRunner.class)
public class TemplateTest extends StandInTest {

    private static TemplateActivity openTemplates() throws Exception {
        return LotteryHubTest.openByLink("/sablon", TemplateActivity.class);
    }

    /** The first template row under the first game's row, once both are laid out. */
    private static View templateRow(TabsFormBinding form) {
        // The game list and its nested template list are laid out later, so either holder can
        // still be missing; null is then returned for runUntil to retry.
        RecyclerView.ViewHolder game = form.secondListView.findViewHolderForAdapterPosition(0);
        if (game == null) return null;
        RecyclerView.ViewHolder row = ((RecyclerView) game.itemView.findViewById(R.id.rv_events)).findViewHolderForAdapterPosition(0);
        return row == null ? null : row.itemView;
    }

    @Test
    public void aTemplateIsListedRenamedAndFillsANewTicket() throws Exception {
        logIn("demo", "Demo1234");
        Accounts.Account demo = server.accounts().find("demo");
        // Plays on the server rather than through the UI, so the template list holds one known
        // keno entry with these five numbers.
        server.draws().play(demo, "EXPRESS_KENO", JsonParser.parseString(
                "{\"panels\":[{\"selections\":[3,14,27,41,58]}],\"multiplier\":2}").getAsJsonObject());
        TemplateActivity screen = openTemplates();
        View decor = screen.getWindow().getDecorView();
        TabsFormBinding form = bindingOf(decor);
        // Tab index 1 holds the games list used below; the test waits for its first row.
        form.tabLayout.getTabAt(1).select();
        assertTrue(StartTest.runUntil(() -> form.secondListView.findViewHolderForAdapterPosition(0) != null, 10000));
        // The wager code the server gave the played ticket is what the template row must show.
        String code = (String) server.coupons().of(demo, "KENO").get(0).get("wagerCode");

        form.secondListView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv_order_information).performClick();
        assertTrue(StartTest.runUntil(() -> templateRow(form) != null, 10000));
        View row = templateRow(form);
        assertNotNull("the template's code is not shown", find(row, code));

        // Opens the row's rename input, types the name and saves with the fourth button. The
        // rename is confirmed on the server's coupon, which is polled until its name field
        // changes.
        row.findViewById(R.id.betSlipIcon).performClick();
        ((android.widget.EditText) row.findViewById(R.id.betSlipInput)).setText("Mənim şablonum");
        row.findViewById(R.id.betSlipFourthButton).performClick();
        Map<String, Object> ticket = server.coupons().of(demo, "KENO").get(0);
        assertTrue(StartTest.runUntil(() -> "Mənim şablonum".equals(ticket.get("wagerCodeName")), 10000));

        // Saving can rebuild the list, so the row is looked up again instead of reusing row.
        assertTrue(StartTest.runUntil(() -> templateRow(form) != null, 10000));
        while (shadowOf(screen).getNextStartedActivity() != null) { } // the screens started before this one
        templateRow(form).findViewById(R.id.betSlipFirstButton).performClick();
        assertTrue(StartTest.runUntil(() -> shadowOf(screen).peekNextStartedActivity() != null, 10000));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ExpressKenoTicketActivity.class.getName(), next.getComponent().getClassName());
        // The filled ticket travels as the "ticket" extra; its first panel must hold the five
        // numbers played above, in the same order.
        KenoBundleUiModel filled = next.getParcelableExtra("ticket");
        assertEquals(List.of(3, 14, 27, 41, 58), filled.getPanels().get(0).getSelections());
    }

    @Test
    public void anUnknownCodeIsRefusedWithTheServersMessage() throws Exception {
        logIn("demo", "Demo1234");
        TemplateActivity screen = openTemplates();
        TabsFormBinding form = bindingOf(screen.getWindow().getDecorView());
        // A nine-digit code enables submit; the server finds no template for it, and its message
        // must appear unchanged in the empty state.
        form.searchInput.setText("999999999");
        assertTrue(form.submitButton.isEnabled());
        form.submitButton.performClick();
        assertTrue(StartTest.runUntil(() -> form.emptyContainer.getVisibility() == View.VISIBLE, 10000));
        assertEquals("Bu kodla şablon tapılmadı.", form.messageText.getText().toString());
    }
}
