package com.milavo.android.payment;

import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.splashNext;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.push.SessionManager;
import app.ui.binding.BaseLayoutBinding2;
import app.ui.binding.FormFieldsBinding;
import app.ui.binding.ImageTripleRecyclerBinding;

import com.milavo.android.AppTestRunner;
import com.milavo.android.StandInTest;
import com.milavo.android.ui.scenes.main.MainActivity;
import com.milavo.android.ui.scenes.main.MainViewModel;
import com.milavo.android.ui.scenes.payment.deposit.main.PaymentDepositActivity;
import com.milavo.android.ui.scenes.payment.deposit.type.DepositTypeFragment;
import com.milavo.android.ui.scenes.payment.deposit.webview.DepositWebFragment;
import com.milavo.android.ui.scenes.profile.ProfileMainActivity;
import com.milavo.android.ui.views.bottomsheets.payment.deposit.DepositCardBottomSheet;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job 43: a card deposit from the profile hub, paid on the provider's page, raises the balance. */
@RunWith(AppTestRunner.class)
public class DepositTest extends StandInTest {

    /** Logs the seeded member in from the home page and opens the deposit screen from the profile hub. */
    static PaymentDepositActivity openDeposit() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, splashNext()).setup().get();
        new ViewModelProvider(main).get(MainViewModel.class).login("demo", "Demo1234");
        assertTrue("no session after login", runUntil(SessionManager::isLoggedIn, 10000));
        ProfileMainActivity profile = Robolectric.buildActivity(ProfileMainActivity.class).setup().get();
        BaseLayoutBinding2 hub = bindingOf(profile.getWindow().getDecorView());
        hub.containerD.performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(PaymentDepositActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PaymentDepositActivity.class, next).setup().get();
    }

    /** Taps "pay with a card" on the deposit type screen and returns the card sheet it opens. */
    static DepositCardBottomSheet openCardSheet(PaymentDepositActivity deposit) throws InterruptedException {
        assertTrue("no deposit type screen", runUntil(() -> current(deposit) instanceof DepositTypeFragment, 10000));
        ((ImageTripleRecyclerBinding) ((DepositTypeFragment) current(deposit)).binding).firstImage.performClick();
        DepositCardBottomSheet[] sheet = new DepositCardBottomSheet[1];
        assertTrue("no card sheet", runUntil(() -> (sheet[0] = (DepositCardBottomSheet) deposit.getSupportFragmentManager()
                .findFragmentByTag("DepositCardBottomSheet")) != null && sheet[0].getView() != null, 10000));
        return sheet[0];
    }

    static Fragment current(PaymentDepositActivity deposit) {
        return deposit.getSupportFragmentManager().findFragmentById(app.resources3.ResourceIds.container);
    }

    static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static String link(String page) {
        Matcher m = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
        assertTrue("no link on " + page, m.find());
        return m.group(1);
    }

    @Test
    public void cardDepositRaisesTheBalanceTheHeaderShows() throws Exception {
        PaymentDepositActivity deposit = openDeposit();
        double before = server.accounts().find("demo").balance;
        DepositCardBottomSheet sheet = openCardSheet(deposit);
        FormFieldsBinding form = sheet.binding;
        form.cardView.performClick();
        form.inputField.setText("25");
        assertTrue("pay button stays off for 25 AZN", form.actionButton.isEnabled());
        form.actionButton.performClick();

        // The app opens the provider's payment page; as a browser would, follow its pay link back to the app.
        assertTrue("no payment page", runUntil(() -> current(deposit) instanceof DepositWebFragment
                && shadowOf(((DepositWebFragment) current(deposit)).binding.webView).getLastLoadedUrl() != null, 10000));
        WebView web = ((DepositWebFragment) current(deposit)).binding.webView;
        String page = shadowOf(web).getLastLoadedUrl();
        String back = link(get(new URL(new URL(page), link(get(page))).toString()));
        shadowOf(web).getWebViewClient().onPageFinished(web, back);

        View decor = deposit.getWindow().getDecorView();
        assertTrue("no success result: " + texts(decor), runUntil(() -> texts(decor).contains("Payment successful"), 10000));
        assertEquals(before + 25, server.accounts().find("demo").balance, 0.001);
        String shown = String.valueOf((int) (before + 25));
        assertTrue("header does not show " + shown + ": " + texts(decor), runUntil(() -> texts(decor).stream().anyMatch(t -> t.contains(shown)), 10000));
    }

    @Test
    public void anAmountBelowTheMinimumIsRefusedByTheScreen() throws Exception {
        DepositCardBottomSheet sheet = openCardSheet(openDeposit());
        FormFieldsBinding form = sheet.binding;
        form.cardView.performClick();
        form.inputField.setText("0");
        assertFalse("pay button on for 0 AZN", form.actionButton.isEnabled());
        assertTrue("no minimum notice", form.rootLayout.isShown());
    }
}
