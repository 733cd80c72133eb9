package com.milavo.android.payment;

import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BaseLayoutBinding2;
import app.ui.binding.EmptyStateListBinding3;
import app.ui.binding.FrameRowBinding;
import app.ui.binding.RadioCardBinding;

import com.milavo.android.AppTestRunner;
import com.milavo.android.StandInTest;
import com.milavo.android.ui.scenes.payment.withdraw.main.PaymentWithdrawActivity;
import com.milavo.android.ui.scenes.payment.withdraw.result.WithDrawResultFragment;
import com.milavo.android.ui.scenes.payment.withdraw.type.WithDrawTypeFragment;
import com.milavo.android.ui.scenes.payment.withdraw.webview.WithDrawWebFragment;
import com.milavo.android.ui.scenes.profile.ProfileMainActivity;
import com.milavo.android.ui.views.bottomsheets.payment.withdraw.WithdrawCardBottomSheet;
import com.milavo.domain.util.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** A withdrawal to a saved card, from the profile hub, lowers the balance that the header and the next sheet show. */
@RunWith(AppTestRunner.class)
public class WithdrawTest extends StandInTest {

    /** Logs in, gives the member 150 AZN and a saved card, and opens the withdraw screen from the profile hub. */
    static PaymentWithdrawActivity openWithdraw() throws Exception {
        logIn("demo", "Demo1234");
        server.accounts().find("demo").balance = 150;
        server.payments().saveCard(server.accounts().find("demo"), "Kapital", "4169738812345678");
        ProfileMainActivity profile = Robolectric.buildActivity(ProfileMainActivity.class).setup().get();
        ((BaseLayoutBinding2) bindingOf(profile.getWindow().getDecorView())).relativeP.performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(PaymentWithdrawActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PaymentWithdrawActivity.class, next).setup().get();
    }

    /** Taps "to a bank card" on the withdraw type screen and returns the card sheet it opens. */
    static WithdrawCardBottomSheet openCardSheet(PaymentWithdrawActivity withdraw) throws Exception {
        WithDrawTypeFragment[] type = new WithDrawTypeFragment[1];
        assertTrue("no withdraw type screen", runUntil(() -> withdraw.getSupportFragmentManager().findFragmentById(
                app.resources3.ResourceIds.container) instanceof WithDrawTypeFragment t && (type[0] = t).getView() != null, 10000));
        FrameRowBinding row = (FrameRowBinding) type[0].binding;
        assertTrue("bank card way stays closed", runUntil(row.frameStart::isClickable, 10000));
        row.frameStart.performClick();
        WithdrawCardBottomSheet[] sheet = new WithdrawCardBottomSheet[1];
        assertTrue("no card sheet", runUntil(() -> (sheet[0] = (WithdrawCardBottomSheet) withdraw.getSupportFragmentManager()
                .findFragmentByTag("WithdrawCardBottomSheet")) != null && sheet[0].getView() != null, 10000));
        return sheet[0];
    }

    /** Picks the sheet's first saved card, once the sheet has loaded the balance that the button compares the amount with. */
    static void pickSavedCard(EmptyStateListBinding3 form) throws InterruptedException {
        RecyclerView cards = form.primaryList;
        assertTrue("no saved card listed", runUntil(() -> cards.getChildCount() > 0
                && form.footerText.getText().toString().contains("150"), 10000));
        ((RadioCardBinding) DataBindingUtil.getBinding(cards.getChildAt(0))).card.performClick();
    }

    /** Withdraws 40 AZN to the saved card and waits for the result screen, which the app opens for a paid withdrawal. */
    static void withdrawForty(PaymentWithdrawActivity withdraw) throws Exception {
        EmptyStateListBinding3 form = openCardSheet(withdraw).binding;
        pickSavedCard(form);
        // Typed key by key: "4" is under the minimum and warns; "40" is valid and the warning goes.
        for (char key : "40".toCharArray()) form.emailInput.append(String.valueOf(key));
        assertTrue("withdraw button stays off for 40 AZN", form.actionButton.isEnabled());
        assertFalse("minimum warning stays under 40 AZN", form.subtitleText.isShown());
        form.actionButton.performClick();
        assertTrue("no result screen: " + texts(form.getRoot()), runUntil(() -> withdraw.getSupportFragmentManager().findFragmentById(
                app.resources3.ResourceIds.container) instanceof WithDrawResultFragment, 30000));
    }

