/*
 * Backs the live event detail screen. It holds the event, feeds header and info to an
 * EventDetailView, builds the top tab fragments, and builds the market group pages. Market group
 * ids come from the event's markets through the config's market lookups and are sorted by config
 * priority. Fragments, header tabs and titles are produced in that order, with -1 first for all
 * markets. Tab selection arrives through getTabSelectListener. It stops streams on tabs that are
 * not selected, finding DetailFragments by title in the current activity's fragment manager.
 * getDetailView must run before any method that uses detailView.
 */
package com.milavo.android.ui.scenes.sportsbook.eventdetail.livedetail;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.milavo.android.MyApplication;
import com.milavo.android.models.ConfigMarket;
import com.milavo.android.models.ConfigMarketGroup;
import com.milavo.android.models.Event;
import com.milavo.android.models.EventDetailHeaderItem;
import com.milavo.android.models.League;
import com.milavo.android.models.Market;
import com.milavo.android.models.Performance;

import lib.app.base.callbacks.ViewOwner;
import lib.app.base.callbacks.ValueSetter;
import lib.app.base.data.model.Resource;
import lib.app.base.data.source.sportsbook.SportsBookRemoteDataSource;
import lib.app.base.data.source.livescore.LiveScoreRepository;
import lib.app.base.ui.scenes.sportsbook.eventdetail.live.EventDetailView;
import lib.app.base.ui.scenes.sportsbook.eventdetail.live.markets.FragmentFactory;
import lib.app.base.ui.scenes.sportsbook.eventdetail.live.info.DetailFragment;
import lib.app.base.ui.scenes.sportsbook.eventdetail.live.chat.ChatFragment;
import lib.app.base.ui.components.tabs.model.TabModel;
import lib.app.base.ui.components.tabs.item.TabItem;
import lib.app.base.util.ActivityNavigator;
import lib.app.base.util.helpers.EventBindInfo;
import lib.app.base.util.managers.BetslipManager;
import lib.app.base.util.managers.AppContextHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class EventLiveDetailViewModel extends ViewModel {
    public final SportsBookRemoteDataSource repository;
    public final AppContextHolder veldeRioManager;

    public MutableLiveData<Resource<Performance>> performanceLiveData;
    /**
     * Title of the current top tab. pauseOtherPlayers compares it by exact string equality, and
     * buildTabs resets it to the first built tab's title.
     */
    public String selectedTab = "Məlumat";
    /**
     * -1 selects the all-markets page. findSelectedTabIndex matches this id against header item
     * keys.
     */
    public int selectedMarketGroupId = -1;
    public EventDetailView detailView;
    public final LiveScoreRepository performanceRepository;
    /**
     * Set by createFragments; getTabTitles iterates it, so createFragments must run first.
     */
    public ArrayList<Integer> marketGroupIds;
    public Vector<Fragment> detailFragments;
    public Vector<Fragment> tabFragments;
    public ArrayList<TabModel> headerItems;
    public ArrayList<TabModel> tabItems;
    public ArrayList<String> tabTitles;
    /**
     * Records the value of tabPosition at the moment the chat tab is added in buildTabs.
     */
    public final List<Integer> tabPositions = new ArrayList<>();
    /**
     * Created by getRefreshLiveData and handed to each header item; signalRefresh sets it to true.
     */
    public MutableLiveData<Boolean> refreshSignal;
    public MutableLiveData<Resource<Event>> eventLiveData;

    public Event event;

    public EventLiveDetailViewModel(SportsBookRemoteDataSource repository, LiveScoreRepository performanceRepository){
        this.repository = repository;
        this.performanceRepository = performanceRepository;
        veldeRioManager = AppContextHolder.getInstance();
    }
    /**
     * Orders by config priority, lower first, when used with Collections.sort. Example: priorities
     * 5 and 2 give a positive result, so the group with priority 2 comes first. Every id must have
     * a config group.
     */
    private int compareMarketGroupPriority(Integer marketGroupId1, Integer marketGroupId2) {
        ConfigMarketGroup group1 = veldeRioManager.getConfig().getMarketGroup(marketGroupId1);
        ConfigMarketGroup group2 = veldeRioManager.getConfig().getMarketGroup(marketGroupId2);

        return Integer.compare(group1.priority, group2.priority);
    }

    /**
     * The new title is stored before pauseOtherPlayers runs, so every stream except the one for
     * the chosen tab is stopped. The panel is then reset to visible, tab position 3, no content.
     * Only the chat title switches back through showTabContent, and the two stream titles start
     * their player. Any other title keeps the reset state.
     */
    private void selectTab(String tab){
        if(tab == null){
            return;
        }

        selectedTab = tab;

        pauseOtherPlayers();

        detailView.setPanelVisibility(View.VISIBLE);
        detailView.setTabPosition(3);
        detailView.setHasContent(false);

        switch (tab){
            case "Misli TV":
                DetailFragment detailFragment = (DetailFragment) findTabFragment("Misli TV");
                if(detailFragment != null) {
                    detailFragment.startMisliTv();
                }
                break;

            case "Canlı oyun yayımı":
                DetailFragment liveStreamDetailFragment = (DetailFragment) findTabFragment("Canlı oyun yayımı");
                if(liveStreamDetailFragment != null) {
                    liveStreamDetailFragment.startLiveStream();
                }
                break;

            case "Sohbet":
                showTabContent();
                break;

            default:
                break;
        }
    }
    /**
     * A null id is ignored, so the previous selection stays.
     */
    private void setSelectedMarketGroupId(Integer selectedMarketGroupId) {
        if(selectedMarketGroupId == null){
            return;
        }

        this.selectedMarketGroupId = selectedMarketGroupId;

    }

    private int compareMarketGroupPriorityAscending(Integer marketGroupId1, Integer marketGroupId2) {
        ConfigMarketGroup group1 = veldeRioManager.getConfig().getMarketGroup(marketGroupId1);
        ConfigMarketGroup group2 = veldeRioManager.getConfig().getMarketGroup(marketGroupId2);

        return Integer.compare(group1.priority, group2.priority);
    }

    public void signalRefresh(){
        refreshSignal.setValue(true);
    }

    /**
     * Each stream is stopped only when its tab is not the selected one and its fragment is found.
     * The live stream is also released after stopping.
     */
    public void pauseOtherPlayers(){
        if(!getSelectedTab().equals("Misli TV")) {
            DetailFragment detailFragment = (DetailFragment) findTabFragment("Misli TV");
            if(detailFragment != null) {
                detailFragment.stopMisliTv();
            }
        }

        if(!getSelectedTab().equals("Canlı oyun yayımı")) {
            DetailFragment liveStreamDetailFragment = (DetailFragment) findTabFragment("Canlı oyun yayımı");
            if(liveStreamDetailFragment != null) {
                liveStreamDetailFragment.stopLiveStream();
                liveStreamDetailFragment.releaseStream();
            }
        }
    }

    /**
     * Stores the event and rebuilds the header only. bindEvent also passes bind info and sets
     * banner visibility.
     */
    public void setEvent(Event event) {
        this.event = event;
        updateHeader();
    }

    public void bindEvent(Event event, EventBindInfo bindInfo) {
        this.event = event;
        detailView.setEventInfo(bindInfo, event);
        // The banner is shown only when the sport type is exactly "SOCCER".
        detailView.setBannerVisibility(event.getSportType().equals("SOCCER") ? View.VISIBLE : View.GONE);
        updateHeader();
    }

    /**
     * A new header item is built on every call, from the event's league name and the shared
     * refresh LiveData, so event and detailView must already be set.
     */
    public final void updateHeader() {
        final League league = veldeRioManager.getLeague(event.leagueId);
        detailView.setHeader(new EventDetailHeaderItem(league.getName(), event.getName(), event.info, null, false, 0L, getRefreshLiveData()));
    }

    public final void sortMarketGroups() {
        Collections.sort(marketGroupIds, this::compareMarketGroupPriorityAscending);
    }

    /**
     * The inverse of the reset in selectTab: panel GONE, tab position 0, content shown.
     */
    public final void showTabContent(){
        detailView.setPanelVisibility(View.GONE);
        detailView.setTabPosition(0);
        detailView.setHasContent(true);
    }

    /**
     * The result fills eventLiveData, which getMarketIds and getMarketGroupNameMap read
     * afterwards.
     */
    public void loadEventById(int eventId) {
        repository.loadEvent(eventId, eventLiveData);
    }

    /**
     * Fetches only for SOCCER events, and only when there is no value yet or the stored
     * performance reports it is not up to date. Reads performanceLiveData directly, so
     * getPerformanceLiveData must have run first.
     */
    public void loadPerformance(int eventId) {
        if(event != null && event.getSportType() != null && event.getSportType().equals("SOCCER")) {
            if (performanceLiveData.getValue() == null || performanceLiveData.getValue().data == null || !performanceLiveData.getValue().data.isUpToDate()) {
                performanceRepository.loadPerformance(eventId, (MutableLiveData<Resource<Performance>>) getPerformanceLiveData());
            }
        }
    }

    /**
     * Returns null without touching the lists when no event is set. Otherwise it clears titles,
     * items and fragments and rebuilds them in a fixed order: info, live stream, chat, TV,
     * statistics, game progress. Each tab adds a fragment, a TabItem and a title together, keeping
     * the three lists index-aligned.
     */
    public Vector<Fragment> buildTabs(){
        if(this.event == null){
            return null;
        }

        getTabTitleList().clear();
        getTabItems().clear();
        getTabFragments().clear();

        // A blocked event loses the info, statistics and game progress tabs; the stream, chat and
        // TV tabs do not depend on this flag.
        boolean isLiveBlocked = AppContextHolder.getInstance().isLiveBlocked(this.event.getId());
        // Counts only the info and live stream tabs, so at the chat step it equals the chat tab's
        // index. Example: info present and no stream gives 1.
        int tabPosition = 0;

        // INFO FRAGMENT
        if(this.event.betRadarId > 0 && ActivityNavigator.isStatisticsSupported(this.event.getSportType()) && !isLiveBlocked) {
            Fragment f = DetailFragment.newInstance("Məlumat", this.event);
                if(!f.isAdded()) {
                    getTabFragments().add(f);
                    getTabItems().add(new TabItem("Məlumat", null, true));
                    getTabTitleList().add("Məlumat");
                    tabPosition++;
                }
        }

        if(this.event.liveStream) {
            // LIVE STREAM FRAGMENT

            Fragment f = DetailFragment.newInstance("Canlı oyun yayımı", this.event);
            if(!f.isAdded()) {
                getTabFragments().add(f);
                getTabItems().add(new TabItem("Canlı oyun yayımı", null, true));
                getTabTitleList().add("Canlı oyun yayımı");
                tabPosition++;
            }
        }

        if(this.event.isChatRoom()) {
            // CHAT ROOM FRAGMENT
            TabItem tabItem = new TabItem("Sohbet", null, true);

            Fragment f = ChatFragment.FACTORY.create(this.event.getId(), tabItem);
            if(!f.isAdded()) {
                tabPositions.add(tabPosition);
                getTabFragments().add(f);
                getTabItems().add(tabItem);
                getTabTitleList().add("Sohbet");
            }
            // 0 means the chat tab is first, so its content is shown immediately instead of the
            // panel.
            if(tabPosition == 0){
                showTabContent();
            }
        }

        if(this.event.misliTVUrl != null && !this.event.misliTVUrl.isEmpty()) {
            Fragment f = DetailFragment.newInstance("Misli TV", this.event);
            if(!f.isAdded()) {
                getTabFragments().add(f);
                getTabItems().add(new TabItem("Misli TV", null, true));
                getTabTitleList().add("Misli TV");
            }
        }

        // STATISTICS FRAGMENT

        if(this.event.betRadarId > 0 && ActivityNavigator.isStatisticsSupported(this.event.getSportType()) && !isLiveBlocked) {
            Fragment f = DetailFragment.newInstance("Statistika", this.event);
                if(!f.isAdded()) {
                    getTabFragments().add(f);
                    getTabItems().add(new TabItem("Statistika", null, true));
                    getTabTitleList().add("Statistika");
                }
        }

        if(this.event.betRadarId > 0 && ActivityNavigator.isGameProgressSupported(this.event.getSportType()) && !isLiveBlocked) {
            // GAME PROGRESS FRAGMENT
            Fragment f = DetailFragment.newInstance("Oyun Gedişatı", this.event);
                if(!f.isAdded()) {
                    getTabFragments().add(f);
                    getTabItems().add(new TabItem("Oyun Gedişatı", null, true));
                    getTabTitleList().add("Oyun Gedişatı");
                }
        }

        // With no tabs the tab bar is hidden and selectedTab keeps its old value. Otherwise
        // selectedTab becomes the first tab's title.
        if(getTabFragments().size() == 0){
            detailView.setTabsVisible(false);
        }else{
            Fragment firstTab = getTabFragments().get(0);

            if(firstTab instanceof DetailFragment){
                selectedTab = ((DetailFragment)firstTab).title;
            }else if(firstTab instanceof ChatFragment) {
                selectedTab = ((ChatFragment)firstTab).getTitle();
            }

        }

        return tabFragments;
    }

    /**
     * eventLiveData must hold a value with data. Each market type key is handled once, and its
     * config lookups go into a set, removing duplicate group ids. The list comes out in HashSet
     * order; createFragments sorts it afterwards. If the holder is not ready, the list is empty.
     */
    public final ArrayList<Integer> getMarketIds() {
        Event event = eventLiveData.getValue().data;

        Set<Integer> marketGroupSet = new HashSet<Integer>();
        ArrayList<String> marketTypeKeys = new ArrayList<String>();

        if(veldeRioManager.isReady()) {
            for (Map.Entry<Integer, Market> entry : event.getMarkets().entrySet()) {
                Market market = entry.getValue();

                if (!marketTypeKeys.contains(market.getType().getKey())) {
                    marketTypeKeys.add(market.getType().getKey());

                    ConfigMarket cm = veldeRioManager.getConfig().getMarket(market.getType().getKey());
                    marketGroupSet.addAll(cm.getMarketLookups());
                }
            }
        }

        return new ArrayList<>(marketGroupSet);
    }

    /**
     * Returns null when the holder is missing or not ready, when config or the LiveData value is
     * missing, or when the event or its markets are null. Markets with an empty type key or no
     * config entry are skipped. Ids are sorted by priority before mapping, so the map's order
     * matches the page order.
     */
    public final HashMap<Integer, String> getMarketGroupNameMap() {
        Set<Integer> marketGroupSet = new HashSet<>();

        if(veldeRioManager != null && veldeRioManager.isReady()){
            if(veldeRioManager.getConfig() != null) {
                if(getEventLiveData().getValue() == null) {
                    return null;
                }

                Event event = getEventLiveData().getValue().data;
                if(event != null && event.getMarkets() != null) {
                    for (Map.Entry<Integer, Market> entry : event.getMarkets().entrySet()) {
                        Market market = entry.getValue();
                        String marketTypeKey = market.getType().getKey();

                        if (marketTypeKey == null || marketTypeKey.length() == 0) {
                            continue;
                        }

                        ConfigMarket cm = veldeRioManager.getConfig().getMarket(marketTypeKey);
                        if (cm != null) {
                            marketGroupSet.addAll(cm.getMarketLookups());
                        }
                    }

                    ArrayList<Integer> marketGroupIds = new ArrayList<>(marketGroupSet);

                    if (veldeRioManager.getConfig() != null) {
                        Collections.sort(marketGroupIds, this::compareMarketGroupPriority);
                    }

                    return toMarketGroupMap(marketGroupIds);
                }
            }
        }
        
        return null;
    }

    /**
     * Pages are built in sorted order after the -1 page, so page index i+1 matches
     * marketGroupIds.get(i). Example: sorted ids [3, 7] give pages [-1, 3, 7].
     */
    public Vector<Fragment> createFragments(ViewOwner viewOwner){
        marketGroupIds = getMarketIds();
        sortMarketGroups();

        detailFragments = new Vector<>();

        // -1 is the "all markets" group
        detailFragments.add(FragmentFactory.create(Integer.valueOf(-1), event, viewOwner));

        for(Integer marketGroupId: marketGroupIds){
            detailFragments.add(FragmentFactory.create(marketGroupId, event, viewOwner));
        }

        return detailFragments;
    }

    /**
     * Builds the header tabs in the map's priority order after a -1 tab, and stores them in
     * headerItems for findSelectedTabIndex. Returns null and leaves headerItems unchanged when the
     * map is null.
     */
    public ArrayList<TabModel> createHeaderItems(){
        HashMap<Integer, String> map = getMarketGroupNameMap();

        if(map == null){
            return  null;
        }

        headerItems = new ArrayList<>();
        headerItems.add(new TabItem(Integer.valueOf(-1), null, true));

        Set<Map.Entry<Integer, String>> set = map.entrySet();

        for (Map.Entry<Integer, String> e: set) {
            headerItems.add(new TabItem(e.getKey(),null,  true));
        }

        return headerItems;
    }

    /**
     * Returns a new list, separate from the tabTitles field. "Hamısı" lines up with the -1 page,
     * then one config description follows per id in marketGroupIds order.
     */
    public ArrayList<String> getTabTitles(){
        ArrayList<String> tabTitles = new ArrayList<>();
        tabTitles.add("Hamısı");

        for(Integer marketGroupId: marketGroupIds){
            ConfigMarketGroup configMarketGroup = veldeRioManager.getConfig().getMarketGroup(marketGroupId);
            tabTitles.add(configMarketGroup.description);
        }


        return tabTitles;
    }


    /**
     * Searches every fragment of the current activity's fragment manager. Only DetailFragment
     * titles are compared, so the chat fragment is never returned, and the first match wins.
     */
    public final Fragment findTabFragment(String title){
        for(Fragment fragment: MyApplication.getCurrentActivity().getSupportFragmentManager().getFragments()){
            if(fragment instanceof DetailFragment){
                if(((DetailFragment)fragment).title.equals(title)){
                    return  fragment;
                }
            }
        }

        return null;
    }

    public Vector<Fragment> getTabFragments() {
        if(tabFragments == null){
            tabFragments = new Vector<>();
        }

        return tabFragments;
    }

    public ArrayList<TabModel> getTabItems() {
        if(tabItems == null){
            tabItems = new ArrayList<>();
        }
        return tabItems;
    }

    public ValueSetter<String> getTabSelectListener(){
        return this::selectTab;
    }

    /**
     * Backs the top tab titles that buildTabs fills; it is a different list from the one
     * getTabTitles returns.
     */
    public ArrayList<String> getTabTitleList() {
        if(tabTitles == null){
            tabTitles = new ArrayList<>();
        }
        return tabTitles;
    }

    public String getSelectedTab() {
        return selectedTab;
    }

    public LiveData<Boolean> getSettingsState() {
        return BetslipManager.getInstance().getStateLiveData();
    }

    public Event getEvent() {
        return event;
    }

    public LiveData<Resource<Event>> getEventLiveData() {
        if(eventLiveData == null){
            eventLiveData = new MutableLiveData<>();
        }

        return eventLiveData;
    }

    /**
     * LinkedHashMap keeps the input order. A repeated id would keep its first position and take
     * the later description.
     */
    public final LinkedHashMap<Integer, String> toMarketGroupMap(ArrayList<Integer> marketGroupIds){
        LinkedHashMap<Integer, String> map = new LinkedHashMap<>();

        for(Integer marketGroupId: marketGroupIds){

            ConfigMarketGroup configMarketGroup = veldeRioManager.getConfig().getMarketGroup(marketGroupId);

            map.put(marketGroupId, configMarketGroup.description);
        }

        return map;
    }

    /**
     * Header tab clicks pass the group id here; a null id leaves the selection unchanged.
     */
    public ValueSetter<Integer> getMarketIdSelectListener() {
        return this::setSelectedMarketGroupId;
    }

    public LiveData<Resource<Performance>> getPerformanceLiveData() {
        if(performanceLiveData == null){
            performanceLiveData = new MutableLiveData<>();
        }

        return performanceLiveData;
    }

    public LiveData<Boolean> getRefreshLiveData() {
        if(refreshSignal == null){
            refreshSignal = new MutableLiveData<>();
        }

        return  refreshSignal;
    }

    /**
     * Example: with header keys -1, 7, 3 and selected id 3, the result is 2. Returns 0, the
     * all-markets tab, when headerItems is null or no key matches.
     */
    public int findSelectedTabIndex(){
        if(headerItems != null) {
            for (TabModel marketType : headerItems) {
                // selectedMarketGroupId is autoboxed to Integer, so only Integer keys can match.
                if (marketType.getKey().equals(selectedMarketGroupId)) {
                    return headerItems.indexOf(marketType);
                }
            }
        }
        return 0;
    }

    public LiveData<Resource<Integer>>getVeldeRioState(){
        return veldeRioManager.getVeldeRioState();
    }

    /**
     * Created on first call and reused afterwards; every detailView use in this class depends on
     * this having run.
     */
    public EventDetailView getDetailView() {
        if(detailView == null){
            detailView = new EventDetailView();
        }

        return detailView;
    }
}
