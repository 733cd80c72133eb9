/*
 * Turns the velderio screen's user actions into changes on two states at once: the bindable
 * VeldeRioViewState and the filters of the VeldeRioManager singleton. After changing sort, search
 * or MBC1 settings it posts Resource.success(2) on the manager's live data, which getLiveSignal
 * exposes. Loads go through CouponService, which receives the MutableLiveData that should hold the
 * result, and the signal getters create any signal still null so observers can subscribe early.
 * Methods that touch viewState need the manager's config loaded or initViewState called first;
 * those that set searchText need getSearchText called first.
 */
package app.velderio;

import android.view.View;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import app.coupon.period.CompetitionType;
import app.coupon.period.HomepageSection;
import app.coupon3.CouponService;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.milavo.android.models.CompetitionCountryResponse;
import com.milavo.android.models.CompetitionLeagueResponse;
import com.milavo.android.models.Event;
import com.milavo.android.models.LeftMenuResponse;
import com.milavo.android.models.UserBehaviourResponse;
import com.milavo.domain.util.Resource;
import com.milavo.android.utils.helpers.AnalyticsTracker;
import com.milavo.android.utils.helpers.BehaviourCache;
import com.milavo.android.utils.helpers.SelectionStateStore;
import com.milavo.android.utils.manager.CouponManager;
import com.milavo.android.utils.manager.VeldeRioManager;
import com.milavo.presentation.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Drives the velderio screen: it keeps the view state and the shared VeldeRioManager filters
 * in step and sends repository results to the signals.
 */
@HiltViewModel
public class VeldeRioViewModel extends BaseViewModel {

    /**
     * Singleton from VeldeRioManager.getInstance(); its filters and live data are the same objects
     * VeldeRioViewState reads.
     */
    public VeldeRioManager dataManager;
    /**
     * Loads pass it the MutableLiveData that should receive their result.
     */
    public final CouponService repository;
    /**
     * The one signal created at field initialisation; loadRatios sends getCouponDetail results
     * here and getSportSignal exposes it.
     */
    public MutableLiveData sportsSignal = new MutableLiveData();
    public MutableLiveData eventsSignal;
    public MutableLiveData eventListSignal;
    public MutableLiveData mbc1Signal;
    /**
     * Stays null until getLeagueSignal runs; toggleMbc1Ordering posts to it only once it exists.
     */
    public MutableLiveData leagueEventSignal;
    public MutableLiveData leftMenuSignal;
    public MutableLiveData ratiosSignal;
    public MutableLiveData favouriteSignal;
    /**
     * Receives user behaviour for loadSportTeams, either straight from BehaviourCache or through
     * getEventsBetween.
     */
    public MutableLiveData teamSearchSignal;
    /**
     * Null until initViewState runs.
     */
    public VeldeRioViewState viewState;
    /**
     * Created by showFilter or getFilterSignal; resetFilter posts FALSE to it and so needs one of
     * those to have run first.
     */
    public MutableLiveData filterVisible;
    public ArrayList competitionIds;
    /**
     * Created, together with its change callback, only by getSearchText.
     */
    public ObservableField<String> searchText;
    public CompetitionCountryResponse selectedCountry;
    public CompetitionLeagueResponse selectedLeague;
    /**
     * Competition ids from filterCompetitionIds, rebuilt by refreshCompetitions.
     */
    public List leagueIds;
    /**
     * Empty until loadSportTeams sets it to the LEAGUE or TEAM name; applyUserBehaviour reads it
     * to choose which id list to fill.
     */
    public String sortTeamType;

    /**
     * Hilt supplies the repository; the manager comes from its singleton rather than from
     * injection.
     */
    @javax.inject.Inject
    public VeldeRioViewModel(CouponService repository) {
        this.eventsSignal = new MutableLiveData();
        this.eventListSignal = new MutableLiveData();
        this.ratiosSignal = new MutableLiveData();
        this.favouriteSignal = new MutableLiveData();
        this.leftMenuSignal = new MutableLiveData();
        this.teamSearchSignal = new MutableLiveData();
        this.competitionIds = new ArrayList();
        this.selectedCountry = null;
        this.selectedLeague = null;
        this.leagueIds = new ArrayList();
        this.sortTeamType = "";
        this.eventListSignal = new MutableLiveData();
        this.repository = repository;
        this.dataManager = VeldeRioManager.getInstance();
        // Without a loaded config viewState is left null, so initViewState must be called before
        // any method that reads it.
        if (this.dataManager.isConfigLoaded()) {
            initViewState();
        }
    }

    public VeldeRioViewState getViewState() {
        return this.viewState;
    }