    @Test
    public void withdrawalToASavedCardLowersTheBalanceShown() throws Exception {
        PaymentWithdrawActivity withdraw = openWithdraw();
        withdrawForty(withdraw);
        assertEquals(110, server.accounts().find("demo").balance, 0.001);
        View decor = withdraw.getWindow().getDecorView();
        assertTrue("header keeps the old balance: " + texts(decor), runUntil(() -> texts(decor).toString().contains("110"), 10000));
        EmptyStateListBinding3 next = openCardSheet(Robolectric.buildActivity(PaymentWithdrawActivity.class).setup().get()).binding;
        assertTrue("sheet keeps the old balance", runUntil(() -> next.footerText.getText().toString().contains("110"), 10000));
    }

    @Test
    public void aWithdrawalAboveTheBalanceIsRefusedWithTheAppsMessage() throws Exception {
        EmptyStateListBinding3 form = openCardSheet(openWithdraw()).binding;
        pickSavedCard(form);
        form.emailInput.setText("500");
        assertFalse("withdraw button on above the balance", form.actionButton.isEnabled());
        assertEquals("The amount is above your balance", form.subtitleText.getText().toString());
    }

    /** A status answer with no pending withdrawal in its list leaves the sheet open for a withdrawal. */
    @Test
    public void anEmptyListOfPendingWithdrawalsLeavesTheFormOpen() throws Exception {
        WithdrawCardBottomSheet sheet = openCardSheet(openWithdraw());
        pickSavedCard(sheet.binding);
        sheet.viewModel.getLimitsLiveData().setValue(Resource.success(java.util.List.of()));
        sheet.binding.emailInput.setText("40");
        assertFalse("a pending withdrawal shown", sheet.binding.captionText.isShown());
        assertTrue("withdraw button stays off for 40 AZN", sheet.binding.actionButton.isEnabled());
    }

    /** After a withdrawal, a new card above the limit for unregistered cards is registered on the provider's page, then listed. */
    @Test
    public void aCardRegisteredOnTheProvidersPageIsListed() throws Exception {
        withdrawForty(openWithdraw());
        server.accounts().find("demo").balance = 150;
        PaymentWithdrawActivity withdraw = Robolectric.buildActivity(PaymentWithdrawActivity.class).setup().get();
        EmptyStateListBinding3 form = openCardSheet(withdraw).binding;
        // The sheet has loaded what it shows (the saved cards and the commission-free balance that the
        // button compares the amount with) before the new card is typed.
        assertTrue("no saved card listed", runUntil(() -> form.primaryList.getChildCount() > 0
                && form.footerText.getText().toString().contains("150"), 10000));
        form.cardView.performClick();
        form.passwordInput.setText("4169738812345670");
        form.emailInput.setText("130");
        assertTrue("withdraw button stays off for a new card and 130 AZN", form.actionButton.isEnabled());
        form.actionButton.performClick();
        View[] yes = new View[1];
        assertTrue("no offer to register the card", runUntil(() -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> (yes[0] = find(d.getWindow().getDecorView(), "Yes")) != null), 10000));
        yes[0].performClick();

        WebView[] web = new WebView[1];
        assertTrue("no card registration page", runUntil(() -> withdraw.getSupportFragmentManager().findFragmentById(
                app.resources3.ResourceIds.container) instanceof WithDrawWebFragment f && f.getView() != null
                && shadowOf(web[0] = f.binding.webView).getLastLoadedUrl() != null, 10000));
        String back = DepositTest.payOnProviderPage(shadowOf(web[0]).getLastLoadedUrl(), "4169738812345670");
        shadowOf(web[0]).getWebViewClient().onPageFinished(web[0], back);

        WithdrawCardBottomSheet sheet = openCardSheet(withdraw);
        View decor = sheet.getDialog().getWindow().getDecorView();
        assertTrue("registered card not listed: " + texts(decor), runUntil(() -> texts(decor).contains("Kart 4169********5670"), 10000));
    }
}
