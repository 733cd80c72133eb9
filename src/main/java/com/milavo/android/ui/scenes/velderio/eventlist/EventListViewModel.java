/*
 * Builds the rows of an event list screen and handles taps on them. refresh sorts the chosen
 * market sub-group and resolves its config markets. buildItems then fetches and sorts events for
 * the filter's sport and betting phase, and buildListItems turns them into highlight, top-event,
 * league, date and event rows for a lazily created ItemAdapter. Taps come back through
 * itemClickListener into onItemClick, which opens screens, toggles favourites or collapse state
 * and may call refresh again. configMarkets and subGroupMarkets must be filled by refresh before
 * the layout and market lookups run, and an empty result fills the icon, title and message holders
 * instead of the adapter.
 */
package com.milavo.android.ui.scenes.velderio.eventlist;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.milavo.android.MyApplication;
import com.milavo.android.R;
import com.milavo.android.models.ConfigMarket;
import com.milavo.android.models.ConfigMarketSubGroup;
import com.milavo.android.models.ConfigSubGroupMarket;
import com.milavo.android.models.Event;
import com.milavo.android.models.League;
import com.milavo.android.models.Market;
import com.milavo.android.ui.scenes.BaseActivity;
import com.milavo.android.ui.scenes.explore.ExploreActivity;
import com.milavo.android.ui.scenes.velderio.VeldeRioActivity;

import f.l.i_2;
import f.r.i0;
import f.r.z;

import app.core.main.listeners.ItemClickListener;
import app.core.main.ui.scenes.list.adapter.ItemAdapter;
import app.core.main.ui.scenes.list.adapter.ListItem;
import app.core.main.ui.scenes.list.items.ChatItem;
import app.core.main.ui.scenes.list.items.LayoutItem;
import app.core.main.ui.scenes.list.items.events.DateTitleItem;
import app.core.main.ui.scenes.list.items.events.EventRowItem;
import app.core.main.ui.scenes.list.items.events.HighlightDateItem;
import app.core.main.ui.scenes.list.items.events.HighlightsTitleItem;
import app.core.main.ui.scenes.list.items.events.LeagueRowItem;
import app.core.main.ui.scenes.list.items.events.LeagueTitleRowItem;
import app.core.main.ui.scenes.list.items.events.TopEventsTitleItem;
import app.core.main.ui.scenes.list.items.events.UpcomingEventItem;
import app.core.main.ui.scenes.sheets.topevent.TopEventDialog;
import app.core.main.utils.ActivityNavigator;
import app.core.main.utils.DateFormatter;
import app.core.main.utils.ScoreFormatter;
import app.core.main.utils.Settings;
import app.core.main.utils.data.AppContextHolder;
import app.core.main.utils.managers.HighlightedEventsHelper;
import app.core.main.utils.managers.LiveScoreManager;
import app.core.main.utils.sorting.EventSorter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Holds list state in public fields shared between refresh, the row builders and the click
 * handler, so their values depend on the order of calls described on each method.
 */
public class EventListViewModel extends i0 {
    /**
     * Replaced on every buildItems call with the sorted event list that buildListItems walks.
     */
    public ArrayList<Event> events = new ArrayList<>();
    public ItemAdapter<ListItem> adapter;
    /**
     * Becomes true only after a refresh that produced at least one row, and gates showEmptyState.
     */
    public boolean loaded = false;
    /**
     * Kept index-aligned with configMarkets by loadConfigMarkets: entry i here and entry i there
     * describe the same market, which getMarketsForEvent depends on.
     */
    public ArrayList<ConfigSubGroupMarket> subGroupMarkets;
    public ArrayList<ConfigMarket> configMarkets;
    /**
     * Set to true when the show-all button is tapped, and exposed read-only through
     * getShowAllLiveData.
     */
    public final z<Boolean> showAllEvent = new z<>();
    /**
     * Forwards every row tap to onItemClick; getAdapter hands this single instance to the adapter.
     */
    public final ItemClickListener<ListItem> itemClickListener = (view, item, position) -> onItemClick(view, item,
            position);
    public final AppContextHolder repository = AppContextHolder.getInstance();
    public final Settings preferences = Settings.Companion.getInstance();
    /**
     * Fired by toggleHighlighted after the expanded flag changes, and exposed through
     * getHighlightsChangedLiveData.
     */
    public final z<Boolean> highlightsChangedEvent = new z<>();

