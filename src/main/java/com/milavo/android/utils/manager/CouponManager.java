/*
 * Holds the bet slip as one process-wide object: the chosen outcome per event, the system
 * combinations built from them, and the stake, rate and winning totals. Adding goes through
 * createCouponEvent and removal deletes map entries; either way recalculateCoupon follows. It
 * classifies events by betting phase, splits bankers from the rest, cancels pending system tasks
 * and calls buildSystems. onSystemCalculated stores each finished CouponSystem, and once no task
 * is pending it syncs the selected systems and refreshes totals. Observers hear of changes through
 * two LiveData objects, and the request builders read this same state to form play or save
 * payloads.
 */
package com.milavo.android.utils.manager;

import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.push.SessionManager;
import app.cache2.BetSlipCache;

import com.milavo.android.MyApplication;
import com.milavo.android.models.CouponEvent;
import com.milavo.android.models.CouponSystem;
import com.milavo.android.models.Event;
import com.milavo.android.models.Market;
import com.milavo.android.models.Outcome;
import com.milavo.android.network.requests.PlayCouponRequest;
import com.milavo.android.network.requests.SaveCouponRequest;
import com.milavo.android.network.responses.Bet;
import com.milavo.android.ui.views.bottomsheets.basgec.BasgecBottomSheetDialogFragment;
import com.milavo.android.utils.Prefs;
import com.milavo.android.utils.PopupDisplay;
import com.milavo.android.utils.helpers.AnalyticsTracker;
import com.milavo.android.utils.helpers.AppConfigHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

public class CouponManager {

    /**
     * Created on the first getInstance call and reused afterwards, so every caller shares one
     * slip.
     */
    public static CouponManager instance;
    /**
     * Keyed by event id, so an event holds at most one selection; createCouponEvent replaces the
     * entry when the same event is picked again.
     */
    public ConcurrentHashMap<Integer, CouponEvent> couponEvents = new ConcurrentHashMap<>();
    /**
     * Keyed by system size, the same key buildSystems uses for pendingSystemTasks and
     * recalculateTotals uses in its size loop.
     */
    public ConcurrentHashMap<Integer, CouponSystem> couponSystems = new ConcurrentHashMap<>();
    /**
     * System tasks started by buildSystems that have not yet reached onSystemCalculated; when this
     * map becomes empty the pending phase ends.
     */
    public ConcurrentHashMap<Integer, AsyncTask<Void, Void, Boolean>> pendingSystemTasks = new ConcurrentHashMap<>();
    /**
     * Holds system keys, not event ids: syncSelectedSystems looks each value up in couponSystems
     * and marks that system selected.
     */
    public ArrayList<Integer> selectedEventIds = new ArrayList<>();
    /**
     * Starts at the configured minimum price, and clearCoupon resets it to the same value.
     */
    public int multiplier = AppConfigHelper.Companion.getCoupon().getMinPrice();
    public int multiCount = 1;
    public int selectionCount = 0;
    public float totalRate = 0;
    public float totalWinning = 0;
    public int totalColumns = 0;
    /**
     * maxSelections and maxBankerCount are recomputed in recalculateCoupon; the system size bounds
     * are recomputed in buildSystems.
     */
    public int maxSelections, maxBankerCount, minSystemSize, maxSystemSize;
    public MutableLiveData couponChangedLiveData, bettingStartedLiveData;
    public String parentSocialCouponId = null;
    /**
     * Set by buildSystems while tasks run, cleared at the end of recalculateCoupon and when
     * onSystemCalculated drains the last task; while it is set, recalculateCoupon does not rebuild
     * systems.
     */
    public boolean isSystemPending = false;
    public boolean allPreMatch = false;
    public boolean hasPreMatchEvents = false;
    public boolean hasInPlayEvents = false;
    public ArrayList cachedCouponList;
    public boolean hasPendingChange = false;
    public boolean isDirty = false;

    public static CouponManager getInstance() {
        if (instance == null) {
            instance = new CouponManager();
        }
        return instance;
    }

    /**
     * Returns null when VeldeRioManager has no such event; otherwise it makes the lookup a second
     * time to fetch it.
     */
    public Event getEventById(String sportType, int eventId) {
        Event event = null;
        if (hasEvent(sportType, eventId)) {
            event = VeldeRioManager.getInstance()
                    .getEvent(eventId, sportType);
        }

        return event;
    }

