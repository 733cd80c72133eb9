/*
 * Drives the sports event-list screen. It reads the shared filter and config state kept by the
 * VeldeRioManager singleton and shows one of three list fragments (events, favourites, outright)
 * in a single container. Sport and live-sport tab selections reset the filters and select the
 * sport in the manager. They then pick a default market group, which fills the market menu and
 * rebuilds the event list whose pages follow the menu's tabs through a shared ScrollSynchronizer.
 * View model signals report loads and socket updates, and this activity turns them into
 * notifyFragments passes. Socket bursts are merged into one pass through a main-looper handler.
 * When the manager has no config, onCreate restarts the app and onResume asks for the config
 * instead of building the screen.
 */
package com.milavo.android.ui.scenes.velderio;

import app.velderio.VeldeRioViewModel;
import app.ui.binding.SportsMenuBinding;

import app.listeners.DateLeagueListener;

import app.extensions.StringExtensionsKt;
import app.extensions.ViewExtensionsKt;
import app.extensions.ActivityExtKt;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.milavo.android.MyApplication;
import com.milavo.android.models.ConfigMarket;
import com.milavo.android.models.ConfigMarketGroup;
import com.milavo.android.models.ConfigMarketSubGroup;
import com.milavo.android.models.EventListVersion;
import com.milavo.android.models.SportEventCount;
import com.milavo.android.models.ConfigSport;
import com.milavo.android.models.VeldeRioTabItemData;
import com.milavo.android.models.VeldeRioLeftMenuResponse;
import com.milavo.domain.util.Resource;
import com.milavo.android.network.responses.VeldeRioConfigResponse;
import com.milavo.android.models.UserBehaviourResponse;
import com.milavo.android.network.responses.PlayRatioResponse;
import com.milavo.android.ui.scenes.profile.contact.SupportChatActivity;
import com.milavo.android.ui.scenes.velderio.eventlist.events.EventListFragment;
import com.milavo.android.ui.scenes.velderio.eventlist.favorite.EventListFavoriteFragment;
import com.milavo.android.ui.scenes.velderio.eventlist.outright.EventListOutrightFragment;
import com.milavo.android.ui.views.SportsTabMenuView;
import com.milavo.android.ui.views.bottomsheets.importantannouncement.ImportantAnnouncementBottomSheetDialogFragment;
import com.milavo.android.ui.views.bottomsheets.velderio.datefilter.DateLeagueSheet;
import com.milavo.android.ui.views.bottomsheets.velderio.marketfilter.MarketFilterSheet;
import com.milavo.android.utils.Prefs;
import com.milavo.android.utils.Utils;
import com.milavo.android.utils.helpers.AppConfigHelper;
import com.milavo.android.utils.helpers.FavouriteHelper;
import com.milavo.android.utils.helpers.GoogleAnalyticsTracker;
import com.milavo.android.utils.helpers.SelectionStateStore;
import com.milavo.android.utils.manager.VeldeRioManager;
import com.milavo.presentation.remote.model.content.AnnouncementDetailUiModel;

import app.push.SessionManager;
import com.milavo.android.ui.views.tablayout.base.TabItem;
import app.coupon.period.HomepageSection;
import app.resources3.LayoutIds;
import app.resources3.StringResources;
import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;
import ui.scroll.ScrollSynchronizer;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

@AndroidEntryPoint
public class VeldeRioActivity extends Hilt_VeldeRioActivity {
    /**
     * Process-wide manager taken in onCreate; filters, config, sports and play ratios read here
     * are the same objects the list fragments and sheets see, so changes made through it reach
     * them too.
     */
    public VeldeRioManager dataManager;
    /**
     * Made on the first league signal and kept, so later signals show the same sheet instance
     * again instead of stacking new ones.
     */
    public DateLeagueSheet dateLeagueSheet;
    /**
     * Made lazily on the first history signal that passes its checks, then reused.
     */
    public MarketFilterSheet marketFilterSheet;
    /**
     * Kept across tab switches: refreshEventList creates it once and afterwards only updates its
     * sub group and notifies it.
     */
    public EventListFragment eventListFragment;
    public EventListFavoriteFragment eventListFavoriteFragment;
    public EventListOutrightFragment eventListOutrightFragment;
    public ImportantAnnouncementBottomSheetDialogFragment announcementSheet = new ImportantAnnouncementBottomSheetDialogFragment();

