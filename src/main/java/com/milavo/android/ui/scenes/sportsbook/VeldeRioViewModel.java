/*
 * Drives the sportsbook list screen. Each toggle method flips a flag, copies it between
 * FilterState and the settings object held by the AppContextHolder singleton, and posts a status
 * Resource into that holder's state LiveData. Load methods pass a target LiveData to
 * SportsBookRemoteDataSource, which fills it. Lazy getters create most of the LiveData fields the
 * view observes. Search input is watched through a property callback that getSearchText registers
 * when it first creates searchText, so getSearchText has to run before clearSearch or hideFilters
 * write to searchText.
 */
package com.milavo.android.ui.scenes.sportsbook;

import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.milavo.android.R;
import com.milavo.android.models.EventListVersion;
import com.milavo.android.models.SportEventCount;
import com.milavo.android.network.responses.EventListResponse;
import com.milavo.android.network.responses.IntegerArrayResponse;
import com.milavo.android.network.responses.IxnozoBannerMainResponse;
import com.milavo.android.network.responses.PlayRatioResponse;
import com.milavo.android.network.responses.VeldeRioConfigResponse;

import lib.app.base.data.model.Resource;
import lib.app.base.data.source.sportsbook.SportsBookRemoteDataSource;
import lib.app.base.ui.scenes.sportsbook.FilterState;
import lib.app.base.util.ActivityNavigator;
import lib.app.base.util.helpers.Analytics2;
import lib.app.base.util.managers.BetslipManager;
import lib.app.base.util.managers.AppContextHolder;

import java.util.ArrayList;

/**
 * View model for the velderio list screen. Each filter toggle writes the new flag to both
 * FilterState and the shared settings in AppContextHolder. It then pushes status 2 into the shared
 * velderio state so that observers reload.
 */
public class VeldeRioViewModel extends ViewModel {
    /**
     * Receives every fetch call; each call is given the LiveData that should receive the result.
     */
    public final SportsBookRemoteDataSource repository;
    /**
     * Taken from AppContextHolder.getInstance(). The settings and the state LiveData reached
     * through it live outside this view model, so writes here outlive it.
     */
    public AppContextHolder veldeRioManager;
    public MutableLiveData<Resource<PlayRatioResponse>> playRatiosLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<ArrayList<SportEventCount>>> sportEventCountsLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<EventListResponse>> eventListLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<IntegerArrayResponse>> integerArrayLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<VeldeRioConfigResponse>> configLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<IxnozoBannerMainResponse>> bannerLiveData = new MutableLiveData<>();
    /**
     * Stays null until createFilterState runs. The constructor calls it only when the holder
     * reports isReady(); otherwise a caller must call it before any toggle or hideFilters.
     */
    public FilterState filterState;
    /**
     * Stays null until getFilterSheetVisible runs; enableFilterButton skips the update while it is
     * null.
     */
    public MutableLiveData<Boolean> filterSheetVisible;
    /**
     * Created by getFilterVisible or showFilterSheet; hideFilters calls setValue on it without a
     * null check, so one of those must have run first.
     */
    public MutableLiveData<Boolean> filterVisible;
    /**
     * Stays null until getSearchClearedEvent runs; signalSearchCleared emits nothing while it is
     * null.
     */
    public MutableLiveData<Boolean> searchClearedEvent;
    /**
     * Created only by getSearchText, which also attaches the search callback.
     */
    public ObservableField<String> searchText;

    public VeldeRioViewModel(SportsBookRemoteDataSource veldeRioRepository){
        eventListLiveData = new MutableLiveData<>();

        this.repository = veldeRioRepository;

        veldeRioManager = AppContextHolder.getInstance();

        // filterState is built only from a holder that is ready; FilterState receives the holder
        // itself.
        if(veldeRioManager.isReady()){
            createFilterState();
        }
    }

    public void clearSearch(){
        searchText.set("");
    }

    /**
     * FilterState is flipped first and the settings copy reads the new value back from it, so the
     * two always agree after the call. The state is exposed as LiveData, so it is cast to
     * MutableLiveData to post status 2; setValue must run on the main thread.
     */
    public void toggleChat(){
        filterState.setChat(!filterState.isChat());

        getManager(this).getVeldeRioSettings().setChat(filterState.isChat());
        ((MutableLiveData) veldeRioManager.getVeldeRioState()).setValue(Resource.ofStatus(2));
    }

    /**
     * Setting the text to "" fires the search callback, which stores an empty key, posts status 2
     * and marks search inactive. The filter panel stays visible when the sort mode is 2.
     */
    public void hideFilters(){
        filterVisible.setValue(false);
        searchText.set("");

        if(getFilterState().getSortMode() != 2) {
            filterState.setFilterVisibility(View.GONE);
        }
    }

    /**
     * Does nothing unless FilterState allows the button. When allowed, it enables the button,
     * calls refresh on the holder, then shows the sheet if its LiveData exists.
     */
    public void enableFilterButton(){
        if(filterState.canShowFilterButton()) {
            filterState.setFilterButtonState(true);
            veldeRioManager.refresh();

            if(filterSheetVisible != null) {
                filterSheetVisible.setValue(true);
            }
        }
    }

