/*
 * Holds the state of a match detail screen. The repository fills statisticsResult with statistics
 * for a match id and sport type, and selectedMatch carries whichever match was last picked.
 * MatchDataHolder combines a stored match with a state read from the LiveScoreManager singleton
 * for the current id. Call setMatchId and updateMatch before refresh, because refresh needs both
 * the id and the stored match's sport type.
 */
package com.milavo.android.ui.scenes.livescore.details;

import com.milavo.android.models.statistic.StatisticMatch;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.shared.core.data.resource.Resource;
import app.shared.core.data.repository.livescore.LiveScoreRepository;
import app.shared.core.ui.state.livescore.details.MatchDataHolder;
import app.shared.core.util.livescore.LiveScoreManager;

import java.util.Objects;

public final class LiveScoreDetailViewModel extends ViewModel {
    public final LiveScoreRepository repository;
    public final MatchDataHolder matchData;
    public final MutableLiveData<Resource<StatisticMatch>> statisticsResult;
    public final MutableLiveData<StatisticMatch> selectedMatch;

    public Integer matchId;

    public LiveScoreDetailViewModel(LiveScoreRepository repository) {
        this.repository = repository;
        this.matchData = new MatchDataHolder();
        this.statisticsResult = new MutableLiveData<>();
        this.selectedMatch = new MutableLiveData<>();
    }

    public final void loadStatistics(Integer matchId, String sportType) {
        // If either argument is null, no request is made and statisticsResult keeps its previous
        // value.
        if (matchId == null || sportType == null) return;
        this.repository.getStatistics(matchId, sportType, this.statisticsResult);
    }


    public final MutableLiveData<Resource<StatisticMatch>> getStatisticsResult() {
        return statisticsResult;
    }

    public final MutableLiveData<StatisticMatch> getSelectedMatch() {
        return selectedMatch;
    }

    public final MatchDataHolder getMatchData() {
        return matchData;
    }

    public final void setMatchId(Integer matchId) {
        this.matchId = matchId;
        // The field is assigned before requireNonNull runs, so a null id still overwrites matchId
        // and then throws NullPointerException.
        this.matchData.setState(LiveScoreManager.getInstance().getState(Objects.requireNonNull(matchId)));
    }

    public final void refresh() {
        // Unboxing throws NullPointerException if setMatchId was never called with a value.
        int id = this.matchId;
        StatisticMatch match = this.matchData.getMatch();
        // This throws if updateMatch has not stored a match, or if that match's sportType is null.
        // The state is then read back so the holder reflects the result of toggle.
        LiveScoreManager.getInstance().toggle(id, Objects.requireNonNull(match == null ? null : match.sportType));
        this.matchData.setState(LiveScoreManager.getInstance().getState(Objects.requireNonNull(this.matchId)));
    }

    public final void updateMatch(StatisticMatch statisticMatch) {
        this.matchData.setMatch(statisticMatch);
    }

    public final void selectMatch(StatisticMatch match) {
        selectedMatch.setValue(match);
    }
}
