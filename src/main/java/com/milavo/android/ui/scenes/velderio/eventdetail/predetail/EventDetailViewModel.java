/*
 * Drives the pre-match event detail screen. It loads the event and its play ratio through the
 * remote data source into LiveData, and builds the tab pages and their titles for the current
 * sport. The id and sport must be set first, because loadEvent, buildFragments and getTabTitles
 * all read them. buildFragments takes the event from the context holder, adds the odds page first
 * and keeps it as headerFragment, which lets updatePlayRatio push a ratio into its view model
 * later. publishHeader turns the loaded event into the header item shown above the pages.
 */
package com.milavo.android.ui.scenes.velderio.eventdetail.predetail;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.milavo.android.models.Event;
import com.milavo.android.models.EventDetailHeaderItem;
import com.milavo.android.network.responses.PlayRatioResponse;

import core.app.common.data.model.Resource;
import core.app.common.data.repository.sportsbook.SportsBookRemoteDataSource;
import core.app.common.ui.screens.sportsbook.eventdetail.predetail.EventDetailHeaderModel;
import core.app.common.ui.screens.sportsbook.eventdetail.predetail.content.EventStatisticsFragment;
import core.app.common.ui.screens.sportsbook.eventdetail.predetail.content.ExpertsFragment;
import core.app.common.ui.screens.sportsbook.eventdetail.predetail.odds.EventOddsFragment;
import core.app.common.ui.widgets.tabs.base.TabItem;
import core.app.common.ui.widgets.tabs.items.SportTabItem;
import core.app.common.util.managers.AppContextHolder;
import core.app.common.util.managers.BetslipManager;

import java.util.ArrayList;
import java.util.Vector;

public class EventDetailViewModel extends ViewModel {
    /**
     * Singleton used here to look up cached events, leagues and the selected sport.
     */
    public final AppContextHolder sessionManager;
    public MutableLiveData<Resource<Event>> eventResult;
    public final SportsBookRemoteDataSource dataSource;
    public MutableLiveData<Boolean> loadingVisible;
    /**
     * When true, both the page list and the title list end with an experts entry.
     */
    public boolean hasExperts;
    public String sportType;
    public EventOddsFragment headerFragment;
    public EventDetailHeaderModel headerModel;
    public int eventId;
    public MutableLiveData<Resource<PlayRatioResponse>> playRatioResult;

    public EventDetailViewModel(SportsBookRemoteDataSource dataSourcex) {
        dataSource = dataSourcex;
        sessionManager = AppContextHolder.getInstance();
    }

    public void loadEvent() {
        // eventResult is passed as is, so getEventResult must have created it before this call.
        // loadPlayRatio has the same requirement for playRatioResult.
        dataSource.getEventDetail(eventId, eventResult);
    }

    public void loadPlayRatio(int id) {
        dataSource.getPlayRatio(id, playRatioResult);
    }

    public Vector<Fragment> buildFragments() {
        Vector<Fragment> fragments = new Vector<>();

        Event currentEvent = sessionManager.getEvent(eventId, sportType);
        // Without the event in the holder there are no pages at all, not even the odds page.
        if (currentEvent == null) {
            return new Vector<>();
        }
        headerFragment = EventOddsFragment.newInstance(currentEvent);
        fragments.add(headerFragment);

        // This sport list matches the one in getTabTitles, so pages and titles line up by
        // position. For example, SOCCER with experts gives odds, statistics and experts pages and
        // three titles. A sport outside the list gives the odds and experts pages only.
        switch (sportType) {
            case "SOCCER":
            case "HANDBALL":
            case "TENNIS":
            case "BASKETBALL":
            case "ICE_HOCKEY":
            case "TABLE_TENNIS":
            case "VOLLEYBALL":
                fragments.add(EventStatisticsFragment.newInstance(eventId, sportType, currentEvent.betRadarId));
                break;
        }

        if (hasExperts) {
            fragments.add(ExpertsFragment.Companion.newInstance(currentEvent.betRadarId));
        }
        return fragments;
    }

    public ArrayList<String> getTabTitles() {
        ArrayList<String> tabTitles = new ArrayList<>();
        // The odds title always comes first, matching the odds page that buildFragments adds
        // first.
        tabTitles.add("Əmsal");
        switch (sportType) {
            case "TABLE_TENNIS":
            case "SOCCER":
            case "HANDBALL":
            case "TENNIS":
            case "BASKETBALL":
            case "ICE_HOCKEY":
            case "VOLLEYBALL":
                tabTitles.add("Statistika");
                break;
        }

        if (hasExperts) {
            tabTitles.add("Ekspertlər");
        }
        return tabTitles;
    }

    public LiveData<Boolean> getLoginState() {
        return BetslipManager.getInstance().getLoginState();
    }

    public Event getCurrentEvent() {
        // Returns null until a result with data has been posted. After that, the event is looked
        // up by the stored id and the loaded data's sport type, not by the sportType field.
        if (getEventResult().getValue() == null || getEventResult().getValue().data == null) {
            return null;
        }
        return sessionManager.getEvent(eventId, getEventResult().getValue().data.getSportType());
    }

    public LiveData<Resource<Event>> getEventResult() {
        if (eventResult == null) {
            eventResult = new MutableLiveData<>();
        }
        return eventResult;
    }

    public LiveData<Resource<PlayRatioResponse>> getPlayRatioResult() {
        if (playRatioResult == null) {
            playRatioResult = new MutableLiveData<>();
        }
        return playRatioResult;
    }

    public LiveData<Boolean> getLoadingVisible() {
        if (loadingVisible == null) {
            loadingVisible = new MutableLiveData<>();
        }
        return loadingVisible;
    }

    public ArrayList<TabItem> buildItems() {
        ArrayList<TabItem> items = new ArrayList<>();
        // One tab item per tab title, so the count follows getTabTitles.
        int count = getTabTitles().size();
        for (int i = 0; i < count; i++) {
            // One item per title, all for the same sport. For example, SOCCER with experts gives
            // three SportTabItems.
            items.add(new SportTabItem(sportType));
        }
        return items;
    }

    public EventDetailHeaderModel getHeaderModel() {
        if (headerModel == null) {
            headerModel = new EventDetailHeaderModel();
        }
        return headerModel;
    }

    public void setEventId(int id) {
        eventId = id;
    }

    public void publishHeader() {
        // Does nothing until eventResult holds a value. The league name comes from the holder,
        // looked up by the event's league id.
        if (eventResult.getValue() != null) {
            Event event = eventResult.getValue().data;
            EventDetailHeaderItem headerModel = new EventDetailHeaderItem(sessionManager.getLeague(event.leagueId).getName(),
                    event.getName(), event.info, event.tvChannel,
                    event.liveStream, event.closeDate, getLoadingVisible());
            // The target is the headerModel field, which must already have been created through
            // getHeaderModel. The local with the same name is the new header item.
            this.headerModel.setHeaderItem(headerModel);
        }
    }

    public void updatePlayRatio(PlayRatioResponse response) {
        // headerFragment is assigned only in buildFragments, so that method must have run with an
        // available event first.
        headerFragment.getViewModel().setPlayRatio(response);
    }

    public void setSportType(String type) {
         // A null or empty type falls back to the sport currently selected in the context holder.
         sportType = type != null && !type.isEmpty() ? type : AppContextHolder.getInstance().getSelectedSport().getSportType();
    }
}
