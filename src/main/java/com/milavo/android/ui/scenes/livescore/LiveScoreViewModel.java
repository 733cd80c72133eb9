/*
 * Fetches live-score data through LiveScoreRepository and exposes each result as a lazily created
 * LiveData holder that the repository fills. The selected sport, live or date mode and date all
 * come from Preferences. Each load first posts a loading Resource, then hands the target
 * MutableLiveData to the repository. When the selected sport is "Favoritlər", one fetch per known
 * sport is started instead, so sport info must already be loaded. Helper methods read the latest
 * values back to list matches, tournaments and sports.
 */
package com.milavo.android.ui.scenes.livescore;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.milavo.android.models.statistic.SportInfo;
import com.milavo.android.models.statistic.StatisticMatch;
import com.milavo.android.models.statistic.StatisticTournament;
import com.milavo.android.network.requests.LiveScoreOldMatchesRequest;
import com.milavo.android.network.responses.LiveScoreMatchesResponse;
import com.milavo.android.network.responses.LiveScoreSportInfo;

import app.common.core.data.resource.Resource;
import app.common.core.data.repository.livescore.LiveScoreRepository;
import app.common.core.ui.state.livescore.Preferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class LiveScoreViewModel extends ViewModel {

    /**
     * Read directly by the load and helper methods, so it must be set, for example through
     * getPreferences(), before any of them run.
     */
    public Preferences preferences;
    public final LiveScoreRepository repository;
    public MutableLiveData<Resource<LiveScoreSportInfo>> sportInfo;
    public MutableLiveData<Resource<LiveScoreMatchesResponse>> liveMatches;
    public MutableLiveData<Resource<LiveScoreMatchesResponse>> oldMatches;
    public MutableLiveData<Resource<LiveScoreMatchesResponse>> allMatches;
    public MutableLiveData<Boolean> refreshing;

    /**
     * Reset to 0 by loadMatchesForSports; incrementRequestCount is the only other place in this
     * class that changes it.
     */
    public int requestCount = 0;

    public LiveScoreViewModel(LiveScoreRepository repository) {
        this.repository = repository;
    }

    public LiveData<Resource<LiveScoreMatchesResponse>> getAllMatchesLiveData() {
        if (allMatches == null) {
            allMatches = new MutableLiveData<>();
        }
        return allMatches;
    }

    public int getRequestCount() {
        return requestCount;
    }

    public LiveData<Boolean> getRefreshingLiveData() {
        if (refreshing == null) {
            refreshing = new MutableLiveData<>();
        }
        return refreshing;
    }

    /**
     * Chooses one of three fetch paths: all sports for "Favoritlər", live matches in live mode, or
     * else matches for the preferences date. Each path posts a loading Resource before its fetch,
     * so observers see the loading state before any result.
     */
    public void loadMatches() {
        // The favourites tab collects the matches of every sport
        if (preferences.getSelectedSport().equals("Favoritlər")) {
            loadMatchesForSports();
        } else if (preferences.isLiveMode()) {
            ((MutableLiveData<Resource<LiveScoreMatchesResponse>>) getLiveMatchesLiveData()).setValue(Resource.loading(null));
            repository.fetchLiveMatches(preferences.getSelectedSport(), (MutableLiveData<Resource<LiveScoreMatchesResponse>>) getLiveMatchesLiveData());
        } else {
            ((MutableLiveData<Resource<LiveScoreMatchesResponse>>) getOldMatchesLiveData()).setValue(Resource.loading(null));
            repository.fetchOldMatches(new LiveScoreOldMatchesRequest(preferences.getDate()), preferences.getSelectedSport(), (MutableLiveData<Resource<LiveScoreMatchesResponse>>) getOldMatchesLiveData());
        }
    }

    /**
     * Reads whichever holder fits the current mode. Returns null while that holder has no Resource
     * yet or its data is null, for example right after loadMatches posts loading(null).
     */
    public ArrayList<StatisticMatch> getCurrentMatches() {
        if (preferences.isLiveMode()) {
            if (getLiveMatchesLiveData().getValue() != null && getLiveMatchesLiveData().getValue().data != null) {
                return getLiveMatchesLiveData().getValue().data.getData();
            }
        } else {
            if (getOldMatchesLiveData().getValue() != null && getOldMatchesLiveData().getValue().data != null) {
                return getOldMatchesLiveData().getValue().data.getData();
            }
        }
        return null;
    }

    public LiveData<Resource<LiveScoreMatchesResponse>> getLiveMatchesLiveData() {
        if (liveMatches == null) {
            liveMatches = new MutableLiveData<>();
        }
        return liveMatches;
    }

    public LiveData<Resource<LiveScoreMatchesResponse>> getOldMatchesLiveData() {
        if (oldMatches == null) {
            oldMatches = new MutableLiveData<>();
        }
        return oldMatches;
    }

    /**
     * Placeholder for matches without a tournament: id -1, priority 9999, sport taken from
     * preferences. Each call returns a new object.
     */
    public final StatisticTournament createDefaultTournament() {
        StatisticTournament defaultTournament = new StatisticTournament();

        defaultTournament.id = -1;
        defaultTournament.priority = 9999;
        defaultTournament.name = "Digər";
        defaultTournament.sportType = preferences.getSelectedSport();

        return defaultTournament;
    }

    /**
     * Posts loading, then lets the repository fill sportInfo; loadMatchesForSports reads the list
     * delivered here.
     */
    public void loadSportInfo() {
        ((MutableLiveData<Resource<LiveScoreSportInfo>>) getSportInfoLiveData()).setValue(Resource.loading(null));
        repository.fetchSportInfo((MutableLiveData<Resource<LiveScoreSportInfo>>) getSportInfoLiveData());
    }

    public ArrayList<SportInfo> getSportInfoList() {
        if (getSportInfoLiveData().getValue() != null && getSportInfoLiveData().getValue().data != null) {
            return getSportInfoLiveData().getValue().data.getData();
        } else {
            return null;
        }
    }

    public LiveData<Resource<LiveScoreSportInfo>> getSportInfoLiveData() {
        if (sportInfo == null) {
            sportInfo = new MutableLiveData<>();
        }
        return sportInfo;
    }

    public Preferences getPreferences() {
        if (preferences == null) {
            preferences = new Preferences();
        }
        return preferences;
    }

    /**
     * Returns null while there are no current matches. A match without a tournament is given a
     * default one in place, changing the match object itself. Distinctness relies on
     * StatisticTournament's equals and hashCode, because every default added is a separate new
     * instance.
     */
    public Set<StatisticTournament> getTournaments() {
        if (getCurrentMatches() != null) {
            Set<StatisticTournament> uniqueValues = new HashSet<>();

            for (StatisticMatch match : getCurrentMatches()) {
               if (match.tournament != null) {
                   uniqueValues.add(match.tournament);
               } else {
                   match.tournament = createDefaultTournament();
                   uniqueValues.add(createDefaultTournament());
               }
            }

            return uniqueValues;
        }
        return null;
    }

    public void incrementRequestCount() {
        requestCount++;
    }

    /**
     * Writes only when the Resource, its data and the list inside are all non-null; otherwise
     * nothing is saved.
     */
    public void saveSportInfo() {
        if (getSportInfoLiveData().getValue() != null && getSportInfoLiveData().getValue().data != null && getSportInfoLiveData().getValue().data.getData() != null) {
            preferences.saveSportInfoList(getSportInfoLiveData().getValue().data.getData());
        }
    }

    /**
     * Returns without posting anything while sport info has not arrived, so loadSportInfo must
     * have delivered data first. Otherwise it posts loading once for all sports and resets
     * requestCount, so counting through incrementRequestCount restarts at 0 for this round.
     */
    public final void loadMatchesForSports() {
        if (getSportInfoLiveData().getValue() == null || getSportInfoLiveData().getValue().data == null) {
            return;
        }
        ((MutableLiveData<Resource<LiveScoreMatchesResponse>>) getAllMatchesLiveData()).setValue(Resource.loading(null));
        requestCount = 0;

        // One request per sport, all delivered into the same LiveData
        for (SportInfo item: getSportInfoLiveData().getValue().data.getData()) {
            if (preferences.isLiveMode()) {
                repository.fetchLiveMatches(item.sportType, (MutableLiveData<Resource<LiveScoreMatchesResponse>>) getAllMatchesLiveData());
            } else {
                repository.fetchOldMatches(new LiveScoreOldMatchesRequest(preferences.getDate()), item.sportType, (MutableLiveData<Resource<LiveScoreMatchesResponse>>) getAllMatchesLiveData());
            }
        }
    }
}