    /**
     * Restores the highlighted-section flag from settings into the filter, defaulting to true so
     * the section starts expanded when nothing was stored yet.
     */
    public EventListViewModel() {
        shouldShowExploreRow();
        boolean isExpanded = preferences.getBoolean("IS_HIGHLIGHTED_EVENT_EXPAND", true);
        repository.getFilter().setHighlightedEventExpanded(isExpanded);
    }

    public ConfigMarketSubGroup subGroup;
    /**
     * These four holders start null and are created on first use by their getters, so reading the
     * fields directly can yield null.
     */
    public i_2<String> message;
    public i_2<String> title;
    public i_2<Integer> icon;
    public i_2<Boolean> loading;

    /**
     * Returns early until loaded is true. The title and message are then chosen in a fixed order:
     * a non-empty search key wins, then phase 0 with the top-event filter, else the default texts.
     * getEmptyIcon applies the same order, so the icon always matches the text.
     */
    public void showEmptyState() {
        if (!loaded)
            return;

        // Only a non-empty refresh calls hideLoading, so the loading holder keeps true after this
        // until such a refresh.
        getLoadingData().f(true);

        String title = "Mərc tapılmadı";

        String message = "Zəhmət olmasa başqa bir mərc növü seçin və ya filtri yoxlayın.";
        // The search check comes first, so a search made while the top-event filter is on in phase
        // 0 shows the search texts.
        if (!repository.getFilter()
                .getSearchKey().isEmpty()) {

            title = "Nəticə Tapılmadı!";
            message = "Xahiş edirik, düzgün yazdığınıza əmin olun və ya fərqli sözlər yoxlayın.";

        } else if (repository.getFilter().getBettingPhase() == 0
                && repository.getFilter().isTopEvent()) {

            title = "Yüksək Əmsallar tapılmadı!";
            message = "Hal-hazırda aktiv Yüksək Əmsallı matç yoxdur, zəhmət olmasa daha sonra yoxlayın.";
        }

        getIconData().f(this.getEmptyIcon());
        getMessageData().f(message);
        getTitleData().f(title);

    }

