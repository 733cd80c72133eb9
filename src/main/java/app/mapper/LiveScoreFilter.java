package app.mapper;

import androidx.lifecycle.MutableLiveData;

import app.util.ScoreFormatter;

import com.milavo.android.models.statistic.StatisticMatch;
import com.milavo.android.models.statistic.StatisticTournament;

import java.util.Locale;

/**
 * What one live score page lets through: only live matches, matches whose teams hold the search
 * text, the chosen league (null for all); sortByStatus groups the page by status instead of by league.
 */
public class LiveScoreFilter {
    private boolean liveOnly;
    private boolean sortByStatus;
    private boolean changed;
    private boolean selection;
    private String searchText = "";
    private final MutableLiveData<StatisticTournament> selectedLeague = new MutableLiveData<>();

    public boolean accepts(StatisticMatch match) {
        if (liveOnly && !ScoreFormatter.isLive(match.getScore().getNonNullStatus())) return false;
        StatisticTournament league = selectedLeague.getValue();
        if (league != null && (match.tournament == null || match.tournament.id != league.id)) return false;
        if (searchText.isEmpty()) return true;
        String text = searchText.toLowerCase(Locale.ROOT);
        return (match.homeTeam != null && match.homeTeam.name.toLowerCase(Locale.ROOT).contains(text))
                || (match.awayTeam != null && match.awayTeam.name.toLowerCase(Locale.ROOT).contains(text));
    }

    public void reset() {
        liveOnly = false;
        sortByStatus = false;
        changed = false;
        selection = false;
        searchText = "";
        selectedLeague.setValue(null);
    }

    public boolean isLiveOnly() { return liveOnly; }

    public void setLiveOnly(boolean liveOnly) { this.liveOnly = liveOnly; }

    public boolean isSortByStatus() { return sortByStatus; }

    public void setSortByStatus(Boolean sortByStatus) { this.sortByStatus = Boolean.TRUE.equals(sortByStatus); }

    public boolean isChanged() { return changed; }

    public void setChanged(boolean changed) { this.changed = changed; }

    public boolean getSelection() { return selection; }

    public void setSelection(boolean selection) { this.selection = selection; }

    public void setSearchText(String searchText) { this.searchText = searchText == null ? "" : searchText.trim(); }

    /** The chosen league, which the league sheet sets; null lets every league through. */
    public MutableLiveData<StatisticTournament> getSelectedLeague() { return selectedLeague; }
}