    /**
     * The action methods below post into this same object after casting it to MutableLiveData.
     */
    public LiveData<Resource<Object>> getLiveSignal() {
        return this.dataManager.getLiveData();
    }

    /**
     * Registers a listener on searchText, which must already exist; getSearchText calls this right
     * after creating the field.
     */
    public final void addSearchTextCallback() {
        this.searchText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String search = ((ObservableField<String>) sender).get().toString();
                // Only searches with at least three characters, or a cleared search, are applied
                if (search.length() >= 3 || search.equals("")) {
                    // Example: typing "ab" changes nothing, "abc" becomes the filters' search key
                    // and turns searchActive on, and clearing to "" resets the key and turns
                    // searchActive off.
                    VeldeRioViewModel.this.dataManager.getFilters().searchKey = search;
                    ((MutableLiveData) VeldeRioViewModel.this.dataManager.getLiveData()).postValue(Resource.success(Integer.valueOf(2)));
                    VeldeRioViewModel.this.viewState.setSearchActive(!search.isEmpty());
                }
            }
        });
    }

    /**
     * Replaces any existing view state with a new one seeded from the manager's current filters.
     */
    public void initViewState() {
        this.viewState = new VeldeRioViewState(this.dataManager);
    }

    /**
     * Reads the flag from the shared filters, not from the view state.
     */
    public Boolean isUserSpecialSort() {
        return this.dataManager.getFilters().isUserSpecialSort();
    }

    /**
     * When the text changes, this goes through the search callback, which resets the manager's
     * search key and posts an update.
     */
    public void clearSearch() {
        this.searchText.set("");
    }

    /**
     * Hides the filter, clears the search through the same callback, and hides the sort area
     * except in betting phase 2.
     */
    public void resetFilter() {
        this.filterVisible.postValue(Boolean.FALSE);
        this.searchText.set("");
        if (getViewState().getBettingPhase() != 2) {
            this.viewState.setSortVisibility(View.GONE);
        }
    }

    /**
     * Makes history the only active sort in both the view state and the filters, then posts an
     * update on the shared live data.
     */
    public void sortByHistory() {
        // Read before the flags change, so the analytics label tells whether league sort was
        // active beforehand.
        boolean wasLeagueSort = this.viewState.isLeagueSortActive();
        if (this.viewState.isUserSpecialSortActive()) {
            // The user-special id lists are cleared only when that sort was the active one, since
            // it is being switched off.
            this.dataManager.getFilters().clearUserSpecialFilter();
        }
        this.viewState.setHistorySort(true);
        this.viewState.setLeagueSort(false);
        this.viewState.setUserSpecialSort(false);
        this.dataManager.getFilters().setLeagueSort(false);
        this.dataManager.getFilters().setHistorySort(true);
        this.dataManager.getFilters().setUserSpecialSort(false);
        ((MutableLiveData) this.dataManager.getLiveData()).postValue(Resource.success(Integer.valueOf(2)));
        if (wasLeagueSort) {
            AnalyticsTracker.INSTANCE.trackEvent("footer", "menu", "Tarihe g\u00f6re S\u0131rala");
        } else {
            AnalyticsTracker.INSTANCE.trackEvent("footer", "menu", "Tarihe g\u00f6re S\u0131rala/Tekrar");
        }
    }

    /**
     * Acts only while the header is shown: marks a filter as applied, asks the manager to reapply
     * its filters, and posts TRUE on the league signal if getLeagueSignal has created it.
     */
    public void toggleMbc1Ordering() {
        if (this.viewState.isShowHeader()) {
            this.viewState.setHasFilter(true);
            this.dataManager.applyFilters();
            MutableLiveData mutableLiveData = this.leagueEventSignal;
            if (mutableLiveData != null) {
                mutableLiveData.postValue(Boolean.TRUE);
            }
        }
    }

    /**
     * Same as toggleMbc1Ordering without the league signal.
     */
    public void toggleMbc1() {
        if (this.viewState.isShowHeader()) {
            this.viewState.setHasFilter(true);
            this.dataManager.applyFilters();
        }
    }

    /**
     * Flips the view-state flag first and then copies its new value into the filters, so both end
     * equal; the analytics label follows the new value.
     */
    public void toggleMbc1Flag() {
        this.viewState.setMbc1Enabled(!this.viewState.isMbc1Enabled());
        this.dataManager.getFilters().setMbc1(this.viewState.isMbc1Enabled());
        ((MutableLiveData) this.dataManager.getLiveData()).postValue(Resource.success(Integer.valueOf(2)));
        if (this.viewState.isMbc1Enabled()) {
            AnalyticsTracker.INSTANCE.trackEvent("footer", "menu", "MMS 1");
        } else {
            AnalyticsTracker.INSTANCE.trackEvent("footer", "menu", "MMS 1/ Tekrar");
        }
    }

    /**
     * Here the filters own the flag and the view state copies it. Turning ratios on loads them
     * through loadRatios and returns without posting on the shared live data; turning them off
     * posts Resource.success(2) instead.
     */
    public void toggleRatios() {
        this.dataManager.getFilters().setShowRatios(!this.dataManager.getFilters().isShowRatios());
        this.viewState.setShowRatios(this.dataManager.getFilters().isShowRatios());
        if (this.dataManager.getFilters().isShowRatios()) {
            loadRatios();
            AnalyticsTracker.INSTANCE.trackEvent("footer", "menu", "De\u011fi\u015fen Oranlar");
            return;
        }
        ((MutableLiveData) getLiveSignal()).postValue(Resource.success(Integer.valueOf(2)));
        AnalyticsTracker.INSTANCE.trackEvent("footer", "menu", "De\u011fi\u015fen Oranlar/Tekrar");
    }

    /**
     * Creates filterVisible when needed, so this works even before anything has observed the
     * filter signal.
     */
    public void showFilter() {
        if (this.filterVisible == null) {
            this.filterVisible = new MutableLiveData();
        }
        this.filterVisible.postValue(Boolean.TRUE);
        // The opposite of the View.GONE that resetFilter sets.
        this.viewState.setSortVisibility(View.VISIBLE);
    }

    /**
     * Same steps as sortByHistory with league sort as the only active sort.
     */
    public void sortByLeague() {
        if (this.viewState.isUserSpecialSortActive()) {
            this.dataManager.getFilters().clearUserSpecialFilter();
        }
        this.viewState.setLeagueSort(true);
        this.viewState.setHistorySort(false);
        this.viewState.setUserSpecialSort(false);
        this.dataManager.getFilters().setLeagueSort(true);
        this.dataManager.getFilters().setHistorySort(false);
        this.dataManager.getFilters().setUserSpecialSort(false);
        ((MutableLiveData) this.dataManager.getLiveData()).postValue(Resource.success(Integer.valueOf(2)));
        if (this.viewState.isLeagueSortActive()) {
            AnalyticsTracker.INSTANCE.trackEvent("footer", "menu", "Tarihe g\u00f6re S\u0131rala");
        } else {
            AnalyticsTracker.INSTANCE.trackEvent("footer", "menu", "Tarihe g\u00f6re S\u0131rala/Tekrar");
        }
    }

    /**
     * Does nothing when league sort is already the enabled choice; otherwise swaps the two enabled
     * flags, drops previous user-special ids and loads behaviour for the filters' sport type,
     * which loadSportTeams then requests with the LEAGUE type.
     */
    public void selectTeamSort() {
        if (this.viewState.isLeagueSortEnabled()) {
            return;
        }
        this.dataManager.getFilters().clearUserSpecialFilter();
        this.viewState.setLeagueSortEnabled(true);
        this.viewState.setUserSpecialEnabled(false);
        loadSportTeams(this.dataManager.getFilters().sportType);
    }

    /**
     * Unlike the other selections it keeps the existing user-special ids and posts nothing on the
     * shared live data itself.
     */
    public void selectUserSpecialSort() {
        if (this.viewState.isUserSpecialSortActive()) {
            return;
        }
        this.viewState.setHistorySort(false);
        this.viewState.setLeagueSort(false);
        this.viewState.setUserSpecialSort(true);
        this.dataManager.getFilters().setLeagueSort(false);
        this.dataManager.getFilters().setHistorySort(false);
        this.dataManager.getFilters().setUserSpecialSort(true);
        loadSportTeams(this.dataManager.getFilters().sportType);
    }

    /**
     * Counterpart of selectTeamSort: with league sort disabled, loadSportTeams requests behaviour
     * with the TEAM type.
     */
    public void selectCompetitionSort() {
        if (this.viewState.isUserSpecialEnabled()) {
            return;
        }
        this.dataManager.getFilters().clearUserSpecialFilter();
        this.viewState.setLeagueSortEnabled(false);
        this.viewState.setUserSpecialEnabled(true);
        loadSportTeams(this.dataManager.getFilters().sportType);
    }

    /**
     * Resets the filters first so that resetSortState copies the reset values into the view state;
     * swapping the two calls would copy the old ones.
     */
    public void resetSort() {
        this.dataManager.getFilters().resetSort();
        this.viewState.resetSortState();
    }

    /**
     * Appends each response id to the user-special league list when sortTeamType is the LEAGUE
     * name, otherwise to the team list, then drops the whole user-special filter if no event of
     * the current sport type and betting phase satisfies it.
     */
    public void applyUserBehaviour(UserBehaviourResponse response) {
        if (response.getIds() == null) {
            return;
        }
        Iterator it = response.getIds().iterator();
        while (it.hasNext()) {
            // Integer.valueOf throws NumberFormatException for an id that is not a decimal
            // integer.
            String id = (String) it.next();
            if (Objects.equals(this.sortTeamType, CompetitionType.LEAGUE.name())) {
                this.dataManager.getFilters().getUserSpecialLeagueIdsList().add(Integer.valueOf(id));
            } else {
                this.dataManager.getFilters().getUserSpecialTeamIdsList().add(Integer.valueOf(id));
            }
        }
        ArrayList events = this.dataManager.getEventsList(this.dataManager.getFilters().sportType, this.dataManager.getFilters().bettingPhase);
        ArrayList leagueIdsList = this.dataManager.getFilters().getUserSpecialLeagueIdsList();
        ArrayList teamIdsList = this.dataManager.getFilters().getUserSpecialTeamIdsList();
        // Keep the filter only if at least one event matches it
        Iterator eventIterator = events.iterator();
        while (eventIterator.hasNext()) {
            Event event = (Event) eventIterator.next();
            // An empty list matches every event. Example: league ids [7] with no team ids keep the
            // filter as soon as one event has leagueId 7.
            boolean matchesLeague = leagueIdsList.isEmpty() || leagueIdsList.contains(Integer.valueOf(event.leagueId));
            boolean matchesTeam = teamIdsList.isEmpty() || teamIdsList.contains(event.homeTeamId) || teamIdsList.contains(event.awayTeamId);
            if (matchesLeague && matchesTeam) {
                return;
            }
        }
        // Reached only when no event matched, which includes an empty event list.
        this.dataManager.getFilters().clearUserSpecialFilter();
    }

    public void refreshCompetitions() {
        // Clearing empties the old list object for anyone still holding it, before the field
        // points at the new list.
        this.leagueIds.clear();
        this.leagueIds = filterCompetitionIds(this.dataManager.getSports(), this.dataManager.getFilters().getSportName(), this.dataManager.getFilters().getCountrySlug(), this.dataManager.getFilters().getLeagueSlug());
    }

    /**
     * Skips null or empty terms and terms already selected for the IDMAN section in
     * SelectionStateStore; results go to favouriteSignal.
     */
    public void searchEvents(String term) {
        if (term != null && !term.isEmpty() && !SelectionStateStore.INSTANCE.isSelected(term, HomepageSection.IDMAN)) {
            this.repository.getLiveEvents(term, this.favouriteSignal);
        }
    }

    public void clearEventSignal() {
        this.repository.getBetHistory(null);
    }

    /**
     * Goes through getRatiosSignal so the signal exists before the repository writes to it.
     */
    public void postRatios() {
        this.repository.getConfig((MutableLiveData) getRatiosSignal());
    }

    public void postEvents() {
        this.repository.getActiveCoupons(this.eventsSignal);
    }

    /**
     * Sets the manager's load state to 0, then passes the stored event-list version for the
     * current sport type and betting phase to checkEventListVersion, whose result arrives on
     * eventListSignal.
     */
    public void loadEventList() {
        if (this.dataManager.getFilters() == null) {
            return;
        }
        this.dataManager.setLoadState(0);
        this.repository.checkEventListVersion(this.dataManager.getEventListVersion(this.dataManager.getFilters().sportType, this.dataManager.getFilters().bettingPhase), this.eventListSignal);
    }

    public void loadFavourites() {
        this.repository.cancelCoupon("ALL", this.leftMenuSignal);
    }

    /**
     * Requests data for the filters' sport type; the result arrives on sportsSignal.
     */
    public void loadRatios() {
        this.repository.getCouponDetail(this.dataManager.getFilters().sportType, this.sportsSignal);
    }

    /**
     * A null or empty sport id returns at once and leaves sortTeamType unchanged.
     */
    public void loadSportTeams(String sportId) {
        if (sportId == null || sportId.isEmpty()) {
            return;
        }
        if (this.viewState.isLeagueSortEnabled()) {
            this.sortTeamType = CompetitionType.LEAGUE.name();
        } else {
            this.sortTeamType = CompetitionType.TEAM.name();
        }
        // Serve the cached behaviour when present, otherwise request it
        if (BehaviourCache.INSTANCE.getBehaviour(sportId, this.sortTeamType) != null) {
            this.teamSearchSignal.postValue(Resource.success(BehaviourCache.INSTANCE.getBehaviour(sportId, this.sortTeamType)));
        } else {
            this.repository.getEventsBetween(sportId, this.sortTeamType, this.teamSearchSignal);
        }
    }

    /**
     * Walks sport, then country, then league, matching slugs case-insensitively and collecting
     * competition ids. A null league takes every league id of each matching country; otherwise
     * only the first league with that slug in each matching country counts. The LinkedHashSet
     * keeps first-seen order and drops duplicate ids. Example: sport "football", country "england"
     * and league null collect every league id under each England entry of that sport; a null sport
     * name, country or tree yields an empty list.
     */
    public final List filterCompetitionIds(List top, String sportName, String country, String league) {
        if (sportName == null || country == null || top == null) return new ArrayList();

        Set<Object> ids = new LinkedHashSet();

        for (LeftMenuResponse sport : (List<LeftMenuResponse>) top) {
            if (sportName.equalsIgnoreCase(sport.getSlug()) && sport.getCompetitions() != null) {

                for (CompetitionCountryResponse competitionCountry : sport.getCompetitions()) {
                    if (!country.equalsIgnoreCase(competitionCountry.getSlug()) || competitionCountry.getCompetitions() == null) {
                        continue;
                    }

                    if (league == null) {
                        for (CompetitionLeagueResponse competitionLeague : competitionCountry.getCompetitions()) {
                            if (competitionLeague != null && competitionLeague.getId() != null) {
                                ids.add(competitionLeague.getId());
                            }
                        }
                    } else {
                        for (CompetitionLeagueResponse competitionLeague : competitionCountry.getCompetitions()) {
                            if (competitionLeague != null && competitionLeague.getSlug() != null &&
                                    league.equalsIgnoreCase(competitionLeague.getSlug())) {
                                if (competitionLeague.getId() != null) {
                                    ids.add(competitionLeague.getId());
                                }
                                // Stops at the first slug match in this country, even when that
                                // league has no id.
                                break;
                            }
                        }
                    }
                }
            }
        }

        return new ArrayList(ids);
    }

    /**
     * This getter and those below create their signal when it is still null, so observers can
     * subscribe before any load has run.
     */
    public MutableLiveData<Resource<Object>> getFavouritesSignal() {
        if (this.favouriteSignal == null) {
            this.favouriteSignal = new MutableLiveData();
        }
        return this.favouriteSignal;
    }

    /**
     * Comes from the CouponManager singleton, not from this view model's own signals.
     */
    public LiveData getUserBehaviourSignal() {
        return CouponManager.getInstance().getCouponChangedLiveData();
    }

    public LiveData getLeagueSignal() {
        if (this.leagueEventSignal == null) {
            this.leagueEventSignal = new MutableLiveData();
        }
        return this.leagueEventSignal;
    }

    public LiveData<Resource<Object>> getEventsSignal() {
        if (this.eventsSignal == null) {
            this.eventsSignal = new MutableLiveData();
        }
        return this.eventsSignal;
    }

    public LiveData<Resource<Object>> getEventListSignal() {
        if (this.eventListSignal == null) {
            this.eventListSignal = new MutableLiveData();
        }
        return this.eventListSignal;
    }

    public LiveData getFilterSignal() {
        if (this.filterVisible == null) {
            this.filterVisible = new MutableLiveData();
        }
        return this.filterVisible;
    }

    /**
     * Exposes mbc1Signal.
     */
    public LiveData getHistorySignal() {
        if (this.mbc1Signal == null) {
            this.mbc1Signal = new MutableLiveData();
        }
        return this.mbc1Signal;
    }

    public LiveData<Resource<Object>> getSportSignal() {
        if (this.sportsSignal == null) {
            this.sportsSignal = new MutableLiveData();
        }
        return this.sportsSignal;
    }

    /**
     * The callback is attached only when the field is created, so repeated calls to this getter do
     * not add it again.
     */
    public ObservableField<String> getSearchText() {
        if (this.searchText == null) {
            this.searchText = new ObservableField<>();
            addSearchTextCallback();
        }
        return this.searchText;
    }

    public MutableLiveData<Resource<Object>> getRatiosSignal() {
        if (this.ratiosSignal == null) {
            this.ratiosSignal = new MutableLiveData();
        }
        return this.ratiosSignal;
    }

    public LiveData<Resource<Object>> getTeamSearchSignal() {
        if (this.teamSearchSignal == null) {
            this.teamSearchSignal = new MutableLiveData();
        }
        return this.teamSearchSignal;
    }
}