    /**
     * Dispatches on the tapped view's id rather than on the item's type. Several cases cast the
     * item straight to EventRowItem or UpcomingEventItem, so each such id must only occur in the
     * layout of that row type or the cast throws.
     */
    private void onItemClick(View view, ListItem item, int position) {
        Event event = null;
        switch (view.getId()) {
            case R.id.button_show_all:
                showAllEvent.setValue(true);
                break;
            case R.id.event_list_row_name_title:
            case R.id.event_list_row_more_btn:
            case R.id.item_event_list_left_view:
                ActivityNavigator.openEventDetail(((EventRowItem) item).getEvent());
                break;
            case R.id.event_list_row_fav_btn:
                // The favourite button exists on both row types, so both checks run. For any other
                // item, event stays null and nothing is toggled.
                if (item instanceof EventRowItem) {
                    EventRowItem eventRowItem = (EventRowItem) item;
                    event = eventRowItem.getEvent();
                    eventRowItem.setFavorite(!eventRowItem.isFavorite());
                }
                if (item instanceof UpcomingEventItem) {
                    UpcomingEventItem upEvnt = (UpcomingEventItem) item;
                    event = upEvnt.getEvent();
                    upEvnt.setFavorite(!upEvnt.isFavorite());
                }
                // The item's favourite flag and LiveScoreManager are toggled together. The
                // favourites helper is refreshed only while the current activity is a
                // VeldeRioActivity.
                if (event != null) {
                    LiveScoreManager.getInstance().toggleFavorite(event);
                    BaseActivity currentActivity = MyApplication.currentActivity;
                    if (currentActivity != null && currentActivity instanceof VeldeRioActivity) {
                        VeldeRioActivity activity = (VeldeRioActivity) MyApplication.getCurrentActivity();
                        activity.getFavoritesHelper().update();

                    }
                }
                break;
            // Either header type flips its own collapsed flag. refresh then rebuilds the whole
            // list rather than updating one row.
            case R.id.item_event_list_title_league_layout:
                if (item instanceof LeagueRowItem) {
                    LeagueRowItem leagueTitleRowItem = (LeagueRowItem) item;
                    leagueTitleRowItem.setCollapsed(!leagueTitleRowItem.isCollapsed());
                    refresh();
                }
                if (item instanceof LeagueTitleRowItem) {
                    LeagueTitleRowItem leagueTitleRowItem = (LeagueTitleRowItem) item;
                    leagueTitleRowItem.setCollapsed(!leagueTitleRowItem.isCollapsed());
                    refresh();
                }

                break;

            case R.id.item_event_list_title_top_event_row:
                TopEventDialog topEventDialog = new TopEventDialog();
                topEventDialog.show();
                break;

            case R.id.item_explore_destination_row:
                openExplore();
                break;

            case R.id.event_list_row_tv_iv:
                // Reads the channel from the event and shows it inside a fixed sentence; no other
                // check is made.
                String tv_channel = ((EventRowItem) item)
                        .getEvent().tvChannel;
                ActivityNavigator.showMessage(
                        "Bu matç " + tv_channel
                                + " kanalında canlı yayımlanacaq.");
                break;

            case R.id.event_list_row_comment_iv:
                ActivityNavigator.openComments(
                        ((EventRowItem) item).getEvent(), 3);

                break;

            case R.id.event_list_upcoming_row_more_btn:
            case R.id.event_list_upcoming_row_name_title:
            case R.id.item_event_list_upcoming_row_left_view:
            case R.id.event_list_upcoming_row_wrap:
                ActivityNavigator.openEventDetail(
                        ((UpcomingEventItem) item).getEvent());

                break;

            case R.id.event_list_upcoming_row_tv_iv:
                ActivityNavigator.showMessage("Bu matç " + ((UpcomingEventItem) item)
                        .getEvent().tvChannel
                        + " kanalında canlı yayımlanacaq");
                break;

            case R.id.event_list_upcoming_row_comment_iv:
                ActivityNavigator.openComments(
                        ((UpcomingEventItem) item).getEvent(), 3);
                break;


            case R.id.event_list_upcoming_row_live_stream_iv:
                ActivityNavigator.showMessage("Bu matç Nümunə'de  canlı yayımlanacaq");
                break;

            // Opens the author profile from the event's id, sport type and author icon.
            case R.id.event_list_row_author_iv:
                event = ((EventRowItem) item)
                        .getEvent();
                ActivityNavigator.openAuthorProfile(event.getId(),
                        event.getSportType(), 3, event.authorIcon, 3);
                break;

            case R.id.event_list_row_chat_iv:

                // Accepts both row types; chat opens only for an event whose bettingPhase is 1, so
                // other phases ignore the tap.
                if (item instanceof EventRowItem) {
                    event = ((EventRowItem) item)
                            .getEvent();
                } else if (item instanceof UpcomingEventItem) {
                    event = ((UpcomingEventItem) item)
                            .getEvent();
                }

                if (null != event
                        && event.bettingPhase == 1) {
                    ActivityNavigator.openChat(
                            event, "Sohbet");
                }

                break;

            case R.id.item_event_list_title_highlighted_row:
                toggleHighlighted();
                break;

            case R.id.event_list_row_live_iv:
                // The remaining time shown is formatted from the event's closeDate.
                ActivityNavigator.showMessage("Bu Matça Canlı Mərc Edə Bilərsiz \nQalan müddət\n: " + DateFormatter.formatRemainingTime(((EventRowItem) item).getEvent().closeDate));
                break;
            default:

                break;
        }
    }

