/*
 * Shows a list of digital-game banners and turns a chosen game title into a launch of the game
 * web-view screen, sending signed-out users to login first. The shared view model keeps the
 * pending game type, game name and a needs-refresh flag. These survive the login round trip, so
 * onResume can reopen the chosen game once the user is authorized. LiveData observers feed banners
 * into the adapter, and feed balance and announcement counts into the view model's cell
 * controller. setupView must run before observeViewModel, because the banner observer writes into
 * the adapter that setupView creates.
 */
package com.milavo.android.ui.scenes.game;

import android.os.Bundle;
import android.view.View;

import com.milavo.android.MyApplication;
import com.milavo.android.R;
import com.milavo.android.models.Balance;
import com.milavo.android.models.Banner;
import com.milavo.android.network.responses.AnnouncementCount;
import com.milavo.android.network.responses.BannerResponse;
import com.milavo.android.ui.scenes.coupons.digitalgameshareddetail.CybeMexSharedDetailActivity;
import com.milavo.android.ui.scenes.login.LoginActivity;

import com.milavo.core.databinding.ActivityCybeMexHomeBinding;
import com.milavo.core.models.GameType;
import com.milavo.core.network.resource.ApiError;
import com.milavo.core.ui.scenes.game.GameBaseActivity;
import com.milavo.core.ui.scenes.game.adapter.CybeMexAdapter;
import com.milavo.core.utils.ActivityNavigator;
import com.milavo.core.utils.extensions.ResourceHandler;
import com.milavo.core.utils.extensions.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CybeMexHomeActivity extends GameBaseActivity {
    public CybeMexAdapter adapter;

    @Override
    public void onBackPressed() {
        // Back leaves the screen only while the home layout is visible; otherwise the first press
        // just makes it visible again.
        View homeLayout = ((ActivityCybeMexHomeBinding) binding).cybeMexHomeLayout;
        if (homeLayout.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        } else {
            homeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
        observeViewModel();

        // A game type passed in the intent is stored on the view model so that the next onResume
        // opens that game directly instead of staying on the list.
        Serializable gameType = getIntent().getSerializableExtra("gameType");
        if (gameType != null) {
            ((GameWebViewViewModel) viewModel).setGameModel((GameType) gameType);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((GameWebViewViewModel) viewModel).fetchBanners("ANDROID_DIGITAL_GAMES_ALL");

        GameType gameModel = ((GameWebViewViewModel) viewModel).getGameModel();
        // The stored game type is mapped to its title string, and openGame maps it back. For
        // example, DIGITAL_PLINKO_GAME gives title_plinko, which starts the web view with
        // DIGITAL_PLINKO_GAME. When no game type is set, the view model is refreshed instead.
        if (gameModel == GameType.DIGITAL_ZEPPELIN_GAME) {
            String title = getString(R.string.title_zeppellin);
            openGame(title);
        } else if (gameModel == GameType.DIGITAL_PLINKO_GAME) {
            String title = getString(R.string.title_plinko);
            openGame(title);
        } else if (gameModel == GameType.DIGITAL_QIZIL_TARLA_GAME) {
            String title = getString(R.string.title_mine);
            openGame(title);
        } else {
            ((GameWebViewViewModel) viewModel).refresh();
        }
        // After login, needsRefresh is still set and the user is authorized, so the game
        // remembered by name is reopened. A title that matches none of the three games starts
        // nothing, but the model and flag are still cleared.
        if (MyApplication.isAuthorized() && ((GameWebViewViewModel) viewModel).getNeedsRefresh()) {
            CybeMexSharedDetailActivity.Companion.isFromLogin(false);
            openGame(StringUtils.orEmpty(((GameWebViewViewModel) viewModel).getGameName(), null, 1, null));
        }
    }

    public final void openGame(String title) {
        // When signed out, the title and flag are saved before this activity finishes, so the
        // choice can be replayed once login completes.
        if (!MyApplication.isAuthorized()) {
            ((GameWebViewViewModel) viewModel).setNeedsRefresh(true);
            ((GameWebViewViewModel) viewModel).setGameName(title);
            ActivityNavigator.navigateToNewActivity(LoginActivity.class, 1, null, false);
            CybeMexSharedDetailActivity.Companion.isFromLogin(true);
            finish();
        } else {
            // Titles are compared with the localized string resources, so the adapter must pass
            // exactly these strings for a game to start.
            if (Objects.equals(title, getString(R.string.title_zeppellin))) {
                startGameWebView(GameType.DIGITAL_ZEPPELIN_GAME);
            } else if (Objects.equals(title, getString(R.string.title_plinko))) {
                startGameWebView(GameType.DIGITAL_PLINKO_GAME);
            } else if (Objects.equals(title, getString(R.string.title_mine))) {
                startGameWebView(GameType.DIGITAL_QIZIL_TARLA_GAME);
            }
            ((GameWebViewViewModel) viewModel).setGameModel(null);
            ((GameWebViewViewModel) viewModel).setNeedsRefresh(false);
        }
    }

    public final CybeMexAdapter getAdapter() {
        return adapter;
    }

    public final void setAdapter(CybeMexAdapter adapter) {
        this.adapter = adapter;
    }

    public final void startGameWebView(GameType gameType) {
        // The game type goes under the key "gameType", the same key onCreate reads. finish() then
        // removes this list from the back stack.
        Bundle intent = new Bundle();
        intent.putSerializable("gameType", gameType);
        ActivityNavigator.navigateWithBundle(GameWebViewActivity.class, intent, false);
        finish();
    }

    /**
     * Binding the view model with this activity as lifecycle owner lets layout bindings react to
     * LiveData changes.
     */
    public final void setupView() {
        ((ActivityCybeMexHomeBinding) binding).setViewModel((GameWebViewViewModel) viewModel);
        ((ActivityCybeMexHomeBinding) binding).setLifecycleOwner(this);

        setAdapter(new CybeMexAdapter());
        ((ActivityCybeMexHomeBinding) binding).bannerRecyclerView.setAdapter(getAdapter());

        // A selected banner's title goes straight into openGame. The lambda returns Unit because
        // the adapter expects a Kotlin function type.
        Function1<String, Unit> selectListener = title -> {
            openGame(title);
            return Unit.INSTANCE;
        };

        getAdapter().setSelectListener(selectListener);
    }

    public final void observeViewModel() {
        ((GameWebViewViewModel) viewModel).getBannerLiveData().observe(this, response ->
                ResourceHandler.handleSuccess(response, (Function1<BannerResponse, Unit>) bannerResponse -> {
                    // A null response or null data becomes an empty list, so the adapter is never
                    // given null.
                    ArrayList<Banner> banners = bannerResponse == null ? null : bannerResponse.getData();
                    getAdapter().setItems(banners == null ? new ArrayList<>() : banners);
                    return Unit.INSTANCE;
                }));

        ((GameWebViewViewModel) viewModel).getBalanceLiveData().observe(this, balanceResult ->
                ResourceHandler.handle(
                        balanceResult,
                        (Function1<Balance, Unit>) balance -> {
                            ((GameWebViewViewModel) viewModel).getCellController().showBalance();
                            ((GameWebViewViewModel) viewModel).getCellController().setBalanceData(balance);
                            return Unit.INSTANCE;
                        },
                        (Function1<ApiError, Unit>) error -> {
                            // An error carrying this specific failure code logs the user out and
                            // restarts the screen; any other error or a null error still shows the
                            // balance area.
                            if (Objects.equals(error == null ? null : error.getFailureResponse(), "misli.900001")) {
                                reload();
                            } else {
                                ((GameWebViewViewModel) viewModel).getCellController().showBalance();
                            }
                            return Unit.INSTANCE;
                        }));

        ((GameWebViewViewModel) viewModel).getAnnouncementLiveData().observe(this, announcementCountResource ->
                ResourceHandler.handleSuccess(announcementCountResource, (Function1<AnnouncementCount, Unit>) count -> {
                    // A null count is ignored, leaving the last announcement count in place.
                    if (count != null) {
                        ((GameWebViewViewModel) viewModel).getCellController().setAnnouncementCount(count.getCount());
                    }
                    return Unit.INSTANCE;
                }));
    }

    public final void reload() {
        // Logout happens before the restart. Relaunching with the same intent keeps its extras,
        // including any "gameType".
        MyApplication.logout();
        finish();
        startActivity(getIntent());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cybe_mex_home;
    }

    @Override
    public Class<GameWebViewViewModel> getViewModelClass() {
        return GameWebViewViewModel.class;
    }
}
