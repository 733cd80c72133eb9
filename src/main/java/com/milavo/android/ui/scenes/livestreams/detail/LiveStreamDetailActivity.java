/*
 * Screen that plays one live stream, decoded from a JSON intent extra, and shows match info beside
 * it. onCreate reads the stream, sizes the player at 16:9 and subscribes to ViewModel LiveData.
 * Each onResume then loads the stream by vendor: a native HLS player, an HTML player in a web
 * view, or a URL the ViewModel fetches. onPause blanks the web view, pauses the shared player and
 * clears urlLoaded, so the next resume loads again. Tennis shows a native scoreboard, and other
 * sports can show a widget page in a second web view.
 */
package com.milavo.android.ui.scenes.livestreams.detail;

import app.ui.binding.PlayerScoreboardBinding;

import app.player.fullscreen.FullscreenUtilsKt;
import app.player.fullscreen.StreamPlayerManager;

import app.network.ServerAddress;
import app.push.SessionManager;

import app.resources3.ResourceIdsPrimary;

import app.util.FullscreenChromeClient;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import com.milavo.domain.util.Resource;
import androidx.lifecycle.MutableLiveData;

import com.milavo.android.MyApplication;
import com.milavo.android.models.LiveStream;
import com.milavo.android.models.observables.CustomScoreboardViewItem;
import com.milavo.android.ui.scenes.login.LoginActivity;
import com.milavo.android.ui.views.CustomScoreboardView;
import com.milavo.android.utils.Utils;
import com.milavo.android.utils.helpers.WidgetPageLoader;
import com.google.gson.Gson;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;


@AndroidEntryPoint
public class LiveStreamDetailActivity extends InjectableLiveStreamDetailActivity {

    //region Field

    public final MutableLiveData<Boolean> liveDataHolder = new MutableLiveData<>();
    /**
     * True once a native stream has started; it keeps later LiveData emissions from restarting the
     * player until onPause resets it.
     */
    public boolean urlLoaded;
    public FullscreenChromeClient webChromeClient;
    public LiveStream liveStream;

    @Inject
    public WidgetPageLoader widgetHelper;
    public CustomScoreboardView scoreboardView;

    //endregion

    //region Overrides

    @Override
    public Class getViewModelClass() {
        return LiveStreamDetailViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return ResourceIdsPrimary.player_scoreboard;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding setup must come first, because initIntentAndLayout reads the player view from
        // the binding.
        bindViews();
        initIntentAndLayout();
        // liveStream stays null when the extras are missing or the JSON string is empty, so the
        // activity closes before any observer dereferences it.
        if (liveStream == null) {
            finish();
            return;
        }
        observeData();
    }