    /**
     * True when at least 30 days have passed since openExplore stored its timestamp and the phase
     * is not 1. 30*24*60*60 = 2,592,000 fits an int and is widened by 1000L to 2,592,000,000 ms.
     * With nothing stored, preExist is 0 and dif equals now, so the row shows unless the phase is
     * 1.
     */
    public boolean shouldShowExploreRow() {
        long desiredDif = 30 * 24 * 60 * 60 * 1000L; // 30 days
        long preExist = preferences.getLong("EXPLORE_ROW_STEP_DATE", 0L);
        long now = MyApplication.getCurrentDate().getTime();
        long dif = now - preExist;

        return dif >= desiredDif
                && repository.getFilter().getBettingPhase() != 1;

    }

    /**
     * Precondition: setSubGroup must have supplied a non-null sub-group. The sort reorders the
     * sub-group's own market list by ascending id in place. The steps must run in this order
     * because buildItems reads subGroupMarkets and configMarkets through getOutcomesLayout and
     * getMarketsForEvent.
     */
    public void refresh() {
        Collections.sort(subGroup.markets, (configMarket, t1) -> Integer.compare(configMarket.id, t1.id));

        subGroupMarkets = subGroup.getSubGroupMarkets(repository.getFilter().getSportType(),

                repository.getFilter().getBettingPhase());

        loadConfigMarkets();

        ArrayList<ListItem> items = buildItems();
        // On an empty result the adapter is emptied and loaded is not set, so
        // showEmptyState does nothing until one non-empty load has happened.
        if (items.size() == 0) {
            getAdapter().setItems(items);
            showEmptyState();
            return;
        }

        // Loading is cleared before the new rows are set, only on this non-empty path.
        hideLoading();
        getAdapter().setItems(items);
        loaded = true;
    }

    /**
     * Storing the current time restarts the 30-day window in shouldShowExploreRow, hiding the
     * explore row until it elapses.
     */
    public final void openExplore() {
        ActivityNavigator.startActivity(
                ExploreActivity.class, null, false);

        preferences.putLong("EXPLORE_ROW_STEP_DATE", MyApplication.getCurrentDate().getTime());

    }

    /**
     * Rebuilds configMarkets from scratch with one entry per sub-group market in the same order,
     * using whatever the config lookup returns for each id.
     */
    public final void loadConfigMarkets() {
        configMarkets = new ArrayList<>();

        for (ConfigSubGroupMarket subGroupMarkt : subGroupMarkets) {
            ConfigMarket configMarket = repository.getConfig()
                    .getMarketById(subGroupMarkt.configMarketId);

            configMarkets.add(configMarket);
        }
    }

    /**
     * Returns one Market per sub-group market, looked up on the event by the matching config
     * market's type key and the sub-group entry's specialOddValue. The loop is bounded by
     * subGroupMarkets, so the passed list needs at least that many entries; callers pass the
     * configMarkets field built alongside it.
     */
    public final ArrayList<Market> getMarketsForEvent(ArrayList<ConfigMarket> configMarkets, Event event) {

        ArrayList<Market> outcomes = new ArrayList<>();

        for (int i = 0; i < subGroupMarkets.size(); i++) {

            outcomes.add(event.getMarketByType(configMarkets.get(i).getMarketType().getKey(),
                    subGroupMarkets.get(i).specialOddValue));
        }

        return outcomes;
    }

    public final void hideLoading() {
        getLoadingData().f(false);
    }

