/*
 * Shows the Ekspres Keno game page in a WebView with JavaScript and DOM storage enabled, and wires
 * three header buttons: help opens a how-to-play dialog, back defers to the normal back handling,
 * and new ticket resets the shared KenoTicketStore before opening the ticket screen. The dialog
 * and its own WebView are built once in onCreate and reused for every help press. A history
 * listener in the dialog's page watches for one URL that dismisses the dialog and opens the FAQ
 * screen, and every dismissal reloads the how-to-play page. onDestroy clears the dismiss listener
 * before closing a visible dialog, so teardown never triggers that reload.
 */
package com.milavo.android.ui.scenes.keno.ekspress.game;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.milavo.android.R;
import com.milavo.android.ui.scenes.keno.ekspress.newticket.KenoNewTicketActivity;
import com.milavo.android.ui.scenes.webview.WebViewActivity;

import shared.app.core.config.UrlConfig;
import shared.app.core.databinding.ActivityEkspressKenoGameBinding;
import shared.app.core.databinding.DialogHowToPlayBinding;
import shared.app.core.ui.common.base.view.activity.BaseViewModelActivity;
import shared.app.core.util.ActivityNavigator;
import shared.app.core.util.KenoWebChromeClient;
import shared.app.core.util.keno.KenoTicketStore;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Ekspres Keno Game Activity
 */
public final class EkspressKenoGameActivity
        extends BaseViewModelActivity<ActivityEkspressKenoGameBinding, EkspressKenoGameViewModel> {

    /**
     * Caches views by id for _$_findCachedViewById so each id is looked up with findViewById only
     * once until _$_clearFindViewByIdCache empties the map.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Stays null until createHowToPlayDialog runs in onCreate, which is why showHowToPlayDialog
     * checks for null.
     */
    public Dialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ekspress_keno_game;
    }

    @Override
    public Class<EkspressKenoGameViewModel> getViewModelClass() {
        return EkspressKenoGameViewModel.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The dialog is built before the help listener is attached, so any help press after
        // onCreate finds it ready.
        createHowToPlayDialog();

        binding.header.helpButton.setOnClickListener(view -> showHowToPlayDialog(EkspressKenoGameActivity.this, view));
        binding.header.backButton.setOnClickListener(view -> onBackClicked(EkspressKenoGameActivity.this, view));
        binding.header.newTicketButton.setOnClickListener(view -> openNewTicket(view));

        setupWebView();

    }

    @Override
    public void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            // Clearing the listener first stops loadHowToPlayUrl from reloading the dialog page
            // while the activity is being destroyed.
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView() {
        WebView webView = binding.webView;
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webView.setWebChromeClient(new KenoWebChromeClient(this));
        webView.loadUrl(UrlConfig.INSTANCE.getEkspressKenoGameUrl());

        webView.setWebViewClient(new SafeWebViewClient());

    }

    /**
     * The static helpers take the activity as a parameter, and the lambdas in onCreate pass the
     * current instance.
     */
    public static final void onBackClicked(EkspressKenoGameActivity activity, View view) {
        activity.onBackPressed();
    }

    public static final void openNewTicket(View view) {
        // The shared ticket store is reset before the new-ticket screen starts. No extras are
        // passed, and the flag is false.
        KenoTicketStore.INSTANCE.reset();
        ActivityNavigator.startActivity(KenoNewTicketActivity.class, null, false);
    }

    public final Dialog getDialog() {
        return this.dialog;
    }

    public final void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public final void createHowToPlayDialog() {
        this.setDialog(new Dialog(this, R.style.ThemeAppCompatTranslucent));

        DialogHowToPlayBinding binding = DialogHowToPlayBinding.inflate(LayoutInflater.from(this));

        this.getDialog().setContentView(binding.getRoot());

        // Both buttons only dismiss, so both also lead through the dismiss listener that reloads
        // the page.
        binding.closeButton.setOnClickListener((view) -> onHowToPlayCloseClicked(this, view));
        binding.backButton.setOnClickListener((view) -> onCloseDialogClicked(this, view));

        WebView view = binding.webView;
        // The page loads when the dialog is built, not when it is shown, so it is normally ready
        // by the first help press.
        view.loadUrl("https://www.lottery.example/keno/ekspres-keno/how-to-play-webview");
        view.setVerticalScrollBarEnabled(false);
        WebSettings settings = view.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setLoadWithOverviewMode(true);

        settings.setDomStorageEnabled(true);

        view.setWebViewClient(new WebViewClient() {

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                // The help link inside the how-to-play page closes the dialog and opens the FAQ screen
                if ("https://www.lottery.example/komek-webview".equals(url)) {
                    // Dismissing first also runs the dismiss listener, so the dialog page reloads
                    // before the FAQ screen is started.
                    EkspressKenoGameActivity.this.getDialog().dismiss();
                    openFaqFromDialog(EkspressKenoGameActivity.this);
                }
                super.doUpdateVisitedHistory(view, url, isReload);
            }
        });
        // Reload the how-to-play page so the dialog starts from the beginning next time
        this.getDialog().setOnDismissListener((dialogInterface) -> loadHowToPlayUrl(binding, dialogInterface));
    }

    public static final void showHowToPlayDialog(EkspressKenoGameActivity activity, View view) {
        // A press that comes before the dialog exists does nothing.
        if (activity.dialog != null) {
            activity.getDialog().show();
        }

    }

    public static final void openFaqFromDialog(EkspressKenoGameActivity activity) {
        activity.openFaqPage();
    }

    public static final void onHowToPlayCloseClicked(EkspressKenoGameActivity activity, View view) {
        activity.getDialog().dismiss();
    }

    public static final void onCloseDialogClicked(EkspressKenoGameActivity activity, View view) {
        activity.getDialog().dismiss();
    }

    /**
     * The dialog interface is ignored. The binding captured in createHowToPlayDialog identifies
     * which WebView to reset.
     */
    public static final void loadHowToPlayUrl(DialogHowToPlayBinding binding, DialogInterface dialogInterface) {
        binding.webView.loadUrl("https://www.lottery.example/keno/ekspres-keno/how-to-play-webview");
    }

    public final void openFaqPage() {
        Bundle b = new Bundle();
        b.putString("url", "https://www.lottery.example/faq/ekspres_keno");
        b.putString("title", "Kömək edin");
        b.putBoolean("isLoginRequire", true);
        // The url, title and login-required extras are passed in a Bundle for WebViewActivity to
        // read.
        ActivityNavigator.startActivity(WebViewActivity.class, b, false);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(id);
        // On a cache miss the view is looked up and stored only if found, so an id with no view is
        // searched again on every call.
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }
}
