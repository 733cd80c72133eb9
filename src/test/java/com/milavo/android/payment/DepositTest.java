package com.milavo.android.payment;

import static com.milavo.android.start.StartTest.runUntil;
import static com.milavo.android.start.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.BaseLayoutBinding2;
import app.ui.binding.FormFieldsBinding;
import app.ui.binding.ImageTripleRecyclerBinding;
import app.ui.binding.RadioCardBinding;

import com.milavo.android.AppTestRunner;
import com.milavo.android.StandInTest;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.Accounts;

/** A card deposit from the profile hub, paid on the provider's page, raises the balance; saved cards. */
@RunWith(AppTestRunner.class)
public class DepositTest extends StandInTest {

    /** Logs a seeded member in from the home page and opens the deposit screen from the profile hub. */
    static PaymentDepositActivity openDeposit(String user, String password) throws Exception {
        // Returns only the activity; openDepositScreen also hands back its controller, so that a
        // test can pause and resume the screen.
        return openDepositScreen(user, password).get();
    }

    static ActivityController<PaymentDepositActivity> openDepositScreen(String user, String password) throws Exception {
        logIn(user, password);
        ProfileMainActivity profile = Robolectric.buildActivity(ProfileMainActivity.class).setup().get();
        BaseLayoutBinding2 hub = bindingOf(profile.getWindow().getDecorView());
        // Under Robolectric the click only records the intent that would start the next screen, so
        // it is read back and built by hand below.
        hub.containerD.performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(PaymentDepositActivity.class.getName(), next.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its first fragment can
        // be added.
        return Robolectric.buildActivity(PaymentDepositActivity.class, next).setup();
    }

    /** Taps "pay with a card" on the deposit type screen and returns the card sheet it opens. */
    static DepositCardBottomSheet openCardSheet(PaymentDepositActivity deposit) throws InterruptedException {
        // The type fragment is added asynchronously, so runUntil polls for it for up to 10
        // seconds.
        assertTrue("no deposit type screen", runUntil(() -> current(deposit) instanceof DepositTypeFragment, 10000));
        ((ImageTripleRecyclerBinding) ((DepositTypeFragment) current(deposit)).binding).firstImage.performClick();
        // A one-element array lets the lambda hand the sheet it finds back to this method.
        DepositCardBottomSheet[] sheet = new DepositCardBottomSheet[1];
        // The sheet counts as open only once its view exists, because callers use its binding
        // right away.
        assertTrue("no card sheet", runUntil(() -> (sheet[0] = (DepositCardBottomSheet) deposit.getSupportFragmentManager()
                .findFragmentByTag("DepositCardBottomSheet")) != null && sheet[0].getView() != null, 10000));
        return sheet[0];
    }

    static Fragment current(PaymentDepositActivity deposit) {
        // The fragment in this container is the step the deposit is on: the type screen, the
        // payment page and so on.
        return deposit.getSupportFragmentManager().findFragmentById(app.resources3.ResourceIds.container);
    }

    static String get(String url) throws Exception {
        // Reads the whole body as UTF-8, and the stream is closed even when reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Fills the provider's page as a browser would (the card number, when it asks) and returns where it sends the app. */
    static String payOnProviderPage(String page, String pan) throws Exception {
        String form = get(page);
        // Takes the first action attribute only; a relative action is resolved against the page's
        // URL below.
        Matcher m = Pattern.compile("action=\"([^\"]+)\"").matcher(form);
        assertTrue("no form on " + form, m.find());
        // The card number is added as a pan query parameter only when the form has a field named
        // pan; the first link on the answer is where the app is sent.
        return link(get(new URL(new URL(page), m.group(1)) + (form.contains("name=\"pan\"") ? "?pan=" + pan : "")));
    }

    static String link(String page) {
        Matcher m = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
        // The returned link is the first href on the page; a page without one fails the test.
        assertTrue("no link on " + page, m.find());
        return m.group(1);
    }

    @Test
    public void cardDepositRaisesTheBalanceTheHeaderShows() throws Exception {
        PaymentDepositActivity deposit = openDeposit("demo", "Demo1234");
        double before = server.accounts().find("demo").balance;
        DepositCardBottomSheet sheet = openCardSheet(deposit);
        FormFieldsBinding form = sheet.binding;
        form.cardView.performClick();
        // Typed key by key in the app's az-AZ form, a decimal comma: the amount charged is the one typed.
        for (char key : "37,75".toCharArray()) form.inputField.append(String.valueOf(key));
        // The field keeps the comma exactly as typed, so no formatting has dropped or moved it.
        assertEquals("37,75", form.inputField.getText().toString());
        assertTrue("pay button stays off for 37,75 AZN", form.actionButton.isEnabled());
        form.actionButton.performClick();

        // The app opens the provider's payment page; as a browser would, follow its pay link back to the app.
        assertTrue("no payment page", runUntil(() -> current(deposit) instanceof DepositWebFragment
                && shadowOf(((DepositWebFragment) current(deposit)).binding.webView).getLastLoadedUrl() != null, 10000));
        WebView web = ((DepositWebFragment) current(deposit)).binding.webView;
        String page = shadowOf(web).getLastLoadedUrl();
        String back = payOnProviderPage(page, "4169738812345670");
        // Reporting the link-back URL as a finished page takes the place of the WebView loading
        // it, and the app reads the deposit's result from that URL.
        shadowOf(web).getWebViewClient().onPageFinished(web, back);

        View decor = deposit.getWindow().getDecorView();
        assertTrue("no success result: " + texts(decor), runUntil(() -> texts(decor).contains("Payment successful"), 10000));
        // The server's balance rises by exactly the typed amount, 37.75.
        assertEquals(before + 37.75, server.accounts().find("demo").balance, 0.001);
        // The header is matched on the integer part only: a balance of 100 before the deposit
        // gives "137", whatever decimals the header adds.
        String shown = String.valueOf((int) (before + 37.75));
        assertTrue("header does not show " + shown + ": " + texts(decor), runUntil(() -> texts(decor).stream().anyMatch(t -> t.contains(shown)), 10000));
    }

    /** A member who leaves the app while paying (to the bank's app) and comes back gets the deposit's result. */
    @Test
    public void aDepositPaidWhileTheAppWasAwayShowsItsResultOnReturn() throws Exception {
        // The controller is kept so that the screen can be sent to the background and brought
        // back.
        ActivityController<PaymentDepositActivity> screen = openDepositScreen("demo", "Demo1234");
        PaymentDepositActivity deposit = screen.get();
        FormFieldsBinding form = openCardSheet(deposit).binding;
        form.cardView.performClick();
        for (char key : "20".toCharArray()) form.inputField.append(String.valueOf(key));
        form.actionButton.performClick();
        assertTrue("no payment page", runUntil(() -> current(deposit) instanceof DepositWebFragment
                && shadowOf(((DepositWebFragment) current(deposit)).binding.webView).getLastLoadedUrl() != null, 10000));
        WebView web = ((DepositWebFragment) current(deposit)).binding.webView;
        String back = payOnProviderPage(shadowOf(web).getLastLoadedUrl(), "4169738812345670");

        // Away in the bank's app while the payment is confirmed, then back to the payment page.
        screen.pause().stop();
        // The result URL arrives only after the screen has been restarted and resumed, as when the
        // member comes back from the bank's app.
        screen.restart().resume();
        shadowOf(web).getWebViewClient().onPageFinished(web, back);

        View decor = deposit.getWindow().getDecorView();
        assertTrue("no result after coming back: " + texts(decor), runUntil(() -> texts(decor).contains("Payment successful"), 10000));
    }

    /** A registered card is listed in the card sheet; deleted there, it is gone. */
    @Test
    public void aRegisteredCardIsListedAndADeletedOneIsGone() throws Exception {
        PaymentDepositActivity deposit = openDeposit(Accounts.EMPTY_USER, Accounts.EMPTY_PASSWORD);
        // The card is saved on the server before the sheet opens, so the sheet's first load
        // already includes it.
        server.payments().saveCard(server.accounts().find(Accounts.EMPTY_USER), "Kapital", "4169738812345678");
        DepositCardBottomSheet sheet = openCardSheet(deposit);
        View decor = sheet.getDialog().getWindow().getDecorView();
        // The card is listed with its bank name and only its first four and last four digits
        // shown.
        assertTrue("registered card not listed: " + texts(decor), runUntil(() -> texts(decor).contains("Kapital 4169********5678"), 10000));
        RecyclerView list = sheet.binding.listView;
        ((RadioCardBinding) DataBindingUtil.getBinding(list.getChildAt(0))).checkIcon.performClick();
        // The delete confirmation is looked for in the most recently shown dialog, by its button
        // text.
        View confirm = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete");
        assertNotNull("no delete confirmation", confirm);
        confirm.performClick();
        // The card counts as deleted once the list's adapter holds no rows.
        assertTrue("deleted card still listed", runUntil(() -> list.getAdapter().getItemCount() == 0, 10000));
    }

    /** A zero typed right after the decimal comma stays, so 12,05 AZN is the amount, not 12,5. */
    @Test
    public void anAmountWithAZeroAfterTheDecimalCommaCanBeTyped() throws Exception {
        DepositCardBottomSheet sheet = openCardSheet(openDeposit("demo", "Demo1234"));
        FormFieldsBinding form = sheet.binding;
        form.cardView.performClick();
        for (char key : "12,05".toCharArray()) form.inputField.append(String.valueOf(key));
        assertEquals("12,05", form.inputField.getText().toString());
        // The amount the app keeps for the payment is parsed from the comma form: "12,05" gives
        // 12.05, not 12.5.
        assertEquals(12.05, com.milavo.android.utils.helpers.PaymentState.Companion.getAmount(), 0.001);
    }

    @Test
    public void anAmountBelowTheMinimumIsRefusedByTheScreen() throws Exception {
        DepositCardBottomSheet sheet = openCardSheet(openDeposit("demo", "Demo1234"));
        FormFieldsBinding form = sheet.binding;
        form.cardView.performClick();
        // setText puts in the whole value at once, unlike the key-by-key typing of the other
        // tests.
        form.inputField.setText("0");
        assertFalse("pay button on for 0 AZN", form.actionButton.isEnabled());
        // For an amount under the minimum, rootLayout is the notice that has to be visible.
        assertTrue("no minimum notice", form.rootLayout.isShown());
    }
}