    /**
     * Uses the same order as showEmptyState: search first, then phase 0 with the top-event filter,
     * else the generic icon.
     */
    public final int getEmptyIcon() {
        if (!AppContextHolder.getInstance().getFilter()
                .getSearchKey().isEmpty()) {

            return R.mipmap.icon_no_result_search;
        }

        if (repository.getFilter().getBettingPhase() == 0
                && repository.getFilter().isTopEvent()) {
            return R.mipmap.icon_no_top_event;
        }

        return R.mipmap.icon_no_result_info;
    }

    /**
     * Counts the outcome lookups of the first config market only. It yields 0 when the list is
     * null or empty or that market has no lookups, which sends getOutcomesLayout to the
     * two-outcome layout.
     */
    public final int getOutcomeCount() {
        return (configMarkets != null
                && configMarkets.size() > 0
                && configMarkets.get(0).getOutcomeLookups() != null)
                ? configMarkets.get(0).getOutcomeLookups().size()
                : 0;
    }

    /**
     * Each of these getters creates its holder once and then returns the same instance.
     */
    public i_2<Integer> getIconData() {
        if (null == icon)
            icon = new i_2<>();

        return icon;
    }

    public i_2<String> getMessageData() {
        if (null == message)
            message = new i_2<>();

        return message;
    }

    public i_2<String> getTitleData() {
        if (null == title)
            title = new i_2<>();

        return title;
    }

    public i_2<Boolean> getLoadingData() {
        if (null == loading)
            loading = new i_2<>();

        return loading;
    }

    public void setSubGroup(ConfigMarketSubGroup subGroup) {
        this.subGroup = subGroup;
    }

    /**
     * Maps the view key to a row layout. For example, markets with view ids 2 and 4 give "2_4" and
     * the 2_2 layout, and a single market with id 1 gives "1" and the three-outcome layout. Any
     * other key, including "", falls back to the outcome count: 4, 6 and 5 get their own layouts,
     * any other count the two-outcome one.
     */
    public final int getOutcomesLayout() {

        switch (getViewKey()) {

            case "1":

                return R.layout.item_event_list_3_outcome;
            case "4":
                return R.layout.item_event_list_2_outcomes;

            case "5":
                return R.layout.item_event_list_3_outcomes_handicap;

            case "2_4":
            case "4_4":

            case "2_2":
            case "4_2":

                return R.layout.item_event_list_2_2_outcomes;


            case "3":

                return R.layout.item_event_list_2_outcome_handicap;
            case "12":

                return R.layout.item_event_list_9_outcomes;
            case "1_2":

            case "1_4":

                return R.layout.item_event_list_3_2_outcomes;

            case "2_1":
            case "4_1":

                return R.layout.item_event_list_2_3_outcomes;
            case "13":

            case "8":

                return R.layout.item_event_list_6_outcomes;
            case "6":

                return R.layout.item_event_list_4_outcomes;
            default:

                int outcomesCount = getOutcomeCount();

                if (outcomesCount == 4) {
                    return R.layout.item_event_list_4_outcomes;
                }

                if (outcomesCount == 6) {
                    return R.layout.item_event_list_6_outcomes;
                }

                if (outcomesCount == 5) {
                    return R.layout.item_event_list_5_outcomes;
                }

                return R.layout.item_event_list_2_outcomes;
        }
    }

    /**
     * Joins the first two view ids with an underscore when there are two or more markets. It
     * returns the single id for one market and "" for none. configMarkets must already be built,
     * so loadConfigMarkets has to run first.
     */
    public final String getViewKey() {
        if (configMarkets.size() > 1) {
            return configMarkets.get(0).getViewId() + "_"
                    + configMarkets.get(1).getViewId();
        }

        return (configMarkets.size() > 0) ? String.valueOf(configMarkets.get(0).getViewId())
                : "";
    }

    /**
     * Created lazily once, wired to itemClickListener, and reused across refreshes.
     */
    public ItemAdapter<ListItem> getAdapter() {
        if (adapter == null) {
            adapter = new ItemAdapter<>(itemClickListener);

        }

        return adapter;
    }