    /**
     * The analytics label depends on the new value: the first label when the flag turned on, the
     * label with the suffix when it turned off.
     */
    public void toggleMbc1(){
        filterState.setMbc1(!filterState.isMbc1());

        getManager(this).getVeldeRioSettings().setMbc1(filterState.isMbc1());
        ((MutableLiveData) veldeRioManager.getVeldeRioState()).setValue(Resource.ofStatus(2));

        if(filterState.isMbc1()) {
            Analytics2.INSTANCE.logEvent("footer", "menu", "MMS 1");
        }else{
            Analytics2.INSTANCE.logEvent("footer", "menu", "MMS 1/ Tekrar");
        }
    }

    public void signalSearchCleared(){
        if(searchClearedEvent != null) {
            searchClearedEvent.setValue(true);
        }
    }

    /**
     * Unlike the other toggles, the settings object is the source here: it is flipped first and
     * FilterState copies from it. Turning on starts a play ratio fetch into playRatiosLiveData.
     * Turning off posts status 5 instead and fetches nothing.
     */
    public void toggleShowRatios(){
        getManager(this).getVeldeRioSettings().setShowRatios(!getManager(this).getVeldeRioSettings().isShowRatios());

        filterState.setShowRatios(getManager(this).getVeldeRioSettings().isShowRatios());

        if(getManager(this).getVeldeRioSettings().isShowRatios()){
            loadPlayRatios();
            Analytics2.INSTANCE.logEvent("footer", "menu", "Değişen Oranlar");
        }else{
            ((MutableLiveData) getVeldeRioState()).setValue(Resource.ofStatus(5));
            Analytics2.INSTANCE.logEvent("footer", "menu", "Değişen Oranlar/Tekrar");
        }
    }

    /**
     * Static accessors that the anonymous search callback uses with VeldeRioViewModel.this to
     * reach the holder and filter state.
     */
    public static AppContextHolder getManager(VeldeRioViewModel viewModel){
        return viewModel.veldeRioManager;
    }
    public static FilterState getFilterStateOf(VeldeRioViewModel viewModel){
        return viewModel.filterState;
    }
    /**
     * Creates filterVisible if needed so setValue has a target, then marks the filter panel
     * VISIBLE.
     */
    public void showFilterSheet(){
        if(filterVisible == null){
            filterVisible = new MutableLiveData<>();
        }
        filterVisible.setValue(true);
        filterState.setFilterVisibility(View.VISIBLE);
    }

    /**
     * The screen title is updated before status 2 is posted, so observers that reload see the new
     * sort title already set.
     */
    public void toggleLeagueSort(){
        filterState.setLeagueSort(!filterState.isLeagueSort());

        getManager(this).getVeldeRioSettings().setLeagueSort(filterState.isLeagueSort());
        updateSortTitle();
        ((MutableLiveData) veldeRioManager.getVeldeRioState()).setValue(Resource.ofStatus(2));

        if(filterState.isLeagueSort()) {
            Analytics2.INSTANCE.logEvent("footer", "menu", "Tarihe göre Sırala");
        }else{
            Analytics2.INSTANCE.logEvent("footer", "menu", "Tarihe göre Sırala/Tekrar");
        }
    }

    public void toggleTopEvent(){
        filterState.setTopEvent(!filterState.isTopEvent());

        getManager(this).getVeldeRioSettings().setTopEvent(filterState.isTopEvent());
        ((MutableLiveData) veldeRioManager.getVeldeRioState()).setValue(Resource.ofStatus(2));

        if(filterState.isTopEvent()) {
            Analytics2.INSTANCE.logEvent("footer", "menu", "Yüksek Emsaller");
        }else{
            Analytics2.INSTANCE.logEvent("footer", "menu", "Yüksek Emsaller/ Tekrar");
        }
    }

    /**
     * Chooses between the league-order and date-order title resources from the current league sort
     * flag.
     */
    public void updateSortTitle(){
        if(filterState.isLeagueSort()){
            ActivityNavigator.setTitle(ActivityNavigator.getString(R.string.date_league_filter_sheet_league_ordering_title));
        }else{
            ActivityNavigator.setTitle(ActivityNavigator.getString(R.string.date_league_filter_sheet_date_ordering_title));
        }
    }

    public MutableLiveData<Resource<IxnozoBannerMainResponse>> getBannerLiveData() {
        if(bannerLiveData == null){
            bannerLiveData = new MutableLiveData<>();
        }
        return bannerLiveData;
    }

    /**
     * Passes the field directly rather than through getBannerLiveData, so the fetch targets the
     * instance created by the field initializer.
     */
    public void loadBanner(String sportType){
        repository.fetchBanner(sportType, bannerLiveData);
    }
    /**
     * Passes null as the target, so no LiveData in this view model receives this result.
     */
    public void loadInitialData(){
        repository.fetchInitialData(null);
    }

    public void loadConfig(){

        repository.fetchConfig(getConfigLiveData());

    }