    /**
     * Shared by the market menu tabs and the event list; refreshEventList sets its page count to
     * the number of tabs, and every tab switch resets it.
     */
    public final ScrollSynchronizer scrollSynchronizer = new ScrollSynchronizer();
    /**
     * Set by a sport tab change and consumed by the next live-sport list change, which then forces
     * the filter's sportType to "ALL" exactly once.
     */
    public boolean pendingSportReset = false;

    /**
     * Handed to the date/league sheet: a filter change copies the manager's hasFilter into the
     * view state, a league change reloads every shown list.
     */
    public final DateLeagueListener dateLeagueListener = new DateLeagueListener() {
        @Override
        public void onFilterChanged() {
            viewModel.getViewState().setHasFilter(dataManager.getFilters().hasFilter());
        }

        @Override
        public void onLeagueChanged() {
            refreshFragments();
        }
    };

    /**
     * A group picked in the market filter sheet goes through the same path as a default group, so
     * menu, event list and header title all update.
     */
    public final MarketFilterSheet.MarketGroupListener marketFilterListener = group -> selectMarketGroup(group);

    // Debounces socket-driven notifyFragments calls so rapid update bursts
    // collapse into a single UI refresh instead of one notifier per packet.
    public boolean socketNotifyPending = false;
    /**
     * Bound to the main looper so the merged refresh runs on the UI thread; onDestroy removes any
     * pending run.
     */
    public final Handler socketNotifyHandler = new Handler(Looper.getMainLooper());
    /**
     * The flag is cleared before the refresh, so an update arriving during or after it schedules a
     * fresh pass rather than being dropped.
     */
    public final Runnable socketNotifyRunnable = () -> {
        socketNotifyPending = false;
        Log.d("ODDS_FLOW", "[8] socketNotifyRunnable fired → notifyList(true)");
        notifyFragments(true);
    };

    // Set on creation so the first resume does not reload the event list
    public boolean initialized = false;

    // The scene's binding and view model under the types this screen uses; onCreate takes them
    // from the scene once it has made them.
    public SportsMenuBinding binding;
    public VeldeRioViewModel viewModel;

    /**
     * Gives outside callers the tab menu of the current binding; valid only after onCreate has
     * taken the binding.
     */
    public SportsTabMenuView getSportsTabMenu() {
        return binding.sportsTabMenu;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.sports_book_layout;
    }

