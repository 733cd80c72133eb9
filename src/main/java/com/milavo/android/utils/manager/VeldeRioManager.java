/*
 * A single shared store for sportsbook data: events kept per sport type, split into a map for
 * betting phases 0 and 1 and a separate map for phase 2, plus leagues, top-event ids, config,
 * filters, stream, comment and chat-room ids, and play ratios. Full or diff server lists enter
 * through setEventsList, socket pushes through updateEventFromSocket and updateScoreFromSocket,
 * and single events through updateEvents and updateEvent; these paths merge into existing Event
 * objects in place and ask CouponManager to refresh the touched ids. Readers get ordered lists
 * from getSortedEvents and getSortedEventsBySport, which memoise results in sortedCache. Changes
 * are announced as an int type on sportBookUpdatesLiveData; socket changes are queued in
 * pendingUpdateIds under lock and flushed on the handler's thread at most once per 500 ms.
 * getInstance must run first, since it creates filters, eventListVersions and handler.
 */
package com.milavo.android.utils.manager;

import app.util.DateUtils;

import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.milavo.android.MyApplication;
import com.milavo.android.models.CouponEvent;
import com.milavo.android.models.Event;
import com.milavo.android.models.EventListVersion;
import com.milavo.android.models.League;
import com.milavo.android.models.Market;
import com.milavo.android.models.Outcome;
import com.milavo.android.models.VeldeRioConfig;
import com.milavo.android.models.VeldeRioFilters;
import com.milavo.android.models.socket.SocketEvent;
import com.milavo.android.models.socket.SocketScore;
import com.milavo.domain.util.Resource;
import com.milavo.android.network.responses.EventListResponse;
import com.milavo.android.network.responses.MarketInfoResponse;
import com.milavo.android.network.responses.PlayRatioResponse;
import com.milavo.android.network.responses.SportBookLeagueResponse;
import com.milavo.android.network.responses.SportEventCountResponse;
import com.milavo.android.network.responses.VeldeRioBannerResponse;
import com.milavo.android.network.responses.VeldeRioConfigResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class VeldeRioManager
{

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built manager to
     * every thread.
     */
    public static volatile VeldeRioManager instance = null;
    public VeldeRioConfig config;
    public VeldeRioFilters filters;
    /**
     * Start-of-day dates that have at least one event matching the current filters, rebuilt by
     * scheduleUpdate in map iteration order, not sorted.
     */
    public ArrayList dates;//Fikstür üçün

    // Ana serverden gələn tapşırıq və canlı tapşırıqlar üçün (bettingPhase: 0 və 1)
    public final ConcurrentHashMap mainEvents = new ConcurrentHashMap();

    // bettingPhase: 2 olan tapşırıqlar üçün
    public final ConcurrentHashMap secondaryEvents = new ConcurrentHashMap();
    /**
     * Last non-empty league response; empty or null responses are ignored by setLeagueResponse, so
     * this keeps the previous one.
     */
    public SportBookLeagueResponse leagueResponse;

    /**
     * League id to League, merged by setLeagueResponse and never pruned; getLeagueCountsForFilters
     * writes event counts into these same League objects.
     */
    public ConcurrentHashMap leagueMap = new ConcurrentHashMap<>();

    /**
     * Keyed by buildKey, e.g. "SOCCER_0", holding the top event ids in the order the server listed
     * them.
     */
    public ConcurrentHashMap topEventIds = new ConcurrentHashMap();

    /**
     * Rebuilt from scratch on each getLeagueCountsForFilters call; it holds the same League
     * objects as leagueMap.
     */
    public HashMap leagues;

    public List chatRooms;

    public List sports;

    public SportEventCountResponse eventCountResponse;

    public VeldeRioBannerResponse bannerResponse;

    /**
     * Filled by setPlayRatio under the response's sportType; getPlayRatio reads it with the
     * current filter sport type.
     */
    public final ConcurrentHashMap playRatios = new ConcurrentHashMap();

    public MarketInfoResponse marketInfoResponse;

    public final ArrayList removedEventIds = new ArrayList();

    public ArrayList streams;

    public ArrayList comments;
    /**
     * Set to 1 while setEventsList is merging and back to 2 when it finishes.
     */
    public int loadState = 2;
    /**
     * Keyed by EventListVersion.getKey(); setEventsList stores the version of each merged response
     * here.
     */
    public HashMap<String, EventListVersion> eventListVersions;

    /**
     * Sorted event lists keyed by sport, phase and league-sort flag; setEventsList,
     * addPendingUpdate and applyFilters clear it so the next read re-sorts.
     */
    public final ConcurrentHashMap sortedCache = new ConcurrentHashMap();
    /**
     * Ids waiting for the next flush; guarded by lock and may hold the same id more than once,
     * since addPendingUpdate does not check.
     */
    public final ArrayList pendingUpdateIds = new ArrayList<>();
    /**
     * Guards pendingUpdateIds and updateType, which socket callers write and updateEventsRunnable
     * drains and resets.
     */
    public final Object lock = new Object();

    /**
     * Non-null while a flush is posted on handler; scheduleUpdateOnUi skips posting another while
     * it is set.
     */
    public Runnable pendingRunnable = null;
    /**
     * Time in ms when the last flush started, used by scheduleUpdateOnUi to keep flushes at least
     * 500 ms apart.
     */
    public long lastUpdateTime = 0;
    public Handler handler;

    /**
     * Created lazily by getLiveData; until then notifyLiveData posts nothing.
     */
    public MutableLiveData sportBookUpdatesLiveData;

    /**
     * Type the next flush posts: 3 by default, raised to 2 by a socket phase change or removal,
     * then reset to 3 when the flush drains the queue.
     */
    public int updateType = 3;

    /**
     * Ids of events flagged as excluded match stats; replaced wholesale by setExcludedMatchStats
     * and edited one id at a time by setExcludedMatchStat.
     */
    public ArrayList excludedMatchStats = new ArrayList<Integer>();


    /**
     * Drains the queued ids under the lock and works on a copy, so the coupon refresh and LiveData
     * post happen without holding the lock. updateType is read and reset to 3 together with the
     * drain, so a 2 set by a socket update lasts for exactly one flush.
     */
    public final Runnable updateEventsRunnable = new Runnable() {
        @Override
        public void run() {

            ArrayList updatedEvents;
            int type;
            synchronized (lock) {
                // Can be empty. For example, a flush drained ids A and B while the UI task
                // scheduled for B was still queued; that task then posts a second flush, which
                // finds nothing.
                if (pendingUpdateIds.isEmpty()) {
                    Log.d("ODDS_FLOW", "[4] updateEventsRunnable: updatedEvents boş, return");
                    return;
                }
                updatedEvents = new ArrayList<>(pendingUpdateIds);
                pendingUpdateIds.clear();
                type = updateType;
                updateType = 3;
            }

            Log.d("ODDS_FLOW", "[4] updateEventsRunnable fired: events=" + updatedEvents + " updateType=" + type);
            CouponManager.getInstance().refreshEventsForIds(updatedEvents);

            Log.d("ODDS_FLOW", "[5] sportBookUpdatesLiveData.setValue(" + type + ")");
            notifyLiveData(type);
        }
    };

    /**
     * getInstance builds the manager in a local before assigning instance, so this guard only
     * stops construction after the singleton exists.
     */
    public VeldeRioManager() {
        // Singleton protection
        if (instance != null) {
            throw new RuntimeException("VeldeRioManager : Use getInstance() method");
        }
    }

    /**
     * The manager is fully set up before the assignment to the volatile field, so a thread passing
     * the unlocked null check never sees missing filters or handler.
     */
    public static VeldeRioManager getInstance()
    {
        if (instance == null)
        {
            synchronized (VeldeRioManager.class)
            {
                if (instance == null)
                {
                    VeldeRioManager manager = new VeldeRioManager();

                    // initialize filters
                    manager.filters = new VeldeRioFilters();
                    manager.eventListVersions = new HashMap();
                    // Handler() binds to the Looper of the thread that first calls getInstance;
                    // scheduleUpdateOnUi posts every throttled flush to that Looper.
                    manager.handler = new Handler();
                    instance = manager;
                }
            }
        }

        return instance;
    }

    /**
     * Needs filters, so it must follow getInstance; it resets the selected market to the config
     * default for the current sport and phase.
     */
    public void initConfig(VeldeRioConfigResponse veldeRioConfigResponse) {
        this.config = new VeldeRioConfig(veldeRioConfigResponse);
        filters.setMarket(config.getDefaultMarket(filters.sportType, filters.bettingPhase));
    }

    public boolean isConfigLoaded() {
        return getConfig() != null && getConfig().hasData();
    }

    public void setEventCountResponse(SportEventCountResponse eventCountResponse) {
        this.eventCountResponse = eventCountResponse;
    }

    /**
     * A null list is ignored, so the previous sports stay in place.
     */
    public void setSports(List sports) {
        if (sports == null) {
            return;
        }
        this.sports = sports;
    }

    /**
     * Merges a server event list into the map for listVersion's sport and phase. A diff applies
     * removals and adds to the top ids; a full list first drops the stored events of that phase,
     * then merges. It then stores the map, rebuilds dates, records the version and posts 1, 2 or
     * 5.
     */
    public void setEventsList(EventListResponse eventResponse, EventListVersion listVersion) {
        setLoadState(1);
        ArrayList<Integer> eventIds = new ArrayList<>();
        boolean updated = false;
        if (eventResponse != null) {
            // Comments, streams, chat rooms and excluded stats come only from phase 0 or 1
            // responses; a phase 2 list leaves them untouched.
            if (listVersion.bettingPhase != 2) {
                this.comments = eventResponse.getComments();
                this.streams = eventResponse.getStreams();
                setChatRooms(eventResponse.getChatRooms());
                setExcludedMatchStats(eventResponse.getExcludedMatchStats());
            }
            ArrayList<Event> list = eventResponse.getEvents();
            // For phase 2 this reads secondaryEvents, otherwise mainEvents, so phase 0 and phase 1
            // lists share one map per sport.
            ConcurrentHashMap eventMap = getEventMap(listVersion.sportType, listVersion.bettingPhase);
            if (eventMap == null) {
                eventMap = new ConcurrentHashMap();
            }
            // Cleared before the map changes so no reader keeps an ordering built from the old
            // contents.
            sortedCache.clear();
            if (eventResponse.isDiff()) {
                if (eventResponse.getRemovedEvents() != null && !eventResponse.getRemovedEvents().isEmpty()) {
                    for (Integer removedEventId : eventResponse.getRemovedEvents()) {
                        // The coupon entry for a removed event stays, but its marketStatus is set
                        // to 0; a single notifyCouponChanged follows all removals.
                        eventMap.remove(removedEventId);
                        if (CouponManager.getInstance().couponEvents.containsKey(removedEventId)) {
                            CouponEvent couponEvent = CouponManager.getInstance().couponEvents.get(removedEventId);
                            if (couponEvent != null) {
                                couponEvent.marketStatus = 0;
                            }
                        }
                        updated = true;
                    }
                    CouponManager.getInstance().notifyCouponChanged();
                }
                // Existing top ids are kept and new top events are appended once each, so a diff
                // can add top ids but never drop them. Example: stored [5, 9] and a diff with top
                // events 9 and 12 gives [5, 9, 12].
                String key = buildKey(listVersion.sportType, listVersion.bettingPhase);
                List<Integer> currentTopEventIds = (List) topEventIds.get(key);
                List<Integer> mergedTopEventIds = new ArrayList<>();
                if (currentTopEventIds != null && !currentTopEventIds.isEmpty()) {
                    mergedTopEventIds.addAll(currentTopEventIds);
                }
                for (Event event : eventResponse.getEvents()) {
                    if (event.isTopEvent && !mergedTopEventIds.contains(event.getId())) {
                        mergedTopEventIds.add(event.getId());
                    }
                }
                topEventIds.put(key, mergedTopEventIds);
            } else {
                // Keeps only events outside this phase so the full list fully replaces that phase.
                // Example: a map with live A and prematch B, given a full phase 1 list, keeps B
                // and drops A; the server list then re-adds the current live events.
                eventMap = filterEventsByPhase(eventMap, listVersion.bettingPhase);
            }
            // With no events, nothing is merged; updated stays false unless a diff removed
            // something.
            if (list == null || list.isEmpty()) {
                Log.i("VeldeRioManager**", "setEventsList() list == null || list.isEmpty()");
            } else {
                // A full list replaces the stored top ids, and setTopEventIds removes the key when
                // none are flagged.
                if (!eventResponse.isDiff()) {
                    List<Integer> newTopEventIds = new ArrayList<>();
                    for (Event event : list) {
                        if (event.isTopEvent()) {
                            newTopEventIds.add(event.getId());
                        }
                    }
                    setTopEventIds(listVersion.sportType, listVersion.bettingPhase, newTopEventIds);
                }
                for (Event serverEvent : list) {
                    // For the "ALL" list each event keeps the sport type the server sent; other
                    // lists stamp their own sport type.
                    if (!listVersion.sportType.equals("ALL")) {
                        serverEvent.setSportType(listVersion.sportType);
                    }
                    // Score is taken from the response's score map by event id, so an event
                    // without an entry gets a null score.
                    serverEvent.score = eventResponse.getScores().get(serverEvent.getId());
                    serverEvent.setChatRoom(chatRooms != null && chatRooms.contains(serverEvent.getId()));
                    Event localEvent = (Event) eventMap.get(serverEvent.getId());
                    // An existing event is updated in place, so Event references held elsewhere,
                    // such as sorted lists, see the new data; new events are inserted as sent.
                    if (localEvent != null) {
                        localEvent.update(serverEvent, true);
                        eventIds.add(serverEvent.getId());
                        CouponManager.getInstance().refreshEventsForIds(eventIds);
                    } else {
                        eventMap.put(serverEvent.getId(), serverEvent);
                    }
                    if (serverEvent.isTopEvent) {
                        // This only ever sets the flag to true; nothing in this method clears it.
                        filters.setHasAnyTopEvent(serverEvent.getSportType(), true);
                    }
                }
                updated = true;
            }
            putEventMap(listVersion.sportType, listVersion.bettingPhase, eventMap);
            // Rebuilds dates for the current filters, which need not be the sport and phase just
            // merged.
            scheduleUpdate();
            // Stores the response version on listVersion and registers it, so getEventListVersion
            // returns it for later requests.
            listVersion.version = eventResponse.getVersion();
            eventListVersions.put(listVersion.getKey(), listVersion);
        } else {
            Log.i("VeldeRioManager**", "->setEventsList() eventResponse = null");
        }

        Log.i("VeldeRioManager**", "setEventsList() updated: " + updated);
        // Posts 2 for a diff that changed something, 1 for a full list with events, and 5 when
        // nothing changed, which includes a null response.
        if (updated) {
            notifyLiveData((eventResponse.isDiff() ? 2 : 1));
        }else {
            notifyLiveData(5);
        }

        setLoadState(2);
    }

    /**
     * Each event goes to the map for its own sport type and phase, and is merged in place or
     * inserted. Coupons are refreshed once for all ids, then type 3 is posted.
     */
    public void updateEvents(List<Event> events) {
        ArrayList<Integer> updatedEventIds = new ArrayList<Integer>();

        for (Event _eve : events) {
            updatedEventIds.add(_eve.getId());

            ConcurrentHashMap eventMap = getEventMap(_eve.getSportType(), _eve.bettingPhase);
            if (eventMap == null) {
                eventMap = new ConcurrentHashMap();
            }
            Event existEvent = (Event) eventMap.get(_eve.getId());
            if (existEvent != null) {
                existEvent.update(_eve, false);
            } else {
                eventMap.put(_eve.getId(), _eve);
            }

            putEventMap(_eve.getSportType(), _eve.bettingPhase, eventMap);
        }

        CouponManager.getInstance().refreshEventsForIds(updatedEventIds);

        notifyLiveData(3);
    }

    public SportBookLeagueResponse getLeagueResponse() {
        return leagueResponse;
    }

    /**
     * Null or empty responses return early and keep the old response; leagues are merged by id, so
     * leagues from earlier responses stay in leagueMap.
     */
    public void setLeagueResponse(SportBookLeagueResponse leagueResponse) {
        if (leagueMap == null) {
            leagueMap = new ConcurrentHashMap<>();
        }

        if (leagueResponse == null || leagueResponse.getData() == null || leagueResponse.getData().isEmpty()) {
            return;
        }

        this.leagueResponse = leagueResponse;
        for (League league : leagueResponse.getData()) {
            leagueMap.put(league.getId(), league);
        }
    }

    /**
     * Never returns null: an unknown or null id yields a new fallback League each call, named
     * "Digər" with id 0 and priority 999999, so it sorts after leagues with lower priority.
     */
    public League getLeague(Integer id) {
        League league = null;
        if (leagueMap != null && !leagueMap.isEmpty() && id != null) {
            league = (League) leagueMap.get(id);
        }

        if (league == null) {
            league = new League();
            league.setName("Digər");
            league.setPriority(999999);
            league.setId(0);
            league.setCountryName(null);
        }
        return league;
    }

    /**
     * event must not be null; returns null when the event has no market index or lacks marketId.
     */
    public Market getMarket(Event event, Integer marketId) {
        if (event.getMarketsById() == null) {
            return null;
        }
        return event.getMarketsById().get(marketId);
    }

    /**
     * Linear search through the market's outcomes for the first whose no matches; null when the
     * market is null or no outcome matches.
     */
    public Outcome getOutcome(Market market, int outcomeNo) {
        if (market == null) {
            return null;
        }
        Iterator it = market.outcomes.iterator();
        while (it.hasNext()) {
            Outcome outcome = (Outcome) it.next();
            if (outcome.no == outcomeNo) {
                return outcome;
            }
        }
        return null;
    }

    /**
     * Looks up the ratios for the currently filtered sport type and returns 0 when none were
     * stored.
     */
    public float getPlayRatio(int fromIndex, int endIndex, int marketType) {
        PlayRatioResponse response = (PlayRatioResponse) playRatios.get(getFilters().sportType);
        if (response != null) {
            return response.getPlayRatio(fromIndex, endIndex, marketType);
        }
        return 0.0f;
    }

    /**
     * Uses a key built as market and sport id, e.g. market 1 and sport 3 give "1_3".
     */
    public PlayRatioResponse getPlayRatioResponse(int market, int sport_id) {
        return (PlayRatioResponse) playRatios.get(market + "_" + sport_id);
    }

    /**
     * Without market info loaded, every market type counts as active.
     */
    public boolean isInactiveMarketType(String marketType) {
        if (this.marketInfoResponse != null) {
            return marketInfoResponse.isInActiveMarketTypes(marketType);
        }
        return false;
    }

    /**
     * Cache key example: "SOCCER_0_true". An empty cached list counts as a miss and is rebuilt.
     * The returned list is the cached object itself, so changing it changes the cache.
     */
    public ArrayList getSortedEvents(String sportType, int bettingPhase) {
        String cacheKey = sportType + "_" + bettingPhase + "_" + getFilters().isLeagueSort();

        ArrayList cached = (ArrayList) sortedCache.get(cacheKey);
        if (cached != null && !cached.isEmpty()) {
            return cached;
        }
        ArrayList list = getEventsList(sportType, bettingPhase);
        if (list != null && list.size() > 0) {
            list = sortEvents(list);
        }
        sortedCache.put(cacheKey, list);
        return list;
    }

    /**
     * The trailing "_" keeps this sport-first ordering from sharing a cache entry with
     * getSortedEvents for the same arguments.
     */
    public ArrayList getSortedEventsBySport(String sportType, int bettingPhase) {
        String cacheKey = sportType + "_" + bettingPhase + "_" + getFilters().isLeagueSort() + "_";
        if (sortedCache.get(cacheKey) == null || ((ArrayList) sortedCache.get(cacheKey)).size() <= 0) {
            ArrayList list = getEventsList(sportType, bettingPhase);
            if (list != null && list.size() > 0) {
                list = sortEventsBySport(list);
            }
            sortedCache.put(cacheKey, list);
            return list;
        }
        return (ArrayList) sortedCache.get(cacheKey);
    }

    /**
     * Counts events per league for the current filters and returns the leagues sorted by priority.
     * An event counts when its phase matches, or when it is live and the filter is phase 1. Counts
     * are written into the shared League objects, reset to 0 the first time each league is met in
     * a call. Example: three matching events in league 7 leave its eventCount at 3. Events whose
     * league is not in leagueMap are skipped.
     */
    public ArrayList getLeagueCountsForFilters() {
        // filters değerlerini al
        VeldeRioFilters f = filters;

        // EventMap'i al
        ConcurrentHashMap eventMap = getEventMap(f.sportType, f.bettingPhase);

        leagues = new HashMap<>();

        if (eventMap != null) {
            for (Map.Entry entry : (Set<Map.Entry>) eventMap.entrySet()) {
                Event event = (Event) entry.getValue();
                // event.bettingPhase eşleşiyor veya event.live ve filter bettingPhase LIVE (1) ise dahil et
                if (event.bettingPhase != f.bettingPhase) {
                    if (!event.live || f.bettingPhase != 1) {
                        continue;
                    }
                }

                League league = (League) leagues.get(event.leagueId);
                if (league == null) {
                    // global leagueMap'ten referans al
                    league = (League) leagueMap.get(event.leagueId);
                    if (league == null) {
                        // Eğer leagueMap de yoksa atla
                        continue;
                    }
                    // Başlangıçta leaguenin count değerini sıfır aldığımızdan emin olalım
                    league.setEventCount(0);
                    leagues.put(league.getId(), league);
                }

                league.setEventCount(league.getEventCount() + 1);
            }
        }

        // Geri dönecek liste
        return sortLeagues(new ArrayList<>(leagues.values()));
    }

    public ArrayList getDates() {
        return dates;
    }

    public void setChatRooms(List<Integer> chatRooms) {
        this.chatRooms = chatRooms;
    }

    /**
     * date must be a start-of-day value as DateUtils.startOfDay makes, because equals compares
     * exact instants; the phase rule matches getLeagueCountsForFilters.
     */
    public int countEventsOnDate(Date date) {
        int count = 0;
        VeldeRioFilters f = filters;
        ConcurrentHashMap eventMap = getEventMap(f.sportType, f.bettingPhase);
        if (eventMap != null) {
            for (Entry entry : (Set<Entry>) eventMap.entrySet()) {
                Event event = (Event) entry.getValue();
                if (event.bettingPhase == f.bettingPhase || (event.live && f.bettingPhase == 1)) {
                    Date onlyDate = DateUtils.startOfDay(new Date(event.closeDate));
                    if (onlyDate.equals(date)) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    public void setLoadState(int state) {
        this.loadState = state;
    }

    /**
     * Null or empty ratio lists are ignored, so a previously stored ratio for that sport stays.
     */
    public void setPlayRatio(PlayRatioResponse playRatioResponse) {
        if (playRatioResponse == null || playRatioResponse.list == null || playRatioResponse.list.size() <= 0) {
            return;
        }
        playRatios.put(playRatioResponse.sportType, playRatioResponse);
    }

    public void setBannerResponse(VeldeRioBannerResponse bannerResponse) {
        this.bannerResponse = bannerResponse;
    }

    public VeldeRioBannerResponse getBannerResponse() {
        return bannerResponse;
    }

    public VeldeRioConfig getConfig() {
        return config;
    }

    public List getSports() {
        return sports;
    }

    /**
     * Never returns null; before filters is set it returns a new throwaway instance, so changes
     * made to it are not kept.
     */
    public VeldeRioFilters getFilters() {
        if (filters != null) {
            return filters;
        }
        return new VeldeRioFilters();
    }

    public SportEventCountResponse getEventCountResponse() {
        return eventCountResponse;
    }

    public List getChatRooms() {
        return chatRooms;
    }

    /**
     * Rebuilds dates with each distinct start-of-day close date among the current filter's events.
     * When that map does not exist, dates keeps its previous contents.
     */
    public void scheduleUpdate() {
        if (this.dates == null) {//SportByTime
            this.dates = new ArrayList();
        }
        VeldeRioFilters f = filters;
        ConcurrentHashMap<Integer, Event> listeList = getEventMap(f.sportType, f.bettingPhase);
        if (listeList != null) {
            dates.clear();
            for (Entry<Integer, Event> entry : listeList.entrySet()) {
                Event event = entry.getValue();
                if (event.bettingPhase == f.bettingPhase || (event.live && f.bettingPhase == 1)) {
                    Date onlyDate = DateUtils.startOfDay(new Date(event.closeDate));
                    if (!dates.contains(onlyDate)) {
                        dates.add(onlyDate);
                    }
                }
            }
        }
    }

    /**
     * A null or empty list removes the key, so getTopEventIds then returns null for it.
     */
    public void setTopEventIds(String sportType, int bettingPhase, List<Integer> topEvents) {
        if (this.topEventIds == null) {
            this.topEventIds = new ConcurrentHashMap();
        }
        String key = buildKey(sportType, bettingPhase);

        if (topEvents == null || topEvents.isEmpty()) {
            this.topEventIds.remove(key);
        } else {
            this.topEventIds.put(key, topEvents);
        }
    }

    /**
     * Sorts in place and returns the same list. Nulls go first. Order is: phase descending, then
     * close date, league priority, league id, and finally name, with null names first. With
     * leagueSort, dates compare as whole days, the exact time is checked only after league, so
     * same-day events group by league. Example: 18:00 in a priority 5 league and 15:00 in a
     * priority 10 league on the same day give the 18:00 event first with leagueSort, and the 15:00
     * event first without it.
     */
    public ArrayList sortEvents(final ArrayList<Event> oEventList) {
        if (oEventList != null && !oEventList.isEmpty()) {
            final boolean leagueSort = getFilters().isLeagueSort();
            Collections.sort(oEventList, new Comparator<Event>() {
                public int compare(Event event, Event event2) {
                    if (event == null && event2 == null) {
                        return 0;
                    }
                    if (event == null) {
                        return -1;
                    }
                    if (event2 == null) {
                        return 1;
                    }

                    // 1. BettingPhase DESC → LIVE önce
                    int cmp = Integer.compare(event2.bettingPhase, event.bettingPhase);
                    if (cmp != 0) return cmp;

                    // 3. CloseDate no league sort
                    cmp = leagueSort ? Integer.compare(DateUtils.daysUntil(event.closeDate), DateUtils.daysUntil(event2.closeDate)) : Long.compare(event.closeDate, event2.closeDate);
                    if (cmp != 0) return cmp;

                    // getLeague never returns null, so unknown leagues compare by the fallback
                    // priority 999999 and id 0.
                    League league1 = getLeague(event.leagueId);
                    League league2 = getLeague(event2.leagueId);

                    if (league1 != null && league2 != null) {
                        // 5. League priority ASC
                        cmp = Integer.compare(league1.getPriority(), league2.getPriority());
                        if (cmp != 0) return cmp;

                        // 6. League ID ASC
                        cmp = Integer.compare(league1.getId(), league2.getId());
                        if (cmp != 0) return cmp;
                    }

                    //7 əgər leagueSort açıqdırsa əvvəlcə dəqiq closeDate-ə baxılır
                    if (leagueSort) {
                        cmp = Long.compare(event.closeDate, event2.closeDate);
                        if (cmp != 0) return cmp;
                    }

                    return event.getName() == null && event2.getName() == null ? 0 : (event.getName() == null ? -1 : (event2.getName() == null ? 1 : event.getName().compareTo(event2.getName())));
                }
            });
        }
        return oEventList;
    }

    /**
     * Sorts in place by priority ascending; Collections.sort is stable, so ties keep the input
     * order.
     */
    public final ArrayList sortLeagues(ArrayList<League> leagues) {
        Collections.sort(leagues, new Comparator<League>() {
            @Override
            public int compare(League o1, League o2) {
                return Integer.compare(o1.getPriority(), o2.getPriority());
            }
        });
        return leagues;
    }

    /**
     * Same ordering as sortEvents, except nulls and null names go last and the sport's prePriority
     * is compared right after phase. It needs a loaded config that returns a sport for every sport
     * type in the list.
     */
    public ArrayList sortEventsBySport(final ArrayList<Event> oEventList) {

        if (oEventList != null && !oEventList.isEmpty()) {
            final boolean leagueSort = getFilters().isLeagueSort();
            Collections.sort(oEventList, new Comparator<Event>() {
                public int compare(Event event, Event event2) {
                    if (event == null && event2 == null) {
                        return 0;
                    }
                    if (event == null) {
                        return 1;
                    }
                    if (event2 == null) {
                        return -1;
                    }

                    // 1. BettingPhase DESC → LIVE önce
                    int cmp = Integer.compare(event2.bettingPhase, event.bettingPhase);
                    if (cmp != 0) return cmp;

                    cmp = Integer.compare(VeldeRioManager.getInstance().getConfig().getSport(event.getSportType()).prePriority,
                            VeldeRioManager.getInstance().getConfig().getSport(event2.getSportType()).prePriority);
                    if (cmp != 0) {
                        return cmp;
                    }

                    // 3. CloseDate no league sort
                    cmp = leagueSort ? Integer.compare(DateUtils.daysUntil(event.closeDate), DateUtils.daysUntil(event2.closeDate)) : Long.compare(event.closeDate, event2.closeDate);
                    if (cmp != 0) return cmp;

                    League league1 = getLeague(event.leagueId);
                    League league2 = getLeague(event2.leagueId);

                    if (league1 != null && league2 != null) {
                        // 5. League priority ASC
                        cmp = Integer.compare(league1.getPriority(), league2.getPriority());
                        if (cmp != 0) return cmp;

                        // 6. League ID ASC
                        cmp = Integer.compare(league1.getId(), league2.getId());
                        if (cmp != 0) return cmp;
                    }

                    //7 əgər leagueSort açıqdırsa əvvəlcə dəqiq closeDate-ə baxılır
                    if (leagueSort) {
                        cmp = Long.compare(event.closeDate, event2.closeDate);
                        if (cmp != 0) return cmp;
                    }
                    // last fallback: name compare
                    return event.getName() == null && event2.getName() == null ? 0 : (event.getName() == null ? 1 : (event2.getName() == null ? -1 : event.getName().compareTo(event2.getName())));
                }
            });
        }
        return oEventList;
    }

    public void clearRemovedEvent(Integer eventId) {
        // eventId is an Integer, so this calls remove(Object) and removes the value rather than an
        // index.
        removedEventIds.remove(eventId);
    }

    public boolean isRemovedEvent(Integer eventId) {
        return removedEventIds.size() > 0 && removedEventIds.contains(eventId);
    }

    /**
     * Callers must obtain the LiveData here before updates are posted, since notifyLiveData does
     * nothing while it is unset.
     */
    public LiveData getLiveData() {
        if (sportBookUpdatesLiveData == null) {
            sportBookUpdatesLiveData = new MutableLiveData();
        }

        return sportBookUpdatesLiveData;
    }

    /**
     * Looks for the id in every sport's phase 0 and 1 map; secondaryEvents is not searched. Each
     * hit is updated, may be removed for rfp or rfl, and has its coupon marked with marketStatus 0
     * on removal. Only the first changed Event is queued, because the queue holds ids and one
     * entry covers every map that holds the id.
     */
    public void updateEventFromSocket(SocketEvent event) {
        Log.d("ODDS_FLOW", "[2] updateEventFromSocket: eventId=" + event.eventId + " marketCount=" + (event.markets != null ? event.markets.size() : 0) + " rfp=" + event.removeFromPre + " rfl=" + event.removeFromLive);

        // Boolean.TRUE.equals treats a null flag as false.
        boolean rfp = Boolean.TRUE.equals(event.removeFromPre);
        boolean rfl = Boolean.TRUE.equals(event.removeFromLive);
        Event firstUpdatedEvent = null;
        boolean hasAnyMatch = false;
        boolean couponUpdatedDueToRemoval = false;

        for (Map.Entry entry : (Set<Map.Entry>) mainEvents.entrySet()) {
            ConcurrentHashMap innerMap = (ConcurrentHashMap) entry.getValue();
            if (innerMap == null) continue;

            Event mEvent = (Event) innerMap.get(event.eventId);
            if (mEvent == null) continue;

            // A null phase in the push means no phase change; a different phase makes the next
            // flush post type 2.
            if (event.bettingPhase != null && event.bettingPhase != mEvent.bettingPhase) {
                // Written under lock because updateEventsRunnable reads and resets updateType
                // under the same lock.
                synchronized (lock) { updateType = 2; }
            }
            boolean isSuccess = mEvent.update(event);

            Log.d("ODDS_FLOW", "[2] event found sportType=" + mEvent.getSportType() + " updated=" + isSuccess + " updateType=" + updateType);

            boolean isRemoved = false;
            if (rfp) {
                // Pre-live eventi sil
                isRemoved = removeEvent(mEvent, 0);
            }

            if (rfl) {
                // Live eventi sil
                boolean liveRemoved = removeEvent(mEvent, 1);
                if (liveRemoved) isRemoved = true;
            }

            if (isRemoved) {
                synchronized (lock) { updateType = 2; }

                if (CouponManager.getInstance().couponEvents.containsKey(mEvent.getId())) {
                    CouponEvent couponEvent = CouponManager.getInstance().couponEvents.get(mEvent.getId());
                    if (couponEvent != null) couponEvent.marketStatus = 0;
                    couponUpdatedDueToRemoval = true;
                }
            }

            // A removed event is queued even when its update reported no change, so the lists
            // still drop it.
            if (isSuccess || isRemoved) {
                firstUpdatedEvent = (firstUpdatedEvent == null) ? mEvent : firstUpdatedEvent;
                hasAnyMatch = true;
            } else {
                Log.d("ODDS_FLOW", "[2] event.update() returned false — addToUpdatedList çağrılmadı");
            }
        }

        // Eğer kupondan bir event silindiyse genel kupon listesini güncellet
        if (couponUpdatedDueToRemoval) {
            CouponManager.getInstance().notifyCouponChanged();
        }

        if (hasAnyMatch) {
            if (firstUpdatedEvent != null) {
                addPendingUpdate(firstUpdatedEvent);
            }
        }
    }

    /**
     * Same search as updateEventFromSocket, but only scores change, so updateType is left as is.
     */
    public void updateScoreFromSocket(SocketScore event) {

        boolean hasAnyMatch = false;
        Event firstUpdatedEvent = null;

        for (Entry entry : (Set<Entry>) mainEvents.entrySet()) {
            ConcurrentHashMap innerMap = (ConcurrentHashMap) entry.getValue();
            if (innerMap == null) continue;

            Event mEvent = (Event) innerMap.get(event.eventId);
            if (mEvent == null) continue;

            if (mEvent.updateScore(event)) {
                hasAnyMatch = true;
                firstUpdatedEvent = (firstUpdatedEvent == null) ? mEvent : firstUpdatedEvent;
            }
        }

        if (hasAnyMatch && firstUpdatedEvent != null) {
            addPendingUpdate(firstUpdatedEvent);
        }
    }

    /**
     * Removes the event only when the stored copy has the requested phase 0 or 1; for any other
     * phase value, whatever is stored under the id is removed. Returns whether anything was
     * removed.
     */
    public final boolean removeEvent(Event event, int bettingPhase) {

        ConcurrentHashMap<Integer, Event> map = getEventMap(event.getSportType(), bettingPhase);
        if (map == null) {
            return false;
        }

        Event eventInMap = map.get(event.getId());
        if (eventInMap == null) {
            return false;
        }

        if (bettingPhase == 1) {
            if (eventInMap.bettingPhase != 1) {
                return false;
            }
        } else if (bettingPhase == 0) {
            if (eventInMap.bettingPhase != 0) {
                return false;
            }
        }

        map.remove(event.getId());
        return true;
    }

    /**
     * Builds a new map and leaves the input unchanged. For phase 1 only non-live events stay;
     * otherwise events of a different phase stay. Example for phase 0: {A phase 0, B phase 1}
     * gives {B}.
     */
    public final ConcurrentHashMap<Integer, Event> filterEventsByPhase(ConcurrentHashMap<Integer, Event> map, int phase) {
        ConcurrentHashMap<Integer, Event> filtered = new ConcurrentHashMap<>();

        if (phase == 1) {
            // LIVE diff → PREMATCH eventlərə toxunma
            for (Map.Entry<Integer, Event> entry : map.entrySet()) {
                Event e = entry.getValue();
                if (!e.live) { // yalnız PREMATCH qalsın
                    filtered.put(e.getId(), e);
                }
            }
        } else {
            // digər fazalarda yalnız həmin fazadan olmayan eventlər qalır
            for (Map.Entry<Integer, Event> entry : map.entrySet()) {
                Event e = entry.getValue();
                if (e.bettingPhase != phase) {
                    filtered.put(e.getId(), e);
                }
            }
        }
        return filtered;
    }

    /**
     * Phase 2 goes to secondaryEvents and every other phase to mainEvents, so phases 0 and 1 share
     * one map per sport.
     */
    public final void putEventMap(String sportType, int bettingPhase, ConcurrentHashMap eventMap) {
        if (bettingPhase == 2) {
            secondaryEvents.put(sportType, eventMap);
        } else {
            mainEvents.put(sportType, eventMap);
        }
    }

    public final ConcurrentHashMap getEventMap(String sportType, int bettingPhase) {
        if (bettingPhase == 2) {
            return (ConcurrentHashMap) secondaryEvents.get(sportType);
        } else {
            return (ConcurrentHashMap) mainEvents.get(sportType);
        }
    }

    /**
     * Reads the shared phase 0/1 map and returns events flagged live whose phase is not 1, sorted
     * by sortEvents.
     */
    public ArrayList getLiveEventsForSport(String sportType) {
        ConcurrentHashMap eventMap = getEventMap(sportType, 0);
        ArrayList liveEvents = new ArrayList();

        if (eventMap != null && eventMap.size() > 0) {

            Iterator it = eventMap.entrySet().iterator();

            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                if (((Event) pair.getValue()).live && ((Event) pair.getValue()).bettingPhase != 1) {
                    liveEvents.add((Event) pair.getValue());
                }
            }
        }

        if (liveEvents.size() > 0) {
            return sortEvents(liveEvents);
        }
        return liveEvents;
    }

    /**
     * Returns a new, unsorted list in map iteration order, and sets each event's liveStream flag
     * from the streams list as it goes.
     */
    public ArrayList getEventsList(String sportType, int bettingPhase) {
        ConcurrentHashMap eventMap = getEventMap(sportType, bettingPhase);
        ArrayList eventList = new ArrayList();

        if (eventMap != null && eventMap.size() > 0) {

            Iterator it = eventMap.entrySet().iterator();

            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                ((Event) pair.getValue()).liveStream = getStreams().contains(((Event) pair.getValue()).getId());
                eventList.add((Event) pair.getValue());
            }
        }
        return eventList;
    }

    public ArrayList getStreams() {
        if (streams == null) {
            streams = new ArrayList();
        }
        return streams;
    }

    public ArrayList getComments() {
        if (comments == null) {
            comments = new ArrayList();
        }
        return comments;
    }

    /**
     * Searches the phase 0/1 map first, then the phase 2 map; returns null when neither holds the
     * id.
     */
    public Event getEvent(int id, String sportType) {
        ConcurrentHashMap eventMap = getEventMap(sportType, 0);
        if (eventMap != null && eventMap.get(id) != null) {
            return (Event) eventMap.get(id);
        }
        eventMap = getEventMap(sportType, 2);
        if (eventMap != null) {
            return (Event) eventMap.get(id);
        }
        return null;
    }

    /**
     * Syncs the excluded-stat, stream and comment id lists from the event, then merges it into the
     * stored copy or takes it as new, stores it, and returns the stored instance.
     */
    public Event updateEvent(Event event) {
        ArrayList<Integer> updatedEventIds = new ArrayList<Integer>();

        Event eventInMap = getEvent(event.getId(), event.getSportType());

        setExcludedMatchStat(Boolean.valueOf(event.isExcludedMatchStats()), Integer.valueOf(event.getId()));

        if (event.liveStream) {
            // Boxed Integer values make remove(Object) remove by value, not by index.
            getStreams().add(Integer.valueOf(event.getId()));
        } else {
            getStreams().remove(Integer.valueOf(event.getId()));
        }
        if (event.hasComment) {
            getComments().add(Integer.valueOf(event.getId()));
        } else {
            getComments().remove(Integer.valueOf(event.getId()));
        }
        if (eventInMap != null) {
            eventInMap.update(event, true);

            updatedEventIds.add(eventInMap.getId());

            CouponManager.getInstance().refreshEventsForIds(updatedEventIds);

        } else {
            eventInMap = event;
        }

        ConcurrentHashMap eventMap = getEventMap(eventInMap.getSportType(), eventInMap.bettingPhase);

        if (eventMap == null) {
            eventMap = new ConcurrentHashMap();
        }
        eventMap.put(eventInMap.getId(), eventInMap);

        putEventMap(eventInMap.getSportType(), event.bettingPhase, eventMap);

        return eventInMap;
    }

    /**
     * Applies changed filters: the sorted lists cached under the old filters are dropped and the
     * open lists are told to rebuild. Missing from the tree; written from its callers (the event
     * list's view model).
     */
    public void applyFilters() {
        // Clearing first makes the next getSortedEvents call re-sort with the new league-sort
        // flag.
        sortedCache.clear();
        notifyLiveData(2);
    }

    /**
     * LiveData.setValue must be called on the main thread, so every caller of this method has to
     * be on it.
     */
    public final void notifyLiveData(int type) {
        if (sportBookUpdatesLiveData != null) {
            sportBookUpdatesLiveData.setValue(Resource.success(type));
        }
    }

    /**
     * The id is added under lock, the cache is cleared so readers re-sort, and then a flush is
     * scheduled.
     */
    public final void addPendingUpdate(Event event) {
        synchronized (lock) {
            pendingUpdateIds.add(event.getId());
        }

        sortedCache.clear();

        scheduleUpdateOnUi();
    }

    // Yeniləmələri ən azı 500 ms aralıqla UI thread-də toplu şəkildə işə salır
    public final void scheduleUpdateOnUi() {

        // Delay example: a flush 200 ms ago gives 300 ms, and one 600 ms ago gives 0. While a
        // flush is pending, later calls do nothing, because that flush drains every queued id.
        MyApplication.Companion.getCurrentActivity().runOnUiThread(() -> {

            if (pendingRunnable != null) {
                Log.d("ODDS_FLOW", "[3] scheduleUpdate: pendingRunnable zaten var, atlandı");
                return;
            }

            long now = System.currentTimeMillis();
            long timeSinceLast = now - lastUpdateTime;
            long delay = (timeSinceLast >= 500) ? 0 : 500 - timeSinceLast;

            Log.d("ODDS_FLOW", "[3] scheduleUpdate: delay=" + delay + "ms planlandı");

            pendingRunnable = () -> {

                // Recorded and cleared before the flush runs, so a call that schedules during the
                // flush can post a new one.
                lastUpdateTime = System.currentTimeMillis();
                pendingRunnable = null;

                updateEventsRunnable.run();
            };

            // Posts to handler's Looper, the thread that first called getInstance.
            handler.postDelayed(pendingRunnable, delay);
        });
    }

    public Boolean isExcludedMatchStat(Integer eventId) {
        return excludedMatchStats.contains(eventId);
    }

    /**
     * Example: "SOCCER" and phase 1 give "SOCCER_1", the key format of topEventIds.
     */
    public final String buildKey(String sportType, int bettingPhase) {
        return sportType + "_" + bettingPhase;
    }

    /**
     * config must already be set by initConfig, because the default market is read from it.
     */
    public void selectSport(String sportType, int bettingPhase) {
        filters.sportType = sportType;
        filters.bettingPhase = bettingPhase;
        filters.setMarket(this.config.getDefaultMarket(filters.sportType, filters.bettingPhase));
    }

    /**
     * An unknown key yields a fresh version that is not stored; setEventsList stores it after a
     * successful merge.
     */
    public EventListVersion getEventListVersion(String sportType, int bettingPhase) {
        // The lookup key is sportType_bettingPhase, e.g. "SOCCER_0".
        EventListVersion sportEventListVersion = this.eventListVersions.get(sportType + "_" + bettingPhase);
        return sportEventListVersion == null ? new EventListVersion(sportType, bettingPhase) : sportEventListVersion;
    }

    public void setExcludedMatchStats(ArrayList oList) {
        this.excludedMatchStats = oList;
    }

    /**
     * Adds the id at most once; removal uses the boxed Integer, so it removes the value, not an
     * index.
     */
    public void setExcludedMatchStat(Boolean value, Integer eventId) {
        if (value) {
            if (!excludedMatchStats.contains(eventId)) {
                excludedMatchStats.add(eventId);
            }
        } else {
            excludedMatchStats.remove(eventId);
        }
    }

    /**
     * Returns null when no ids are stored for the key.
     */
    public List getTopEventIds(String sportType, int bettingPhase) {
        if (this.topEventIds == null) {
            return null;
        }

        String key = buildKey(sportType, bettingPhase);

        return (List) topEventIds.get(key);
    }

    /**
     * Returns null, not an empty list, when no top ids exist. Ids whose event is found in neither
     * map are skipped, and the rest keep the stored id order.
     */
    public ArrayList getTopEvents(String sportType, int bettingPhase) {
        if (this.topEventIds == null) {
            return null;
        }

        //ALL olanda mav xətti gələn siqnala görə qaytardığı event id sıralarını SOCCER əvəz edirik
        if (sportType.equals("ALL")) {
            // Both the id lookup and the event lookup below then use SOCCER.
            sportType = "SOCCER";
        }

        List topEIds = getTopEventIds(sportType, bettingPhase);

        if (topEIds == null || topEIds.isEmpty()) {
            return null;
        }

        ArrayList<Event> topEvents = new ArrayList<>();
        Event event;

        for (Object id : topEIds) {
            event = getEvent((Integer) id, sportType);

            if (event != null) {
                topEvents.add(event);
            }
        }

        return topEvents;
    }

}