    public void loadSportEventCounts(){
        repository.fetchSportEventCounts(sportEventCountsLiveData);
    }

    /**
     * Returns without fetching when the holder has no settings yet. The holder's betting phase is
     * set to 0 before the list version is looked up from the settings' sport type and betting
     * phase. The result lands in eventListLiveData.
     */
    public void loadEventList(){
        if(veldeRioManager.getVeldeRioSettings() == null){
            return;
        }

        veldeRioManager.setBettingPhase(0);

        EventListVersion listVersion = veldeRioManager.getEventListVersion(veldeRioManager.getVeldeRioSettings().getSportType(), veldeRioManager.getVeldeRioSettings().getBettingPhase());
        repository.fetchEventList(listVersion, eventListLiveData);
    }

    /**
     * Ensures the target exists, then fetches for the sport type currently stored in the settings.
     */
    public void loadIntegerArray(){
        if(integerArrayLiveData == null) {
            integerArrayLiveData = new MutableLiveData<>();
        }

        repository.fetchIntegerArray(veldeRioManager.getVeldeRioSettings().getSportType(), integerArrayLiveData);
    }

    /**
     * Called by toggleShowRatios when ratios are turned on; uses the settings' current sport type.
     */
    public void loadPlayRatios(){
        repository.fetchPlayRatios(veldeRioManager.getVeldeRioSettings().getSportType(), playRatiosLiveData);
    }

    /**
     * Comes from the BetslipManager singleton, not from this view model's own state.
     */
    public LiveData<Boolean> getSettingsState() {
        return BetslipManager.getInstance().getStateLiveData();
    }

    public LiveData<Boolean> getFilterSheetVisible() {
        if(filterSheetVisible == null){
            filterSheetVisible = new MutableLiveData<>();
        }
        return filterSheetVisible;
    }

    public LiveData<Resource<ArrayList<SportEventCount>>> getSportEventCountsLiveData() {
        if(sportEventCountsLiveData == null){
            sportEventCountsLiveData = new MutableLiveData<>();
        }
        return sportEventCountsLiveData;
    }

    public LiveData<Resource<EventListResponse>> getEventListLiveData() {
        if(eventListLiveData == null){
            eventListLiveData = new MutableLiveData<>();
        }
        return eventListLiveData;
    }

    public LiveData<Resource<IntegerArrayResponse>> getIntegerArrayLiveData() {
        if(integerArrayLiveData == null){
            integerArrayLiveData = new MutableLiveData<>();
        }
        return integerArrayLiveData;
    }

    public LiveData<Boolean> getFilterVisible() {
        if(filterVisible == null){
            filterVisible = new MutableLiveData<>();
        }
        return filterVisible;
    }

    public LiveData<Boolean> getSearchClearedEvent() {
        if(searchClearedEvent == null){
            searchClearedEvent = new MutableLiveData<>();
        }
        return searchClearedEvent;
    }

    public LiveData<Resource<PlayRatioResponse>> getPlayRatiosLiveData() {
        if(playRatiosLiveData == null){
            playRatiosLiveData = new MutableLiveData<>();
        }
        return playRatiosLiveData;
    }

    /**
     * The change callback is attached only in the branch that creates the field, so it is
     * registered exactly once per field instance.
     */
    public ObservableField<String> getSearchText() {
        if(searchText == null){
            searchText = new ObservableField<>();
            observeSearchText();
        }
        return searchText;
    }

    /**
     * Requires searchText to be non-null; getSearchText calls it right after creating the field.
     */
    public final void observeSearchText(){
        searchText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The field must hold a non-null string whenever it changes, because get() is
                // dereferenced directly.
                String searchKey = ((ObservableField) sender).get().toString();

                // search only from three characters on, or when the field was cleared
                if(searchKey.length() >= 3 || searchKey.equals("")) {
                    // Example: "ab" is ignored; "abc" stores the key, posts status 2 and sets
                    // search active; "" stores the empty key, posts status 2 and sets search
                    // inactive.
                    getManager(VeldeRioViewModel.this).getVeldeRioSettings().setSearchKey(searchKey);
                    ((MutableLiveData) getManager(VeldeRioViewModel.this).getVeldeRioState()).setValue(Resource.ofStatus(2));
                    getFilterStateOf(VeldeRioViewModel.this).setSearchActive(!searchKey.isEmpty());
                }
            }
        });
    }

    /**
     * Builds a new FilterState from the holder, replacing any earlier instance held here.
     */
    public void createFilterState(){
        filterState = new FilterState(veldeRioManager);
    }

    public MutableLiveData<Resource<VeldeRioConfigResponse>> getConfigLiveData() {
        if(configLiveData == null){
            configLiveData = new MutableLiveData<>();
        }
        return configLiveData;
    }

    public FilterState getFilterState() {
        return filterState;
    }

    /**
     * Returns the holder's shared state. The toggles and the search callback post statuses 2 and 5
     * into it.
     */
    public LiveData<Resource<Integer>>getVeldeRioState(){
        return veldeRioManager.getVeldeRioState();
    }
}