    @Override
    public Class<VeldeRioViewModel> getViewModelClass() {
        return VeldeRioViewModel.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first: the base class fills super.binding and super.viewModel, which the next
        // two lines cast to this screen's types.
        super.onCreate(savedInstanceState);
        binding = (SportsMenuBinding) super.binding;
        viewModel = (VeldeRioViewModel) super.viewModel;
        initialized = true;
        dataManager = VeldeRioManager.getInstance();
        // Without loaded config no market group or default market can be looked up, so nothing is
        // wired and the app is restarted instead; observers exist only in this branch.
        if (dataManager.isConfigLoaded()) {
            setupBindings();
            setupTutorialListeners();
            observeAll();
            // The list opens on the sport and phase the filters hold, as selecting that sport's
            // tab opens it (the tab menu's own first selection tells no one).
            ConfigMarketGroup group = dataManager.getConfig().getDefaultMarketGroup(dataManager.getFilters().sportType, dataManager.getFilters().bettingPhase);
            // selectMarketGroup reads the group's id, so a sport and phase without a default group
            // leave the menu and list untouched here.
            if (group != null) {
                selectMarketGroup(group);
            }
        } else {
            restartApp();
        }
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public void onDestroy() {
        // Drops a merged refresh still queued, so notifyFragments does not run against the
        // fragment manager of a destroyed activity.
        socketNotifyHandler.removeCallbacks(socketNotifyRunnable);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without config the view model is asked for it; the ratios observer then stores it and
        // calls onResume again to take this branch.
        if (dataManager != null && dataManager.isConfigLoaded()) {
            // Puts the manager's current sport and phase back into the view state, as another
            // screen may have changed them while this one was paused.
            viewModel.getViewState().setSportState(dataManager.getFilters().sportType, dataManager.getFilters().bettingPhase);
            viewModel.postEvents();
            // Runs 500 ms later on the current thread's looper. On the first resume after
            // onCreate, initialized is true, so the list is not reloaded; the flag is then
            // cleared, so every later resume reloads it.
            new Handler().postDelayed(() -> {
                refreshFragments();
                if (!initialized) {
                    viewModel.loadEventList();
                }
                initialized = false;
                // Sports still missing means the left menu has not arrived; scoped leagues for a
                // deep link are then applied by the left-menu observer instead of below.
                if (dataManager.getSports() == null) {
                    viewModel.loadFavourites();
                }
                viewModel.clearEventSignal();
                if (getIntent().getBooleanExtra("isSeoDeeplink", false)
                        && dataManager.getSports() != null) {
                    applyScopedLeagues();
                }
            }, 500);
            // The coupon button takes its live look only for betting phase 1; every place that
            // changes the phase repeats this check.
            binding.couponButton.setLive(dataManager.getFilters().bettingPhase == 1);
            // Sends an analytics event to the tracker on every resume that has config.
            GoogleAnalyticsTracker.getInstance().trackAdjustEvent("maylqo");
            updateBannerVisibility();
        } else {
            viewModel.postRatios();
        }
    }

    /**
     * Binds the view model and lifecycle owner so LiveData-backed bindings refresh, throttles the
     * sort button to one toggle per 1000 ms, and starts a search with the selection id stored for
     * the IDMAN section.
     */
    private void setupBindings() {
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        binding.couponButton.updateItem(0);
        ViewExtensionsKt.setOnDoneAction(binding.searchEdit, null);
        ViewExtensionsKt.setOnClickListenerWithDelay(binding.sortButton, 1000L, view -> {
            viewModel.toggleMbc1Ordering();
            // The Kotlin listener returns Unit, which Java sees as returning null.
            return null;
        });
        viewModel.searchEvents(SelectionStateStore.INSTANCE.getSelectionId(HomepageSection.IDMAN));
    }

    /**
     * GONE rather than INVISIBLE, so a logged-out user's layout gives no room to the tab layout.
     */
    private void updateBannerVisibility() {
        boolean isLoggedIn = MyApplication.Companion.isLoggedIn();
        int contentVisibility = isLoggedIn ? View.VISIBLE : View.GONE;
        binding.tabLayout.setVisibility(contentVisibility);
    }

    /**
     * Registers every view model and menu observer; each callback runs on the main thread with
     * this activity as lifecycle owner, so they stop when it is destroyed.
     */
    private void observeViewModel() {
        viewModel.getEventListSignal().observe(this, resource -> {
            binding.searchEdit.requestFocus();
            switch (resource.getStatus()) {
                case SUCCESS:
                    if (resource.getData() != null) {
                        // Ratios are fetched only when the filters ask for them, the view is not
                        // live, and the cached response for the market's type id (passed for both
                        // keys) is missing or out of date.
                        if (dataManager.getFilters().isShowRatios() && !viewModel.getViewState().isLive()) {

                            PlayRatioResponse playRatioResponse = dataManager.getPlayRatioResponse(dataManager.getFilters().getMarket().getTypeId(), dataManager.getFilters().getMarket().getTypeId());
                            if (playRatioResponse == null || !playRatioResponse.isUpToDate()) {
                                viewModel.loadRatios();
                            }
                        }

                        // The header shows only while the manager holds at least one chat room; a
                        // null list counts as none.
                        List<?> chatRooms = VeldeRioManager.getInstance().getChatRooms();
                        if (chatRooms == null || chatRooms.isEmpty()) {
                            viewModel.getViewState().setHeaderVisibility(View.GONE);
                        } else {
                            viewModel.getViewState().setHeaderVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
        });

        viewModel.getFilterSignal().observe(this, keyboardStatus -> {
            binding.searchEdit.requestFocus();
            // The signal carries a Boolean, handed with the search field to keyboardStatus.
            keyboardStatus((Boolean) keyboardStatus, binding.searchEdit);
        });

        // Live signal: success data is an Integer update type for handleSocketUpdate; any status
        // other than success or loading clears the loading state.
        viewModel.getLiveSignal().observe(this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    viewModel.getViewState().setLoading(false);
                    handleSocketUpdate((Integer) resource.getData());
                    break;
                case LOADING:
                    EventListVersion evr = dataManager.getEventListVersion(dataManager.getFilters().sportType, dataManager.getFilters().bettingPhase);
                    // Loading is shown only when no list has been received yet for this sport and
                    // phase: a version of 3 leaves the current list on screen, while null or 0
                    // shows loading.
                    if (evr == null || evr.version <= 0) setLoadingState(true);
                    break;
                default:
                    setLoadingState(false);
                    break;
            }
        });
        viewModel.getEventsSignal().observe(this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    // Null or empty counts keep whatever the tab menu already shows.
                    if (resource.getData() != null && !((List<?>) resource.getData()).isEmpty()) {
                        binding.sportsTabMenu.setData((ArrayList<SportEventCount>) resource.getData());
                    }
                    break;
            }
        });
        viewModel.getTeamSearchSignal().observe(this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    // On success the behaviour data (or null) is applied and the lists reload; on
                    // error the user-specific filter is dropped so it does not filter the list.
                    viewModel.applyUserBehaviour(resource.getData() != null ? (UserBehaviourResponse) resource.getData() : null);
                    refreshFragments();
                    break;
                case ERROR:
                    dataManager.getFilters().clearUserSpecialFilter();
                    break;
            }
        });
        binding.sportsTabMenu.getSportChangedResult().observe(this, result -> {
            VeldeRioTabItemData data = (VeldeRioTabItemData) result;
            binding.liveTabMenu.setVisibility(View.GONE);
            // Filters are reset before the new sport is selected, so a search, top-event or chat
            // filter from the old tab never carries over.
            pendingSportReset = true;
            resetFilters();
            dataManager.getFilters().setSelectedMarketGroup(0);

            // The favourite tab and a tab without a sport type count as no sport: no sort button
            // and no team load.
            boolean hasSport = !data.favorite && data.sportType != null && !data.sportType.isEmpty();
            // Sort is offered only for a sport tab outside phase 1 and only to a logged-in user.
            boolean showSortButton = hasSport && data.getBettingPhase() != 1 && SessionManager.isLoggedIn();
            viewModel.getViewState().setSortOptionsVisible(showSortButton);
            if (viewModel.getViewState().isHistorySort() && data.getBettingPhase() == 1) {
                viewModel.sortByHistory();
            }
            if (viewModel.isUserSpecialSort() && hasSport) {
                viewModel.loadSportTeams(data.sportType);
            }
            // Matched by comparing the tab's name with the localized string. The filters get their
            // own copy of the league ids, so later edits to viewModel.leagueIds do not change them
            // directly.
            String worldCupSportName = getString(StringResources.worldCupSportName);
            if (worldCupSportName.equals(data.getSportName())) {
                viewModel.leagueIds = new ArrayList<>(AppConfigHelper.Companion.getCommon().getWorldCupData());
                dataManager.getFilters().setScopedLeagueList(new ArrayList<>(viewModel.leagueIds));
            } else {
                viewModel.leagueIds.clear();
                dataManager.getFilters().clearScopedLeagues();
            }
            hideSoftKeyboard();
            // Favourite tab: marked as fetching, which the history observer checks to keep the
            // market filter sheet closed there.
            if (data.favorite) {
                FavouriteHelper.getInstance().setFetching(true);
                binding.couponButton.setLive(false);
                showFavoriteTab();
            } else {
                FavouriteHelper.getInstance().setFetching(false);
                viewModel.getViewState().setFavoriteSelected(false);
                dataManager.selectSport(data.sportType, data.getBettingPhase());
                viewModel.getViewState().setSportState(data.sportType, data.getBettingPhase());
                // Set from the event count first; for phases other than 2 it is set to true again
                // below, and selectMarketGroup then sets it from the tab count.
                viewModel.getViewState().setMarketMenuVisible(data.getEventCount() > 0);
                // Phase 2 shows the outright list with no market menu; any other phase builds the
                // market menu from the default group.
                if (data.getBettingPhase() == 2) {
                    showOutrightTab();
                } else {
                    binding.marketMenu.setVisibility(View.VISIBLE);
                    viewModel.getViewState().setMarketMenuVisible(true);
                    List<ConfigMarketGroup> markets = dataManager.getConfig().getMarketGroups(data.sportType, data.getBettingPhase());
                    // The market filter is only useful with more than one group: 1 group disables
                    // it, 2 or more enable it.
                    viewModel.getViewState().setMarketFilterEnabled(markets != null && markets.size() > 1);
                    ConfigMarketGroup group = dataManager.getConfig().getDefaultMarketGroup(data.sportType, data.getBettingPhase());
                    selectMarketGroup(group);
                }
                // Runs for any non-favourite tab, whichever list was shown.
                viewModel.loadEventList();
                binding.couponButton.setLive(dataManager.getFilters().bettingPhase == 1);
            }
        });
        binding.sportsTabMenu.getLiveSportChangedResult().observe(this, items -> {
            binding.liveTabMenu.setVisibility(View.VISIBLE);
            dataManager.getFilters().clearUserSpecialFilter();
            viewModel.getViewState().setSortOptionsVisible(false);
            // After a sport tab change the live list starts from "ALL"; without that change the
            // previous live sport type is kept.
            if (pendingSportReset) {
                dataManager.getFilters().sportType = "ALL";
                pendingSportReset = false;
            }
            resetFilters();
            binding.liveTabMenu.setData((List<ConfigSport>) items);
        });

        // Same steps as a sport tab change, except that "ALL" hides the market menu and no
        // favourite or outright case exists.
        binding.liveTabMenu.getSelectedLiveSportMenuItem().observe(this, veldeRioTabItemData -> {
            resetFilters();
            hideSoftKeyboard();
            FavouriteHelper.getInstance().setFetching(false);
            dataManager.selectSport(veldeRioTabItemData.sportType, veldeRioTabItemData.getBettingPhase());
            viewModel.getViewState().setSportState(veldeRioTabItemData.sportType, veldeRioTabItemData.getBettingPhase());
            if (!"ALL".equals(veldeRioTabItemData.sportType)) {
                viewModel.getViewState().setMarketMenuVisible(true);
                binding.marketMenu.setVisibility(View.VISIBLE);
            } else {
                viewModel.getViewState().setMarketMenuVisible(false);
                binding.marketMenu.setVisibility(View.GONE);
            }
            List<ConfigMarketGroup> markets = dataManager.getConfig().getMarketGroups(veldeRioTabItemData.sportType, veldeRioTabItemData.getBettingPhase());
            viewModel.getViewState().setMarketFilterEnabled(markets != null && markets.size() > 1);
            ConfigMarketGroup group = dataManager.getConfig().getDefaultMarketGroup(veldeRioTabItemData.sportType, veldeRioTabItemData.getBettingPhase());
            selectMarketGroup(group);
            // The last of the visibility calls, so the event count decides the menu state: 0
            // events hides it even after selectMarketGroup showed it.
            viewModel.getViewState().setMarketMenuVisible(veldeRioTabItemData.getEventCount() > 0);
            viewModel.loadEventList();
            binding.couponButton.setLive(dataManager.getFilters().bettingPhase == 1);
        });
        // Removed before observing so a repeated observeViewModel call does not stack a second
        // observer on this signal.
        viewModel.getUserBehaviourSignal().removeObservers(this);
        viewModel.getUserBehaviourSignal().observe(this, userBehaviourResponse -> {
            notifyFragments(false);
            // The coupon button shows the coupon's picks as they change.
            binding.couponButton.updateItem(0);
            binding.couponButton.setLive(dataManager.getFilters().bettingPhase == 1);
        });
        viewModel.getRatiosSignal().observe(this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    if (resource.getData() != null) {
                        // Storing the config and calling onResume again runs the config-loaded
                        // branch; null data shows a service error instead.
                        dataManager.initConfig((VeldeRioConfigResponse) resource.getData());
                        onResume();
                    } else {
                        Utils.showServiceError(null);
                    }
                    break;
                case LOADING:
                    viewModel.getViewState().setLoading(true);
                    break;
            }
        });
        viewModel.getSportSignal().observe(this, resource -> {
            // The dialog is hidden on every status, so only a loading status leaves it showing.
            hideProgressDialog();
            switch (resource.getStatus()) {
                case LOADING:
                    showProgressDialog();
                    break;
                case SUCCESS:
                    // The new play ratios are stored before the lists are reloaded, so they render
                    // with them.
                    dataManager.setPlayRatio((PlayRatioResponse) resource.getData());
                    notifyFragments(true);
                    break;
            }
        });

        viewModel.getFavouritesSignal().observe(this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    if (resource.getData() != null) {
                        // A null selection id is replaced by an empty string.
                        announcementSheet.show((AnnouncementDetailUiModel) resource.getData(), HomepageSection.IDMAN, StringExtensionsKt.orDefault(SelectionStateStore.INSTANCE.getSelectionId(HomepageSection.IDMAN), ""));
                    }
                    break;
            }
        });

        // The left menu (sports, their countries and leagues) names the leagues' rows and scopes a
        // country or league link.
        viewModel.leftMenuSignal.observe(this, signal -> {
            // Only a successful response with data replaces the manager's sports; loading and
            // error leave them as they were.
            Resource<?> resource = (Resource<?>) signal;
            if (resource.getStatus() == Resource.Status.SUCCESS && resource.getData() != null) {
                dataManager.setSports(((VeldeRioLeftMenuResponse) resource.getData()).getData());
                // The deep-link flag stays on the intent, so each left-menu response and each
                // resume with sports applies the scoped leagues again.
                if (getIntent().getBooleanExtra("isSeoDeeplink", false)) {
                    applyScopedLeagues();
                }
                refreshFragments();
            }
        });

        // Each scroll change reported by the filters scrolls every shown event list.
        VeldeRioManager.getInstance().getFilters().getScrollChangeResult().observe(this, o -> scrollEventLists());
    }

    /**
     * Each dismissal hides its overlay, restores the tab background tint on the status bar and
     * records the overlay as opened in Prefs; tapping the left overlay or the confirm button do
     * the same thing.
     */
    private void setupTutorialListeners() {
        binding.leftRelative.setOnClickListener(view -> {
            binding.leftRelative.setVisibility(View.GONE);
            ActivityExtKt.setStatusBarTint(this, ResourceIdsPrimary.tab_background_color);
            Prefs.Companion.getInstance().putBoolean("HAS_VIRTUAL_TUTORIAL_OPENED", true);
        });
        binding.confirmButton.setOnClickListener(view -> {
            binding.leftRelative.setVisibility(View.GONE);
            ActivityExtKt.setStatusBarTint(this, ResourceIdsPrimary.tab_background_color);
            Prefs.Companion.getInstance().putBoolean("HAS_VIRTUAL_TUTORIAL_OPENED", true);
        });
        binding.cancelButton.setOnClickListener(view -> {
            binding.rightRelative.setVisibility(View.GONE);
            ActivityExtKt.setStatusBarTint(this, ResourceIdsPrimary.tab_background_color);
            Prefs.Companion.getInstance().putBoolean("HAS_TOP_EVENT_TUTORIAL_OPENED", true);
        });
        // Opens the support chat screen.
        binding.arrowImage.setOnClickListener(view -> Utils.startActivityWithFlags(SupportChatActivity.class, null, false));
    }

    /**
     * Only EventListFragment instances scroll; favourite and outright lists are skipped.
     */
    private void scrollEventLists() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof EventListFragment) {
                EventListFragment f = (EventListFragment) fragment;
                f.performScroll();
            }
        }
    }

    /**
     * The view state and every attached list fragment of the three types get the same loading
     * flag.
     */
    private void setLoadingState(boolean isLoading) {
        viewModel.getViewState().setLoading(isLoading);

        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof EventListFragment) {
                EventListFragment f = (EventListFragment) fragment;
                f.setLoading(isLoading);
            } else if (fragment instanceof EventListOutrightFragment) {
                EventListOutrightFragment f = (EventListOutrightFragment) fragment;
                f.setLoading(isLoading);
            } else if (fragment instanceof EventListFavoriteFragment) {
                EventListFavoriteFragment f = (EventListFavoriteFragment) fragment;
                f.setLoading(isLoading);
            }
        }
    }

    public final void refreshEventList() {
        scrollSynchronizer.reset();

        List<TabItem> tabItems = binding.marketMenu.getTabItems();
        // Page count is the number of market tabs: 3 tabs give 3 pages and a null list gives 1,
        // but an empty list gives 0.
        int pageCount = (tabItems != null) ? tabItems.size() : 1;
        scrollSynchronizer.setPageCount(pageCount);

        ConfigMarketSubGroup selectedSubGroup = null;
        if (tabItems != null && !tabItems.isEmpty()) {
            // The list opens on the first tab's sub group; with no tabs it gets null.
            selectedSubGroup = (ConfigMarketSubGroup) tabItems.get(0).getTag();
        }

        if (eventListFragment == null) {
            // Created once; its reload callback asks the view model for a new event list, and the
            // Kotlin lambda returns null for Unit.
            eventListFragment = EventListFragment.newInstance(selectedSubGroup,
                    filters -> {
                        viewModel.loadEventList();
                        return null;
                    });
            eventListFragment.setScrollSynchronizer(scrollSynchronizer);
        } else {
            eventListFragment.updateSubGroup(selectedSubGroup);
            eventListFragment.setScrollSynchronizer(scrollSynchronizer);
            // An existing fragment gets the new sub group and the freshly reset synchronizer
            // before reloading its data.
            eventListFragment.notifyDataChanged(true);
        }
        replaceFragment(eventListFragment);

        // Tab listeners are wired after the fragment is placed, then the tab layout is built.
        setupMarketSubGroupTabs();
        binding.marketMenu.setupTabLayout();
    }

    /**
     * The league sheet opens with the dateLeagueListener and the current league ids, and only when
     * it is not already visible.
     */
    public final void observeDateAndMarketFilters() {
        viewModel.getLeagueSignal().observe(this, keyboardStatus -> {
            if (dateLeagueSheet == null) {
                dateLeagueSheet = new DateLeagueSheet();
            }
            if (!dateLeagueSheet.isVisible()) {
                dateLeagueSheet.show(dateLeagueListener, viewModel.leagueIds);
            }
        });
        viewModel.getHistorySignal().observe(this, keyboardStatus -> {
            List<ConfigMarketGroup> marketGroups = dataManager.getConfig().getMarketGroups(dataManager.getFilters().sportType, dataManager.getFilters().bettingPhase);
            boolean hasMultipleGroups = marketGroups.size() > 1;
            Fragment fragment = marketFilterSheet;
            // The market sheet opens only with more than one group for the current sport and
            // phase, outside the favourite tab, and when not already showing; it is given the
            // group whose id the filters hold.
            if (hasMultipleGroups && !FavouriteHelper.getInstance().isFetching() && (fragment == null || !fragment.isVisible())) {
                if (marketFilterSheet == null) {
                    marketFilterSheet = new MarketFilterSheet();
                }
                if (!marketFilterSheet.isVisible()) {
                    marketFilterSheet.show(marketFilterListener, dataManager.getConfig().getMarketGroup(Integer.valueOf(dataManager.getFilters().getSelectedGroupId())));
                }
            }
        });
    }

    /**
     * The filter-sheet observers are registered before the view model observers.
     */
    public final void observeAll() {
        observeDateAndMarketFilters();
        observeViewModel();
    }

    /**
     * The favourite list has no market menu, so the menu is hidden and the synchronizer reset; the
     * cached favourite fragment is reused.
     */
    public final void showFavoriteTab() {
        binding.marketMenu.setVisibility(View.GONE);
        viewModel.getViewState().setMarketMenuVisible(false);
        scrollSynchronizer.reset();

        viewModel.getViewState().setFavoriteSelected(true);
        List<Fragment> fragments = new Vector<>();
        fragments.add(EventListFavoriteFragment.newInstance());
        if (eventListFavoriteFragment == null) {
            eventListFavoriteFragment = EventListFavoriteFragment.newInstance();
        }
        replaceFragment(eventListFavoriteFragment);
    }

    /**
     * Like the favourite tab: no market menu, synchronizer reset, cached outright fragment reused.
     */
    public final void showOutrightTab() {
        binding.marketMenu.setVisibility(View.GONE);
        viewModel.getViewState().setMarketMenuVisible(false);
        scrollSynchronizer.reset();

        if (eventListOutrightFragment == null) {
            eventListOutrightFragment = EventListOutrightFragment.newInstance();
        }
        replaceFragment(eventListOutrightFragment);
    }

    /**
     * Every attached list fragment of the three types is notified with the same flag: true reloads
     * its event list, false only redraws.
     */
    public void notifyFragments(boolean reloadEventList) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof EventListFragment) {
                EventListFragment f = (EventListFragment) fragment;
                f.notifyDataChanged(reloadEventList);
            }
            if (fragment instanceof EventListOutrightFragment) {
                EventListOutrightFragment f = (EventListOutrightFragment) fragment;
                f.notifyDataChanged(reloadEventList);
            } else if (fragment instanceof EventListFavoriteFragment) {
                EventListFavoriteFragment f = (EventListFavoriteFragment) fragment;
                f.notifyDataChanged(reloadEventList);
            }
        }
    }

    public void refreshFragments() {
        notifyFragments(true);
    }

    /**
     * Clears every filter in the manager and mirrors each in the view state. notifyChange runs
     * before resetSortState, and the selected market group goes back to 0.
     */
    public final void resetFilters() {
        viewModel.getViewState().setNoFilter(true);
        dataManager.getFilters().clearFilter(true);
        dataManager.getFilters().setTopEvent(false);
        dataManager.getFilters().setMbc1(false);
        dataManager.getFilters().setChat(false);
        viewModel.getSearchText().set("");
        viewModel.getViewState().setHasFilter(false);
        viewModel.getViewState().setTopEvent(false);
        viewModel.getViewState().setMbc1Enabled(false);
        viewModel.getViewState().setChatSelected(false);
        viewModel.getViewState().notifyChange();
        viewModel.getViewState().resetSortState();
        dataManager.getFilters().setSelectedMarketGroup(0);
    }

    /**
     * Competitions are always refreshed; the league scope, Mbc1 toggle and list reload happen only
     * when league ids exist, as for the world-cup tab.
     */
    public final void applyScopedLeagues() {
        viewModel.refreshCompetitions();
        if (!viewModel.leagueIds.isEmpty()) {
            viewModel.toggleMbc1();
            dataManager.getFilters().setScopedLeagueList(
                    new ArrayList<>(viewModel.leagueIds));
            refreshFragments();
        }
    }

    /**
     * Links both ways: a tapped tab scrolls the synchronizer to that page, and a page change
     * selects its tab through runOnUiThread, so the selection is made on the main thread whichever
     * thread reports it.
     */
    public final void setupMarketSubGroupTabs() {
        binding.marketMenu.subGroupTabListener = index -> scrollSynchronizer.scrollToPage(index, false);
        scrollSynchronizer.setListener(index -> runOnUiThread(() -> binding.marketMenu.selectTab(index)));
    }

    /**
     * commit only schedules the change, so getFragments called straight after may still list the
     * old fragment.
     */
    public final void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(ResourceIds.fragmentContainer, fragment)
                .commit();
    }

    /**
     * Update types: 1 and 2 merge into one reload and clear loading; 3 drops cached signatures,
     * then merges; 4 reloads the event list; 5 redraws without reload; other values do nothing.
     * Three type-1 updates in one main-loop turn post one runnable and give one
     * notifyFragments(true).
     */
    public final void handleSocketUpdate(Integer type) {
        switch (type) {
            case 1:
            case 2:
                if (!socketNotifyPending) {
                    socketNotifyPending = true;
                    socketNotifyHandler.post(socketNotifyRunnable);
                }
                setLoadingState(false);
                viewModel.getViewState().notifyChange();
                break;
            case 4:
                viewModel.loadEventList();
                break;
            case 5:
                notifyFragments(false);
                break;
            case 3:
                // Markets updated: drop cached list signatures before refreshing
                List<Fragment> frags = getSupportFragmentManager().getFragments();
                for (Fragment fragment : frags) {
                    if (fragment instanceof EventListFragment) {
                        ((EventListFragment) fragment).invalidateSignature();
                    }
                }
                if (!socketNotifyPending) {
                    socketNotifyPending = true;
                    Log.d("ODDS_FLOW", "[7] MARKETS_UPDATED: socketNotifyHandler.post");
                    socketNotifyHandler.post(socketNotifyRunnable);
                }
                break;
        }
    }

    /**
     * Needs a non-null group, as its id is read first. The filters store the group id, the menu is
     * filled, and the menu is marked empty when it has no tabs (maxTabCount 0). refreshEventList
     * then rebuilds the list on the first tab's sub group.
     */
    public final void selectMarketGroup(ConfigMarketGroup marketGroup) {
        dataManager.getFilters().setSelectedMarketGroup(marketGroup.id);
        binding.marketMenu.setData(marketGroup);
        boolean hasSelectedMarkets = binding.marketMenu.maxTabCount > 0;
        viewModel.getViewState().setMarketMenuVisible(hasSelectedMarkets);
        viewModel.getViewState().setMarketEmpty(!hasSelectedMarkets);
        refreshEventList();

        // More than one tab shows the menu and the group's description as the header title.
        if (binding.marketMenu.getTabItems() != null && binding.marketMenu.getTabItems().size() > 1) {
            viewModel.getViewState().setHeaderTitle(marketGroup.description);
            binding.marketMenu.setVisibility(View.VISIBLE);
        } else {
            // Hide the market menu view but still update the market title
            binding.marketMenu.setVisibility(View.GONE);
            // With exactly one tab and a group id other than 0 the description is kept; with no
            // tabs, or a group id of 0, the title falls back to the default market's name for the
            // current sport and phase.
            if (binding.marketMenu.getTabItems() != null && !binding.marketMenu.getTabItems().isEmpty() && marketGroup.id != 0) {
                viewModel.getViewState().setHeaderTitle(marketGroup.description);
            } else {
                ConfigMarket defaultMarket = dataManager.getConfig().getDefaultMarket(dataManager.getFilters().sportType, dataManager.getFilters().bettingPhase);
                viewModel.getViewState().setHeaderTitle(defaultMarket.getPureName());
            }
        }
    }
}