    //region Lifecycle

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the resume after returning from login, so the stream
        // reloads after each pause.
        loadByVendor();
    }

    @Override
    public void onPause() {
        super.onPause();
        ((PlayerScoreboardBinding) binding).webView.loadUrl("");
        StreamPlayerManager.INSTANCE.pause();
        // Cleared so the next resume and LiveData emission can load the stream again.
        urlLoaded = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the shared player singleton when this screen goes away.
        StreamPlayerManager.INSTANCE.release();
    }

    //endregion

    //region Configuration

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the system bars for a fullscreen player; any other orientation shows
        // them again.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            FullscreenUtilsKt.hideSystemBars(getWindow());
        } else {
            FullscreenUtilsKt.setSystemBarsVisible(getWindow(), true);
        }
    }

    //endregion

    //region Result

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful login the resume that follows loads the stream.
        if (resultCode != RESULT_OK) {
            // The request code is not checked, so any non-OK result, such as cancelling login,
            // closes the screen.
            finish();
        }
    }

    //endregion

    //region BackPress

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //endregion

    //endregion

    //region Methods

    private void observeData() {

        ((LiveStreamDetailViewModel) viewModel).getBetRadarStreamLiveData().observe(this, res -> {
            // Only SUCCESS with non-null data acts; loading and error states are ignored here.
            switch (res.getStatus()) {

                case SUCCESS: {
                    if (res.getData() != null) {
                        if (!urlLoaded) {
                            loadStream(res.getData().getUrl());
                            urlLoaded = true;
                        }
                    }
                    break;
                }
                default: {
                    break;
                }
            }

        });

        ((LiveStreamDetailViewModel) viewModel).getHlsUrlLiveData().observe(this, url -> {
            // Loads the first URL emitted; later emissions are skipped until onPause clears
            // urlLoaded.
            if (!urlLoaded) {
                loadStream(url);
                urlLoaded = true;
            }
        });

        ((LiveStreamDetailViewModel) viewModel).bindStream(liveStream);

        // Exact match on "TENNIS": tennis gets the native scoreboard, and every other sport goes
        // to the widget check.
        if (liveStream.sportType.equals("TENNIS")) {
            showTennisScoreboard();
        } else {
            loadBetRadarWidget();
        }
    }


    public final void loadByVendor() {
        // Logged-out users go to login with request code 1; no stream loads until the resume after
        // a successful login.
        if (!SessionManager.isLoggedIn()) {
            Utils.startActivityForResult(LoginActivity.class, 1, null, false);
        } else {
            // A vendor string matching none of the cases loads nothing.
            switch (liveStream.vendor) {

                case "IMG":
                    ((LiveStreamDetailViewModel) viewModel).requestStreamAuth();
                    break;
                case "PERFORM":
                    loadHtmlPlayer(buildPerformPlayerUrl());
                    break;
                case "BET_RADAR":
                    ((LiveStreamDetailViewModel) viewModel).loadBetRadarStream();
                    break;
                case "CUSTOM":
                    loadStreamByPlayerType();
                    break;
            }
        }
    }

    public final String buildPerformPlayerUrl() {
        // The player host is read through the server address setting; the query is added after.
        String url = ServerAddress.of("https://www.velderio.example/perform-player/")
                + "?fixtureId={fixtureId}&streamId={streamId}&token={token}&fromApp=true&w={width}";
        // Each placeholder is replaced with its value; for example, a portrait screen 360 dp wide
        // gives w=340.0.
        return url
                .replace("{token}", SessionManager.getAuthToken().accessToken)
                .replace("{fixtureId}", liveStream.fixtureId)
                .replace("{streamId}", liveStream.streamId)
                .replace("{width}", String.valueOf(getPlayerWidth()));
    }

    private void initIntentAndLayout() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The stream arrives as Gson JSON under the "live_stream" extra.
            String streamJson = bundle.getString("live_stream");
            if (streamJson != null && !streamJson.isEmpty()) {
                liveStream = new Gson().fromJson(bundle.getString("live_stream"), LiveStream.class);
            } else {
                finish();
                return;
            }
        }

        final ViewGroup.LayoutParams playerParams = ((PlayerScoreboardBinding) binding).playerView.getLayoutParams();
        final int screenWidthPx = Utils.dpToPx(Utils.getScreenWidthDp());
        // Integer division happens before the multiply, so a 1080 px width gives 1080/16 = 67,
        // then 67*9 = 603 px instead of 607.5.
        playerParams.height = (screenWidthPx / 16) * 9;

        ((PlayerScoreboardBinding) binding).playerView.setLayoutParams(playerParams);

    }

    private void bindViews() {
        ((PlayerScoreboardBinding) binding).setViewModel((LiveStreamDetailViewModel) viewModel);
        // Lets the layout's LiveData bindings update while the activity is active.
        binding.setLifecycleOwner(this);
        this.scoreboardView = ((PlayerScoreboardBinding) binding).scoreboard;
    }

    public final String buildStreamUrl() {
        final String url = "&token={token}&fromApp=true&w={width}&h={height}";
        // The suffix starts with "&", so streamSource must already carry a query string.
        return (liveStream
                .customStream
                .streamSource + url)
                .replace("{token}", SessionManager.getAuthToken().accessToken)
                .replace("{height}", String.valueOf(getPlayerHeight()))
                .replace("{width}", String.valueOf(getPlayerWidth()));
    }

    public final float getPlayerWidth() {
        // Values are in dp; portrait leaves 20 dp less than the full screen width.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? Utils.getScreenWidthDp() : Utils.getScreenWidthDp() - 20f;
    }

    public final float getPlayerHeight() {
        // Portrait uses the screen width as the height, giving a square size value.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? Utils.getScreenHeightDp() : Utils.getScreenWidthDp();
    }

    public final void loadStreamByPlayerType() {
        // StreamUrl plays natively and sets urlLoaded; HTMLPlayer goes through the web view; other
        // player types do nothing.
        if (liveStream.customStream.playerType.equals("StreamUrl")) {
            loadStream(liveStream.customStream.streamSource);
            urlLoaded = true;
        } else if (liveStream.customStream.playerType.equals("HTMLPlayer")) {
            loadHtmlPlayer(buildStreamUrl());
        }
    }

    public final void loadStream(String url) {

        if (url == null || url.isEmpty()) return;

        StreamPlayerManager playerManager = StreamPlayerManager.INSTANCE;

        // The player is set up only when none exists; an existing player keeps its earlier source,
        // and this call's url is not applied to it.
        if (playerManager == null || playerManager.getPlayer() == null) {
            playerManager.initialize(this);

            FullscreenUtilsKt.setupFullscreenToggle(
                    playerManager.getPlayer(),
                    ((PlayerScoreboardBinding) binding).playerView,
                    liveDataHolder,
                    true
            );

            FullscreenUtilsKt.setHlsSource(
                    playerManager.getPlayer(),
                    this,

                    url
            );
        }

        // Runs for both new and reused players, so a paused player resumes.
        playerManager.start();
    }

    public FullscreenChromeClient getWebChromeClient() {
        // Created lazily and reused, so every loadHtmlPlayer call shares one chrome client.
        if (webChromeClient == null) {
            webChromeClient = new FullscreenChromeClient(this);
        }
        return webChromeClient;
    }

    public final void loadHtmlPlayer(final String url) {
        final WebView webView = ((PlayerScoreboardBinding) binding).webView;

        // The web view is shown only when the binding provides one.
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setDisplayZoomControls(false);
            webView.setWebChromeClient(getWebChromeClient());
            webView.getSettings().setUseWideViewPort(true);
        }
    }

    public final void loadBetRadarWidget() {
        //if we have betRadarId, load the widget in the web view
        if (liveStream.betRadarId != 0 && Utils.isAnySupportedSport(liveStream.sportType)) {
            final String widgetPage = widgetHelper.loadWidget(liveStream.betRadarId, 5);
            final WebView webView = ((PlayerScoreboardBinding) binding).secondWebView;
            // The asset base URL lets relative references in the generated page resolve against
            // the bundled widget folder.
            webView.loadDataWithBaseURL("file:///android_asset/widgets/lmt/widget.html", widgetPage, "text/html", "UTF-8", null);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDisplayZoomControls(false);
            webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // The client only calls super, so page loads stay inside this web view.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }
            });

        }
    }

    public final void showTennisScoreboard() {
        ((PlayerScoreboardBinding) binding).scoreboard.setVisibility(View.VISIBLE);
        final CustomScoreboardViewItem item = new CustomScoreboardViewItem(
                liveStream.score,
                liveStream.homeTeamName,
                liveStream.awayTeamName,
                true,
                liveStream.sportType
        );
        // The item is built from the stream's score and team names, then handed to the view to
        // render.
        this.scoreboardView.setCustomScoreboardData(item);

    }

    //endregion

}