    public boolean hasEvent(String sportType, int eventId) {
        return VeldeRioManager.getInstance().getEvent(eventId, sportType) != null;
    }

    /**
     * False when the event is missing or the event has no market with this id.
     */
    public boolean hasMarket(String sportType, int eventId, int marketId) {
        Market market = null;
        if (hasEvent(sportType, eventId)) {
            Event event = VeldeRioManager.getInstance()
                    .getEvent(eventId, sportType);
            market = event.getMarketById(marketId);
        }
        return market != null;
    }

    /**
     * True only when the stored selection for the event has the same market and outcome number; a
     * selection without a market id never matches.
     */
    public boolean isSameOutcomeSelected(Integer eventId, Integer marketId, Integer outcomeNo) {
        CouponEvent couponEvent = couponEvents.get(eventId);
        if (couponEvent != null && couponEvent.marketID != null) {
            if (couponEvent.marketID.intValue() == marketId) {
                return couponEvent.outcomeNo == outcomeNo;
            }
        }
        return false;
    }

    /**
     * maxSelections is the largest mbc among the selections. Example: selections with mbc 3 and 1
     * give 3, so the slip counts as full at 3 events.
     */
    public Boolean isFull() {
        return couponEvents.size() >= maxSelections;
    }

    /**
     * True only when the cached bet list has the same size as the slip and every cached bet
     * matches a selection. Example: 2 cached bets against 3 selections gives false without
     * checking any outcomes.
     */
    public boolean matchesStoredBets() {
        BetSlipCache betSlipCache = BetSlipCache.INSTANCE;
        if (betSlipCache.getBets() != null && betSlipCache.getBets().size() == couponEvents.values().size()) {
            for (Bet item : betSlipCache.getBets()) {
                if (!isSameOutcomeSelected(item.getEventId(), item.getMarketId().intValue(), item.getOutcomeNo())) {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Example: multiplier 5 and 4 columns give 20.
     */
    public Integer getTotalStake() {
        return multiplier * totalColumns;
    }

    public Integer getPotentialWin() {
        return totalColumns * multiplier * multiCount;
    }

    /**
     * Multiplies all odds and caps the product at 250000, stopping early once the cap is passed.
     * Odds 2.0 and 1.5 give 3.0. A product of exactly 1, which is what an empty slip gives, is
     * reported as 0.
     */
    public float getTotalOdds() {
        float total = 1;
        for (CouponEvent couponEvent : couponEvents.values()) {
            total *= couponEvent.odd;
            if (total > 250000) {
                break;
            }
        }
        total = Math.min(total, 250000);
        return total == 1 ? 0 : total;
    }

    public Boolean getHasPreMatchEvents() {
        return hasPreMatchEvents;
    }

    public Boolean getHasInPlayEvents() {
        return hasInPlayEvents;
    }

    public Boolean getHasPendingChange() {
        return hasPendingChange;
    }

    public Boolean getAllPreMatch() {
        return allPreMatch;
    }

    /**
     * Creates the LiveData on first access, so observers can subscribe before anything is posted.
     */
    public LiveData getBettingStartedLiveData() {
        if (bettingStartedLiveData == null) {
            bettingStartedLiveData = new MutableLiveData();
        }

        return bettingStartedLiveData;
    }

    public LiveData getCouponChangedLiveData() {
        if (couponChangedLiveData == null)
            couponChangedLiveData = new MutableLiveData();

        return couponChangedLiveData;
    }

    /**
     * True when the event is already on the slip under a different market than the one given.
     */
    public Boolean hasOtherMarketForEvent(int eventId, int marketId) {
        if (couponEvents.size() == 0) {
            return false;
        }

        for (CouponEvent couponEvent : couponEvents.values()) {
            if (couponEvent.eventID == eventId && couponEvent.marketID.intValue() != marketId) {
                return true;
            }
        }

        return false;
    }

    /**
     * True when the event's stored market is absent from marketIds; an empty list therefore
     * matches any stored selection for the event.
     */
    public Boolean hasEventWithMarketNotIn(int eventId, ArrayList<Integer> marketIds) {
        if (couponEvents.size() == 0) {
            return false;
        }

        for (CouponEvent couponEvent : couponEvents.values()) {
            if (couponEvent.eventID == eventId && !marketIds.contains(couponEvent.marketID)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Combines the slip with the user's odds-change, social and bonus switches from Prefs, each
     * defaulting to false. The cached coupon ids are attached only when the slip still matches the
     * stored bets.
     */
    public PlayCouponRequest createPlayCouponRequest() {
        PlayCouponRequest request = new PlayCouponRequest();
        request.combinations = buildCombinations();
        request.multiCount = multiCount;
        // A multiplier of 0 is sent as 1.
        request.multiplier = multiplier == 0 ? 1 : multiplier;
        request.parentSocialCouponId = parentSocialCouponId;

        Prefs prefs = Prefs.Companion.getInstance();
        boolean acceptHigherOdds = prefs.getBoolean("ACCEPT_HIGHER_ODD_CHANGES", false);
        boolean acceptLowerOdds = prefs.getBoolean("ACCEPT_LOWER_ODDS_CHANGES", false);

        request.acceptHigherOdds = acceptHigherOdds;
        request.acceptLowerOdds = acceptLowerOdds;

        request.shareOnSocial = prefs.getBoolean("SHARE_ON_COUPON_SOCIAL", false);
        request.useBonus = prefs.getBoolean("USE_MISLI_POINT", false);

        if (matchesStoredBets()) {
            BetSlipCache betSlipCache = BetSlipCache.INSTANCE;
            request.authorId = betSlipCache.getCouponId();
            request.preparedCouponId = betSlipCache.getPreparedCouponId();
        }

        // The request gets its own list built from the current map values, so later changes to the
        // map do not change the list.
        ArrayList<CouponEvent> list = new ArrayList<>();
        list.addAll(couponEvents.values());
        request.couponEvents = list;

        return request;
    }

    /**
     * Unlike the play request, the multiplier is sent unchanged, even when it is 0.
     */
    public SaveCouponRequest createSaveCouponRequest(String couponName) {
        SaveCouponRequest request = new SaveCouponRequest();
        request.couponName = couponName;
        request.couponEvents.addAll(couponEvents.values());
        request.combinations = buildCombinations();
        request.multiply = multiplier;
        request.multiCount = multiCount;

        return request;
    }

    public void setMultiplier(int multiplier) {
        this.multiplier = multiplier;
    }

    /**
     * Removes the stored selection only when its market and outcome equal the given ones.
     * Analytics are still sent whenever the event has any stored selection. The pending-change
     * flag, the cleared social parent id and the recalculation happen whenever couponEvent is
     * non-null.
     */
    public void removeEvent(CouponEvent couponEvent, Boolean isBasgec) {
        if (couponEvent != null) {
            CouponEvent removedCouponEvent = couponEvents.get(couponEvent.eventID);
            if (removedCouponEvent != null
                    && removedCouponEvent.marketID != null
                    && couponEvent.marketID != null) {
                if (removedCouponEvent.marketID.intValue() ==
                        couponEvent.marketID) {
                    if (removedCouponEvent.outcomeNo == couponEvent.outcomeNo) {
                        couponEvents.remove(couponEvent.eventID);
                    }
                }
            }

            String addingType = isBasgec ? "Basgec" : "Betslip";
            if (removedCouponEvent != null) {
                AnalyticsTracker.INSTANCE.trackListingItem(
                        String.valueOf(removedCouponEvent.eventID),
                        removedCouponEvent.bettingPhase,
                        removedCouponEvent.leagueName,
                        removedCouponEvent.sportType,
                        removedCouponEvent.odd,
                        removedCouponEvent.eventName,
                        removedCouponEvent.marketName,
                        String.valueOf(removedCouponEvent.mbc),
                        "remove_from_cart",
                        addingType
                );
            }

            hasPendingChange = true;
            parentSocialCouponId = null;
            recalculateCoupon();
            // Once the slip is empty, the cached bet slip is reset so matchesStoredBets cannot
            // attach old coupon ids.
            if (couponEvents.values().size() == 0) {
                BetSlipCache.INSTANCE.reset();
            }
        }
    }

    /**
     * Uses the same matching as removeEvent, but sends no analytics, sets no pending flag and
     * leaves BetSlipCache as it is.
     */
    public void removeOutcome(Integer eventId, Integer marketId, Integer outcomeNo) {
        CouponEvent couponEvent = couponEvents.get(eventId);
        if (couponEvent != null && couponEvent.marketID != null) {
            if (couponEvent.marketID.intValue() == marketId.intValue()) {
                if (couponEvent.outcomeNo == outcomeNo) {
                    couponEvents.remove(eventId);
                }
            }
        }

        parentSocialCouponId = null;
        recalculateCoupon();
    }

    /**
     * Parses a comma-separated list of system keys; a non-numeric part throws
     * NumberFormatException from parseInt. Example: "3,2" becomes [2, 3] after sorting.
     */
    public void restoreSelectedEventIds(String item, int multiCount) {
        if (item == null || item.isEmpty()) {
            return;
        }

        String[] items = item.split(",");
        if (items.length > 0) {
            selectedEventIds.clear();
            for (int i = 0; i < items.length; i++) {
                selectedEventIds.add(Integer.parseInt(items[i]));
            }

            Collections.sort(selectedEventIds);

            recalculateTotals();
            notifyCouponChanged();
        }
    }

    public void setDirty(boolean dirty) {
        hasPendingChange = dirty;
    }

    public void setCachedCouponList(ArrayList cachedCouponList) {
        this.cachedCouponList = cachedCouponList;
    }

    /**
     * When nothing is cached, a fresh empty list is returned and not stored.
     */
    public ArrayList getCachedCouponList() {
        if (cachedCouponList != null) {
            return cachedCouponList;
        } else {
            return new ArrayList();
        }
    }

    /**
     * A cancelled system removes its size from the map instead of storing a partial result.
     * Selection sync and the betting-started event wait until the last pending task has reported.
     */
    public void onSystemCalculated(CouponSystem couponSystem) {
        pendingSystemTasks.remove(couponSystem.key);
        if (!couponSystem.isCancelled()) {
            couponSystems.put(couponSystem.key, couponSystem);
        } else {
            couponSystems.remove(couponSystem.key);
        }

        if (pendingSystemTasks.size() == 0) {
            isSystemPending = false;
            syncSelectedSystems();
            notifyBettingStarted();
        }
    }

    /**
     * LiveData.setValue must be called on the main thread, so callers of this method must run
     * there.
     */
    public final void notifyBettingStarted() {
        if (bettingStartedLiveData == null) {
            bettingStartedLiveData = new MutableLiveData();
        }

        bettingStartedLiveData.setValue(Boolean.TRUE);
    }

    public void notifyCouponChanged() {
        if (couponChangedLiveData == null)
            couponChangedLiveData = new MutableLiveData();

        // Boolean.FALSE.equals(null) is false, so the first value posted is false, then it
        // alternates: false gives true, and true gives false.
        Boolean lastValue = (Boolean) couponChangedLiveData.getValue();
        // toggles the value so observers are notified on every change
        boolean nextLiveValue = Boolean.FALSE.equals(lastValue);

        Log.d("OutcomeClick",
                "3_coupon_notifyCouponChanged "
                        + "nextLiveValue=" + nextLiveValue
                        + " thread=" + Thread.currentThread().getName()
        );

        couponChangedLiveData.setValue(nextLiveValue);
    }

    /**
     * For each selection whose event id is listed and whose event, market and outcome still exist
     * in VeldeRioManager, copies the versions, phase, statuses and odd. It recalculates once at
     * the end, and only if at least one selection was updated.
     */
    public void refreshEventsForIds(ArrayList<Integer> eventIds) {
        if (eventIds == null || eventIds.isEmpty()) {
            return;
        }

        ArrayList<Integer> eventIdList;
        try {
            eventIdList = new ArrayList<>(eventIds);
        } catch (Exception ignored) {
            eventIdList = new ArrayList<>();
        }

        boolean shouldRecalculate = false;
        // Iterating a key snapshot allows concurrent removal; a key removed meanwhile yields null
        // and is skipped.
        for (Object key : couponEvents.keySet().toArray()) {
            CouponEvent couponEvent = couponEvents.get(key);
            if (couponEvent == null) {
                continue;
            }

            try {
                if (!eventIdList.contains(couponEvent.eventID)) {
                    continue;
                }
            } catch (Exception ignored) {
                continue;
            }

            Event event = VeldeRioManager.getInstance()
                    .getEvent(couponEvent.eventID, couponEvent.sportType);

            if (event == null) {
                continue;
            }

            Market market = VeldeRioManager.getInstance()
                    .getMarket(event, couponEvent.marketID);
            if (market == null) {
                continue;
            }

            Outcome outcome = VeldeRioManager.getInstance()
                    .getOutcome(market, couponEvent.outcomeNo);

            if (outcome == null) {
                continue;
            }

            couponEvent.eventVersion = event.version;
            couponEvent.bettingPhase = event.bettingPhase;
            couponEvent.bettingStatus = event.status;
            couponEvent.marketStatus = market.status;
            couponEvent.marketVersion = market.version;
            couponEvent.odd = outcome.odd;
            shouldRecalculate = true;
        }

        if (shouldRecalculate) {
            recalculateCoupon();
        }
    }

    /**
     * True only when the slip is non-empty and its size has reached maxSelections.
     */
    public Boolean canAddMore() {
        return couponEvents.size() > 0 && couponEvents.size() >= maxSelections;
    }

    /**
     * Looks the outcome up by number within the event's own market and adds that instance, not the
     * one passed in.
     */
    public void addOutcomeByMarketId(Event event, int marketId, Outcome outcome) {
        Market market = event.getMarketById(marketId);
        if (market != null) {
            for (Outcome out : market.outcomes) {
                if (outcome.no == out.no) {
                    addOutcome(event, market, out, false);
                }
            }
        }
    }

    /**
     * createCouponEvent returns null at the 20-event limit; in that case no bottom sheet is shown
     * and no recalculation runs.
     */
    public void addOutcome(Event event, Market market, Outcome outcome, boolean isBasgec) {
        CouponEvent couponEvent = createCouponEvent(event, market, outcome);

        parentSocialCouponId = null;

        if (couponEvent != null) {
            // the only selection is a pre-match event with mbc 1: offer basgec
            if (event.bettingPhase == 1 && couponEvent.mbc == 1 && couponEvents.size() == 1 && !isBasgec) {
                BasgecBottomSheetDialogFragment basgecBottomSheetDialogFragment = new BasgecBottomSheetDialogFragment();
                basgecBottomSheetDialogFragment.show();
            }
        }

        if (couponEvent != null) {
            recalculateCoupon();
        }
    }

    /**
     * Adds the caller's outcome object directly, whereas addOutcomeForSelection swaps in the
     * market's matching outcome.
     */
    public void addOutcomeFromEvent(String sportType, int eventId, int marketID, Outcome outcome) {
        Event event = VeldeRioManager.getInstance()
                .getEvent(eventId, sportType);
        if (event != null) {
            Market market = event.getMarketById(marketID);
            if (market != null) {
                addOutcome(event, market, outcome, false);
            }
        }
    }

    public void addOutcomeForSelection(String sportType, int eventId, int marketID, Outcome outcome, boolean isBasgec) {
        Event event = VeldeRioManager.getInstance()
                .getEvent(eventId, sportType);

        if (event != null) {
            Market market = event.getMarketById(marketID);
            if (market != null) {
                for (Outcome out : market.outcomes) {
                    if (outcome.no == out.no) {
                        addOutcome(event, market, out, isBasgec);
                    }
                }
            }
        }
    }

    /**
     * The four lists are read in parallel by index, so markets, outcomes and bankers must be at
     * least as long as events. There is a single recalculation at the end, and it also runs when
     * events is null.
     */
    public void addOutcomes(ArrayList<Event> events, ArrayList<Market> markets, ArrayList<Outcome> outcomes, ArrayList<Boolean> bankers) {
        if (events != null) {
            for (int i = 0; i < events.size(); i++) {
                CouponEvent couponEvent = createCouponEvent(events.get(i), markets.get(i), outcomes.get(i));
                if (couponEvent != null) {
                    // A selection rejected by the 20-event limit gets no banker flag.
                    couponEvent.isBanker = bankers.get(i);
                }
            }
        }

        recalculateCoupon();
    }


    /**
     * Drops selected keys that no longer have a computed system and marks the remaining systems
     * selected, then sorts the keys and recomputes totals.
     */
    public final void syncSelectedSystems() {
        ArrayList<Integer> removeIds = new ArrayList<>();
        for (Integer sysId : selectedEventIds) {
            if (couponSystems.get(sysId) == null) {
                removeIds.add(sysId);
            } else {
                couponSystems.get(sysId).selected = true;
            }
        }

        for (Integer removeId : removeIds) {
            // remove is passed an Integer, so it removes that value rather than the element at
            // that index.
            selectedEventIds.remove(removeId);
        }

        Collections.sort(selectedEventIds);
        recalculateTotals();
    }

    /**
     * Runs on every slip change: it resets the phase flags, clamps multiCount, recomputes
     * maxSelections and maxBankerCount, rebuilds systems unless a build is pending, then updates
     * totals and notifies observers.
     */
    public void recalculateCoupon() {
        allPreMatch = true;
        hasPreMatchEvents = false;
        hasInPlayEvents = false;

        // An empty slip skips limits and system building, and the previous totals stay as they
        // are.
        if (couponEvents.size() < 1) {
            allPreMatch = false;
            notifyCouponChanged();
            return;
        }

        maxSelections = 0;
        maxBankerCount = 0;
        ArrayList<CouponEvent> bankerList = new ArrayList<>();
        ArrayList<CouponEvent> nonBankerList = new ArrayList<>();

        int maxMultiCount = 0;

        // The member's own multiple-coupon limit wins over the app-wide configured maximum.
        if (SessionManager.getMember() != null
                && SessionManager.getMember().getPreferences() != null) {
            maxMultiCount = SessionManager.getMember().getPreferences()
                    .getMultipleCouponLimit();
        } else {
            maxMultiCount = AppConfigHelper.Companion.getCoupon().getMaxMultiCount();
        }

        if (multiCount > maxMultiCount) {
            multiCount = maxMultiCount;
        }

        for (CouponEvent couponEvent : couponEvents.values()) {
            // Phase 1 counts as pre-match and phase 2 as in-play; any other phase sets neither
            // flag but still clears allPreMatch.
            if (couponEvent.bettingPhase == 1) {
                hasPreMatchEvents = true;
            } else {
                allPreMatch = false;
            }
            if (couponEvent.bettingPhase == 2) {
                hasInPlayEvents = true;
            }

            if (couponEvent.isBanker) {
                bankerList.add(couponEvent);
                maxBankerCount = Math.max(maxBankerCount, couponEvent.mbc);
            } else {
                nonBankerList.add(couponEvent);
            }

            maxSelections = Math.max(maxSelections, couponEvent.mbc);
        }

        // Old tasks are cancelled before their map is cleared, so onSystemCalculated sees them as
        // cancelled and does not keep their results.
        if (!isSystemPending) {
            for (AsyncTask systemTask : pendingSystemTasks.values()) {
                systemTask.cancel(false);
            }

            pendingSystemTasks.clear();
            buildSystems(bankerList, nonBankerList);
        }

        recalculateTotals();
        notifyCouponChanged();
        // This also clears the flag that buildSystems just set, so the next recalculation rebuilds
        // even while tasks still run.
        isSystemPending = false;
    }

    /**
     * Adds rate and columns for each selected system between the size bounds; when none is
     * selected, the largest size is used. Example: sizes 2 and 3, none selected: size 2 is skipped
     * and size 3 (rate 8, 1 column) gives totals 8 and 1. If size 2 (rate 5, 3 columns) is
     * selected, size 3 is skipped because totalColumns is no longer 0.
     */
    public void recalculateTotals() {
        totalRate = 0;
        totalWinning = 0;
        totalColumns = 0;

        // falls back to the largest system when none is selected
        for (int i = minSystemSize; i <= getInstance().maxSystemSize; i++) {
            CouponSystem system = getInstance().couponSystems.get(i);
            if (system != null && (system.selected || (totalColumns == 0 && getInstance().maxSystemSize == i))) {
                totalRate += system.rate;
                totalColumns += system.columns;
            }
        }

        // Both the rate and rate times multiplier are capped at 250000, but multiCount is applied
        // after the cap. Example: rate 8, multiplier 5 and multiCount 2 give 80.
        totalRate = Math.min(totalRate, 250000.0F);
        totalWinning = Math.min(totalRate * multiplier, 250000.0F) * multiCount;
    }

    /**
     * Resets the slip and its totals to their starting values and clears the cached bet slip, then
     * notifies observers once.
     */
    public void clearCoupon() {
        selectedEventIds.clear();
        couponSystems.clear();
        couponEvents.clear();
        multiplier = AppConfigHelper.Companion.getCoupon().getMinPrice();
        multiCount = 1;
        totalRate = 0;
        totalWinning = 0;
        totalColumns = 0;
        selectionCount = 0;
        parentSocialCouponId = null;
        BetSlipCache.INSTANCE.reset();
        notifyCouponChanged();
    }

    /**
     * The smallest size covers the bankers, or maxSelections when there are none; the largest
     * covers every event. banksOdd is the product of the banker odds.
     */
    public final void buildSystems(ArrayList<CouponEvent> bankerList, ArrayList<CouponEvent> nonBankerList) {
        couponSystems.clear();

        if (bankerList.size() > 0) {
            minSystemSize = Math.max(maxBankerCount, bankerList.size());
        } else {
            minSystemSize = maxSelections;
        }

        maxSystemSize = Math.max(minSystemSize, bankerList.size() + nonBankerList.size());

        float banksOdd = 1;
        for (int i = 0; i < bankerList.size(); i++) {
            banksOdd *= bankerList.get(i).odd;
        }

        // Example: one banker with mbc 1 and two others with mbc 3 give sizes 1 to 3. Size 3 runs,
        // size 2 is skipped because it is above the banker count but below maxSelections, and size
        // 1 runs.
        if (couponEvents.size() >= minSystemSize) {
            isSystemPending = true;
            for (int i = maxSystemSize; i >= minSystemSize; i--) {
                if (i > bankerList.size() && i < maxSelections) {
                    continue;
                }

                CouponSystem couponSystem = new CouponSystem(bankerList, nonBankerList, i, banksOdd);
                couponSystem.execute();
                pendingSystemTasks.put(i, couponSystem);
            }
        } else {
            isSystemPending = false;
            CouponSystem couponSystem = new CouponSystem(bankerList, nonBankerList, minSystemSize, banksOdd);
            onSystemCalculated(couponSystem);
        }
    }

    /**
     * Reselecting an event keeps its first addedDate. The old entry is removed before the limit
     * check, so swapping an event's outcome never trips the 20-event limit; only a new event at 20
     * is refused with a popup and null.
     */
    public final CouponEvent createCouponEvent(Event event, Market market, Outcome outcome) {
        CouponEvent couponEvent = couponEvents.get(event.getId());

        Date addedDate = MyApplication.Companion.getCurrentDate();
        if (couponEvent != null) {
            addedDate = couponEvent.addedDate;
            couponEvents.remove(event.getId());
        }

        if (couponEvents.size() >= 20) {
            PopupDisplay.showTitledPopup(MyApplication.Companion.getCurrentActivity(), null, "Kuponunuzda ən çox 20 oyun ola bilər.", "BAĞLA");
            return null;
        }

        couponEvent = new CouponEvent();
        couponEvent.setData(event, market, outcome, addedDate);
        couponEvents.put(event.getId(), couponEvent);
        return couponEvent;
    }

    /**
     * With selected system keys, returns the keys of the selected systems in map order; otherwise
     * it returns one entry, the event count (4 events give [4]).
     */
    public final ArrayList buildCombinations() {
        ArrayList<Integer> selections = new ArrayList<>();
        if (selectedEventIds.size() > 0) {
            for (CouponEvent couponEvent : couponEvents.values()) {
                if (couponEvent.isBanker) {
                }
            }

            for (CouponSystem couponSystem : couponSystems.values()) {
                if (couponSystem.selected) {
                    selections.add(couponSystem.key);
                }
            }
        } else {
            selections.add(couponEvents.size());
        }

        return selections;
    }
}
