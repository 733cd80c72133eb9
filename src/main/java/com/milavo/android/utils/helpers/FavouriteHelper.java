/*
 * Keeps the user's favourite event ids in two maps from sport type to lists of ids, one for
 * favourites and one for live-score favourites, each stored as JSON in Prefs under its own key.
 * The toggle methods reload a map from Prefs, flip one id, update the push subscription through
 * MNotificationManager, drop sports whose list becomes empty, and save the map back. Readers such
 * as isFavourite and hasFavourites load a map lazily when its field is null, while
 * getFavouriteIdsJoined uses only what is already in memory. getFavouriteEvents resolves the ids
 * to Event objects through VeldeRioManager and sorts them for display.
 */
package com.milavo.android.utils.helpers;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.milavo.android.MyApplication;
import com.milavo.android.models.ConfigSport;
import com.milavo.android.models.Event;
import com.milavo.android.models.League;
import com.milavo.android.models.statistic.StatisticMatch;
import com.milavo.android.utils.Prefs;
import com.milavo.android.utils.ReminderWorker;
import com.milavo.android.utils.Utils;
import com.milavo.android.utils.manager.MNotificationManager;
import com.milavo.android.utils.manager.VeldeRioManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FavouriteHelper {

    /**
     * Created on the first getInstance call and reused after that.
     */
    public static FavouriteHelper instance;
    //Favourite
    public ConcurrentHashMap favouriteMap;
    //LiveScore Favourite
    public ConcurrentHashMap liveScoreFavouriteMap;
    /**
     * Set to true after each live-score toggle so observers can refresh, but only once getLiveData
     * has created it.
     */
    public MutableLiveData liveData;
    public boolean fetching = false;
    /**
     * Starting at epoch zero, isRecentlyChecked reports false until lastSync is moved forward.
     */
    public Date lastSync = new Date(0);

    public static FavouriteHelper getInstance() {
        if (instance == null) {
            instance = new FavouriteHelper();
        }
        return instance;
    }

    /**
     * The map is reloaded from Prefs first, so any in-memory edits that were not saved are
     * discarded.
     */
    public void toggleFavourite(int eventId, String sportType) {

        favouriteMap = loadFavouriteMap();

        if (favouriteMap != null) {

            ArrayList events = (ArrayList) favouriteMap.get(sportType);
            if (events == null) {
                events = new ArrayList();
            }

            // eventId is boxed to an Integer, and Integer equality matches the ids Gson parsed.
            if (events.contains(eventId)) {
                MNotificationManager.getInstance().updateEventSubscription(eventId, false);

                // Boxing picks remove(Object); a plain int would call remove(int index) and delete
                // whatever sits at that position.
                events.remove(new Integer(eventId));
                Utils.showToast("Matç favoritlərdən çıxarıldı.");
            } else {
                MNotificationManager.getInstance().updateEventSubscription(eventId, true);

                events.add(eventId);
                Utils.showToast("Matç favoritlərə əlavə edildi.");
            }


            // Sports whose list empties are removed, so a key present in the map means the sport
            // has at least one id.
            if (events.size() > 0) {
                favouriteMap.put(sportType, events);
            } else {
                favouriteMap.remove(sportType);
            }

            // Only soccer and basketball favourites pass the sport's current list to
            // MyObsalioUser.
            if (sportType.equals("SOCCER") || sportType.equals("BASKETBALL")) {
                ObsalioHelper.MyObsalioUser obsalioUser = new ObsalioHelper.MyObsalioUser();
                obsalioUser.setNotificationEvents(events);
            }
        }

        // The live-score map is flipped based on its own contents, so an id found in only one map
        // is removed from that map and added to the other. That method also updates the event
        // subscription a second time.
        toggleLiveScoreFavourite(eventId, sportType);


        // Called even when favouriteMap is null; saveFavourites then stores null.
        saveFavourites();
    }

    /**
     * Differs from toggleFavourite in taking the whole Event, which lets it schedule a reminder
     * for an added event whose bettingPhase is 0.
     */
    public void toggleEventFavourite(Event event) {
        if (event == null) return;

        favouriteMap = loadFavouriteMap();
        if (favouriteMap != null) {

            String sportType = event.getSportType();
            ArrayList events = (ArrayList) favouriteMap.get(sportType);
            if (events == null) {
                events = new ArrayList();
            }

            // Read once before any change, so the subscription call and the add or remove branch
            // act on the same answer.
            boolean alreadyContains = events.contains(event.getId());
            try {
                // A failure in the subscription update is swallowed so the favourite still toggles
                // and is saved.
                MNotificationManager.getInstance().updateEventSubscription(event.getId(), !alreadyContains);

            } catch (Exception e) {

            }

            if (alreadyContains) {

                // The cast makes this remove(Object) rather than remove by index.
                events.remove((Integer) event.getId());
                Utils.showToast("Matç favoritlərdən çıxarıldı.");
            } else {
                events.add(event.getId());
                Utils.showToast("Matç favoritlərə əlavə edildi.");
                if (event.bettingPhase == 0) {
                    ReminderWorker.scheduleReminder(event);
                }
            }


            if (events.size() > 0) {
                favouriteMap.put(sportType, events);
            } else {
                favouriteMap.remove(sportType);
            }
            if (event.getSportType().equals("SOCCER") || event.getSportType().equals("BASKETBALL")) {
                ObsalioHelper.MyObsalioUser obsalioUser = new ObsalioHelper.MyObsalioUser();

                obsalioUser.setNotificationEvents(events);
            }

            toggleLiveScoreFavourite(event.getId(), event.getSportType());
        }

        saveFavourites();
    }

    /**
     * A null map after loading still reaches the liveData update and the save.
     */
    public final void toggleLiveScoreFavourite(int eventId, String sportType) {

        liveScoreFavouriteMap = loadLiveScoreFavouriteMap();
        if (liveScoreFavouriteMap != null) {
            ArrayList events = (ArrayList) liveScoreFavouriteMap.get(sportType);
            if (events == null) {
                events = new ArrayList();
            }

            if (events.contains(eventId)) {
                MNotificationManager.getInstance().updateEventSubscription(eventId, false);

                events.remove(new Integer(eventId));
            } else {
                MNotificationManager.getInstance().updateEventSubscription(eventId, true);

                events.add(eventId);
            }


            if (events.size() > 0) {
                liveScoreFavouriteMap.put(sportType, events);
            } else {
                liveScoreFavouriteMap.remove(sportType);
            }
        }
        if (liveData != null) liveData.setValue(true);
        saveLiveScoreFavourites();
    }

    /**
     * Flattens every sport's ids into one comma string, for example {SOCCER:[1,2], BASKETBALL:[5]}
     * gives "1,2,5" with the sport order set by map iteration. It returns null when the map was
     * never loaded or holds no ids.
     */
    public String getFavouriteIdsJoined() {
        if (favouriteMap == null) {
            return null;
        }

        ArrayList allEvents = new ArrayList();
        for (Object o : favouriteMap.entrySet()) {
            Map.Entry e = (Map.Entry) o;

            allEvents.addAll((ArrayList<Integer>) e.getValue());
        }

        if (allEvents.size() > 0) {
            return TextUtils.join(",", allEvents);
        }

        return null;
    }

    /**
     * Ids that VeldeRioManager cannot resolve to an event are left out.
     */
    public ArrayList getFavouriteEvents() {

        // Loads lazily; an already loaded map is used as it is, without rereading Prefs.
        if (favouriteMap == null) {
            favouriteMap = loadFavouriteMap();
        }
        ArrayList<Event> events = new ArrayList<>();
        for (Object o : favouriteMap.entrySet()) {
            Map.Entry e = (Map.Entry) o;

            for (int i = 0; i < ((ArrayList<Integer>) e.getValue()).size(); i++) {

                Event event = VeldeRioManager.getInstance().getEvent(((ArrayList<Integer>) e.getValue()).get(i), (String) e.getKey());
                if (event != null) {
                    events.add(event);
                }
            }
        }
        // Order by betting phase, sport priority, league priority (if enabled), close date and name.
        Collections.sort(events, (event1, event2) -> {
            // A higher betting phase sorts first. Next, a lower sport prePriority sorts first;
            // when league sorting is on, a lower league priority sorts first; then the earlier
            // close date; then the name in string order.
            int ret = Integer.compare(event2.bettingPhase, event1.bettingPhase);

            if (ret == 0) {
                ConfigSport sport1 = VeldeRioManager.getInstance().getConfig().getSport(event1.getSportType());
                ConfigSport sport2 = VeldeRioManager.getInstance().getConfig().getSport(event2.getSportType());

                ret = Integer.compare(sport1.prePriority, sport2.prePriority);
            }

            if (ret == 0 && VeldeRioManager.getInstance().getFilters().isLeagueSort()) {
                League league1 = VeldeRioManager.getInstance().getLeague(event1.leagueId);
                League league2 = VeldeRioManager.getInstance().getLeague(event2.leagueId);

                ret = Integer.compare(league1.getPriority(), league2.getPriority());
                if (ret == 0) {
                    // Between leagues of equal priority, the larger league id sorts first.
                    ret = Integer.compare(league2.getId(), league1.getId());
                }
            }

            if (ret == 0) {
                ret = Long.compare(event1.closeDate, event2.closeDate);

                if (ret == 0) {
                    ret = event1.getName().compareTo(event2.getName());
                }
            }


            return ret;
        });


        return events;

    }

    /**
     * Keeps, in their input order, the matches whose sgID is a live-score favourite. Each check
     * rebuilds the flattened id list.
     */
    public ArrayList filterFavouriteStatistics(ArrayList all) {
        ArrayList allReturn = new ArrayList();

        for (StatisticMatch statisticMatch : (ArrayList<StatisticMatch>) all) {

            if (isLiveScoreFavourite(statisticMatch.sgID)) {

                allReturn.add(statisticMatch);

            }

        }

        return allReturn;
    }

    public MutableLiveData getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }

        return liveData;
    }

    /**
     * Counts sport keys, not ids.
     */
    public boolean hasFavourites() {
        if (favouriteMap == null) {
            favouriteMap = loadFavouriteMap();
        }
        return favouriteMap.size() > 0;
    }

    public boolean hasLiveScoreFavourites() {
        if (liveScoreFavouriteMap == null) {
            liveScoreFavouriteMap = loadLiveScoreFavouriteMap();
        }
        return liveScoreFavouriteMap.size() > 0;
    }

    /**
     * Unlike hasFavourites, ids that VeldeRioManager cannot resolve do not count.
     */
    public boolean hasAnyFavouriteEvents() {
        ArrayList favouriteEvents = getFavouriteEvents();

        return !favouriteEvents.isEmpty();
    }

    /**
     * Searches the ids of every sport, so an id is found whichever sport it was stored under.
     */
    public boolean isFavourite(int eventId) {

        if (favouriteMap == null) {
            favouriteMap = loadFavouriteMap();
        }

        ArrayList allEvents = new ArrayList();
        for (Object o : favouriteMap.entrySet()) {
            Map.Entry e = (Map.Entry) o;

            allEvents.addAll((ArrayList<Integer>) e.getValue());
        }

        return allEvents.contains(eventId);
    }

    public boolean isLiveScoreFavourite(int eventId) {
        if (liveScoreFavouriteMap == null) {
            liveScoreFavouriteMap = loadLiveScoreFavouriteMap();
        }
        ArrayList allEvents = new ArrayList();
        for (Object o : liveScoreFavouriteMap.entrySet()) {
            Map.Entry e = (Map.Entry) o;

            allEvents.addAll((ArrayList<Integer>) e.getValue());
        }


        return allEvents.contains(eventId);
    }

    public boolean isFetching() {
        return fetching;
    }

    /**
     * True for one minute after lastSync. With lastSync at 12:00:00 it stays true until the
     * current date reaches 12:01:00.
     */
    public boolean isRecentlyChecked() {
        Date now = MyApplication.Companion.getCurrentDate();
        Date checkedDate = new Date(lastSync.getTime() + (1000 * 60));
        return checkedDate.after(now);
    }


    /**
     * Returns a new empty map when nothing is stored. The TypeToken makes Gson build
     * ArrayList<Integer> values; without it the numbers would come back as Doubles and int lookups
     * would not match them.
     */
    public final ConcurrentHashMap loadFavouriteMap() {

        String eventStr = Prefs.Companion.getInstance().getString("FAV_EVENTS", null);
        ConcurrentHashMap list = new ConcurrentHashMap();

        if (eventStr == null || eventStr.isEmpty()) {
            return list;
        }


        Type type = new TypeToken<ConcurrentHashMap<String, ArrayList<Integer>>>() {
        }.getType();
        list = new Gson().fromJson(eventStr, type);

        return list;
    }

    public final ConcurrentHashMap loadLiveScoreFavouriteMap() {

        String eventStr = Prefs.Companion.getInstance().getString("FAV_EVENTS_LIVE_SCORE", null);
        ConcurrentHashMap list = new ConcurrentHashMap();

        if (eventStr == null || eventStr.isEmpty()) {
            return list;
        }


        Type type = new TypeToken<ConcurrentHashMap<String, ArrayList<Integer>>>() {
        }.getType();
        list = new Gson().fromJson(eventStr, type);

        return list;
    }

    /**
     * In both branches the stored value ends up null, since saveFavourites writes null for a null
     * or empty map.
     */
    public void clearFavourites() {
        if (favouriteMap != null) {
            favouriteMap = new ConcurrentHashMap();
        }

        saveFavourites();
    }

    public void setFetching(boolean fetching) {
        this.fetching = fetching;
    }

    /**
     * Replaces the whole favourites map and does not check for repeats, so an event listed twice
     * is stored twice. The list passed to MyObsalioUser grows with each event, so the last call
     * for a sport carries its full list.
     */
    public void setFavouriteEvents(ArrayList events) {
        favouriteMap = new ConcurrentHashMap();
        for (Event event : (ArrayList<Event>) events) {

            ArrayList eventTypes = (ArrayList) favouriteMap.get(event.getSportType());
            if (eventTypes == null) {
                eventTypes = new ArrayList();
            }
            eventTypes.add(event.getId());
            favouriteMap.put(event.getSportType(), eventTypes);

            if (event.getSportType().equals("SOCCER") || event.getSportType().equals("BASKETBALL")) {
                ObsalioHelper.MyObsalioUser obsalioUser = new ObsalioHelper.MyObsalioUser();
                obsalioUser.setNotificationEvents(eventTypes);
            }
        }

        saveFavourites();
    }

    /**
     * Replaces the live-score map from the given matches; unlike toggleLiveScoreFavourite, it does
     * not notify liveData.
     */
    public void setLiveScoreFavourites(ArrayList events) {
        liveScoreFavouriteMap = new ConcurrentHashMap();

        for (StatisticMatch event : (ArrayList<StatisticMatch>) events) {

            ArrayList eventTypes = (ArrayList) liveScoreFavouriteMap.get(event.sportType);
            if (eventTypes == null) {
                eventTypes = new ArrayList();
            }
            eventTypes.add(event.sgID);
            liveScoreFavouriteMap.put(event.sportType, eventTypes);
        }

        saveLiveScoreFavourites();
    }


    /**
     * An empty map is stored as null, which loadFavouriteMap then reads back as an empty map.
     */
    public final void saveFavourites() {
        String json = null;
        if (favouriteMap != null && favouriteMap.size() > 0) {
            json = new Gson().toJson(favouriteMap);
        }

        Prefs.Companion.getInstance().putString("FAV_EVENTS", json);
    }

    public final void saveLiveScoreFavourites() {
        String json = null;
        if (liveScoreFavouriteMap.size() > 0) {
            json = new Gson().toJson(liveScoreFavouriteMap);
        }

        Prefs.Companion.getInstance().putString("FAV_EVENTS_LIVE_SCORE", json);
    }

}