    /**
     * Flips the filter flag and saves the new value under the key the constructor reads, so the
     * choice survives a new view model. It then notifies observers and rebuilds the rows.
     */
    public final void toggleHighlighted() {
        boolean isExpanded = repository.getFilter().isHighlightedEventsExpanded();
        repository.getFilter().setHighlightedEventExpanded(!isExpanded);
        preferences.putBoolean("IS_HIGHLIGHTED_EVENT_EXPAND", !isExpanded);
        highlightsChangedEvent.setValue(true);
        refresh();
    }

    /**
     * Fetches events for the filter's sport and phase, treating null as empty. In phase 1 it
     * appends that sport's prematch events, then sorts with EventSorter before any rows are built,
     * because the section and header logic depends on that order.
     */
    public ArrayList<ListItem> buildItems() {
        events = repository.getEvents(repository.getFilter().getSportType(),

                repository.getFilter().getBettingPhase());

        if (events == null)
            events = new ArrayList<>();

        if (repository.getFilter().getBettingPhase() == 1) {
            ArrayList<Event> prematchEvents = repository.getPrematchEvents(repository.getFilter().getSportType());

            events.addAll(prematchEvents);
        }
        events = EventSorter.sort(events);

        return buildListItems();
    }

    /**
     * Rows are added in this order: optional highlights block, optional top-events title, then the
     * main event rows, and finally an optional chat row. With no events it returns at once, so
     * even the chat row is skipped. Phase 2 produces only the possible chat row.
     */
    public final ArrayList<ListItem> buildListItems() {
        ArrayList<ListItem> items = new ArrayList<>();

        if (events.size() == 0) {
            return items;
        }

        final int bettingPhase = repository.getFilter().getBettingPhase();

        ConfigMarket configMarket = null;

        // The default market is looked up only in phase 1, where it serves the events that are not
        // themselves in phase 1.
        if (bettingPhase == 1) {
            configMarket = repository.getConfig().getDefaultMarket(repository.getFilter().getSportType(), 0);
        }

        if (bettingPhase != 2) {

            // Computed once, so every event row in this build shares the same outcome layout.
            int outcomeLayout = getOutcomesLayout();

            // These track the last date and league header written; -1 ensures the first event
            // always starts a league header.
            long lastDate = 0;
            int lastLeague = -1;

            // Highlights are built only when the filter has no active criteria.
            if (!repository.getFilter().hasAnyFilter()) {
                ArrayList<Event> highLightEvents = repository.getHighlightedEvents(repository.getFilter().getSportType());

                if (highLightEvents != null && highLightEvents.size() > 0) {
                    repository.prepareHighlightedEvents(highLightEvents);
                    ArrayList<Event> eventsLive = HighlightedEventsHelper.INSTANCE
                            .getLiveEvents(highLightEvents);

                    ArrayList<Event> eventsUpcoming = HighlightedEventsHelper.INSTANCE
                            .getUpcomingEvents(highLightEvents);


                    // The title count is the live highlighted events in phase 0, otherwise the
                    // upcoming ones.
                    if (bettingPhase == 0) {

                        if (eventsLive.size() > 0) {
                            items.add(new HighlightsTitleItem(eventsLive.size()));
                        }
                    } else {
                        if (eventsUpcoming.size() > 0) {
                            items.add(new HighlightsTitleItem(eventsUpcoming.size()));
                        }
                    }
                    // The fetched list is emptied and refilled in place: sorted upcoming events in
                    // phase 1, sorted live events otherwise.
                    highLightEvents.clear();
                    if (bettingPhase == 1) {

                        if (!eventsUpcoming.isEmpty()) {

                            highLightEvents.addAll(HighlightedEventsHelper.INSTANCE
                                    .sortUpcomingEvents(eventsUpcoming));
                        }

                    } else {
                        highLightEvents.addAll(HighlightedEventsHelper.INSTANCE
                                .sortLiveEvents(eventsLive));

                    }
                    // When the section is collapsed, only the title above is shown and no
                    // highlighted rows are added.
                    if (repository.getFilter().isHighlightedEventsExpanded()) {
                        for (int i = 0; i < highLightEvents.size(); i++) {
                            Event event = highLightEvents.get(i);
                            event.setExcludedMatchStats(AppContextHolder.getInstance().getExcludedMatchStats(event.getId()));
                            ArrayList<Market> outcomes = getMarketsForEvent(configMarkets, event);

                            // For highlighted events not in phase 1, a date header is added
                            // whenever the start of day of closeDate changes. lastDate then
                            // carries on into the main loop below.
                            if (1 != event.bettingPhase
                                    && lastDate != DateFormatter
                                    .startOfDay(new Date(event.closeDate))
                                    .getTime()) {
                                lastDate = DateFormatter
                                        .startOfDay(new Date(
                                                event.closeDate))
                                        .getTime();

                                items.add(new HighlightDateItem(
                                        lastDate));
                            }

                            // In phase 1, a live event without a score is shown as an
                            // upcoming-style row using the sport's default market. Every other
                            // highlighted event becomes an EventRowItem built from the sub-group
                            // markets, with the extra true flag.
                            if (bettingPhase == 1 && event.live && null == event.score) {
                                final ConfigMarket configMarket4y = repository.getConfig().getDefaultMarket(repository.getFilter().getSportType(), 0);

                                Market market = event.getMarketByType(configMarket4y.getMarketType().getKey());

                                items.add(new UpcomingEventItem(event, market, preferences));

                            } else {

                                items.add(new EventRowItem(event, outcomes,
                                        configMarkets, outcomeLayout, true));
                            }

                        }
                        // The separator follows the block only when at least one highlighted row
                        // was written.
                        if (highLightEvents.size() > 0)
                            items.add(new LayoutItem(
                                    R.layout.item_event_list_seperator_highlights_row));
                    }

                }
            }

            // The count covers every event flagged isTopEvent before the main loop's filter
            // checks, so it can differ from the number of rows shown.
            if (bettingPhase == 0
                    && repository.getFilter().isTopEvent()) {

                ArrayList<Event> topEvent = new ArrayList<>();
                for (int i = 0; i < events.size(); i++) {
                    if (events.get(i).isTopEvent) {
                        topEvent.add(events.get(i));
                    }
                }
                if (!topEvent.isEmpty()) {
                    items.add(new TopEventsTitleItem(topEvent.size()));
                }
            }

            // These flags make the live and upcoming section headers appear at most once each.
            boolean isLiveAdded = false;
            boolean isUpcomingAdded = false;

            Market outcome = null;
            // Kept across iterations: reused when no default market is available
            Market liveMarket = null;

            for (int i = 0; i < events.size(); i++) {
                Event event = events.get(i);
                event.setExcludedMatchStats(AppContextHolder.getInstance().getExcludedMatchStats(event.getId()));

                ArrayList<Market> outcomes = null;
                // For a phase 1 list and an event outside phase 1, only the single default market
                // is looked up and outcomes stays null. Otherwise the sub-group markets are
                // resolved, and the first of them, or null, is used for the filter check.
                if (configMarket != null
                        && bettingPhase == 1
                        && event.bettingPhase != 1) {

                    outcome = event.getMarketByType(configMarket.getMarketType().getKey());
                } else {

                    outcomes = getMarketsForEvent(configMarkets, event);
                    outcome = (outcomes.size() > 0) ? outcomes.get(0) : null;
                }

                if (!repository.getFilter().inFilter(event, outcome)) {
                    continue;
                }

                // Events of another phase are skipped, except live ones when the list is in phase
                // 1. For example, with list phase 1 a live phase 0 event is kept and a non-live
                // one is dropped.
                if (event.bettingPhase != bettingPhase
                        && (bettingPhase != 1 || !event.live)) {
                    continue;
                }

                if (!isLiveAdded
                        && 1 == bettingPhase
                        && 1 == event.bettingPhase) {

                    items.add(new LayoutItem(
                            R.layout.item_event_list_title_live_events_row));

                    isLiveAdded = true;
                }

                // The spacer and upcoming header are added only when the first sorted event is in
                // phase 1, so they appear only below a live section. Resetting lastDate forces a
                // date header for the first upcoming event.
                if (!isUpcomingAdded
                        && bettingPhase == 1
                        && 0 == event.bettingPhase) {
                    if (1 == events.get(0).bettingPhase) {
                        items.add(new LayoutItem(R.layout.seperator_row_20));
                        items.add(new LayoutItem(R.layout.item_event_list_title_upcoming_row));
                    }
                    isUpcomingAdded = true;
                    lastDate = 0;
                }

                // A league change always writes a league header carrying that event's start of
                // day. Setting lastDate here keeps the date check below from repeating the same
                // day straight after the header.
                if (lastLeague != event.leagueId) {
                    lastLeague = event.leagueId;
                    lastDate = DateFormatter.startOfDay(new Date(
                            event.closeDate)).getTime();

                    League league = repository.getLeague(event.leagueId);
                    items.add(new LeagueTitleRowItem(league, lastDate));
                }

                // Date headers are written only when the list is not sorted by league and the
                // event is not in phase 1, and they are hidden while the event's league is
                // collapsed.
                if (!repository.getFilter().isLeagueSort() && 1 != event.bettingPhase) {
                    if (lastDate != DateFormatter
                            .startOfDay(new Date(event.closeDate)).getTime()) {
                        lastDate = DateFormatter
                                .startOfDay(new Date(event.closeDate))
                                .getTime();

                        League league = repository.getLeague(event.leagueId);

                        if (!league.isCollapse()) {
                            items.add(new DateTitleItem(lastDate));
                        }
                    }
                }

                // In a phase 1 list a phase 0 event reaching here is live, given the skip above,
                // and is filtered again against its own default market before an upcoming-style
                // row is added.
                if (bettingPhase == 1 && event.bettingPhase == 0) {
                    if (event.live) {

                        if (null != configMarket) {
                            liveMarket = event.getMarketByType(configMarket.getMarketType().getKey());
                        }

                        if (repository.getFilter().inFilter(event, liveMarket)) {
                            items.add(new UpcomingEventItem(event, liveMarket, preferences));
                        }
                    }
                } else {
                    // The match time is only logged; any exception from formatting is caught so it
                    // cannot stop the list from being built.
                    try {

                        Log.d("EventListVM", "2 Event time is: " + ScoreFormatter.getMatchTime(event.score, event.getSportType()));
                    } catch (Exception e) {


                        Log.d("EventListVM", "2 Event time exception " + e.getLocalizedMessage());
                    }
                    // A collapsed league keeps its header row but gets no event rows.
                    League league = repository.getLeague(event.leagueId);

                    if (!league.isCollapse()) {
                        items.add(new EventRowItem(event, outcomes, configMarkets,
                                outcomeLayout));
                    }
                }
            }
        }

        // The chat row goes last, and only when chat event ids exist and the chat filter is on.
        final List<Integer> intList = repository.getChatEventIds();
        if (null != intList && !intList.isEmpty() && repository.getFilter().isChat()) {
            items.add(new ChatItem());
        }

        return items;
    }

    /**
     * Exposes the show-all event read-only so observers cannot set it.
     */
    public LiveData<Boolean> getShowAllLiveData() {
        return showAllEvent;
    }

    /**
     * Exposes the highlights-changed event read-only to observers.
     */
    public LiveData<Boolean> getHighlightsChangedLiveData() {
        return highlightsChangedEvent;
    }

}
