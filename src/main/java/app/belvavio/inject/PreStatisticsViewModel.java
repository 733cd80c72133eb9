/*
 * Turns one of three Resource-wrapped responses (head-to-head, recent performance, standings) into
 * list rows for a single shared adapter, chosen by tab label or by a click on a standings control.
 * Each loader writes its rows to the adapter, shows or clears the empty state, and on success
 * posts a tab index to selectedTab: 0 for standings, 1 for head-to-head and 2 for performance. The
 * loaders use the emptyState and rowAdapter fields directly, so getEmptyState and getRowAdapter
 * must be called first. The data holders standingsData, performanceData and headToHeadData are
 * never created here and must be assigned before any loader runs.
 */
package app.belvavio.inject;

import app.ui.listeners.RowClickListener;

import app.list.MRecycleAdapter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.milavo.android.models.Standings;
import com.milavo.android.models.TournamentStandings;
import com.milavo.android.models.statistic.StatisticMatch;
import com.milavo.domain.util.Resource;
import com.milavo.android.network.responses.HeadToHeadResponse;
import com.milavo.android.network.responses.PerformanceResponse;
import com.milavo.android.network.responses.StandingResponse;
import com.milavo.android.ui.views.bottomsheets.standingtable.StandingTableBottomSheetDialogFragment;
import com.milavo.android.ui.views.list.models.HeadToHeadGraphRow;
import com.milavo.android.ui.views.list.models.HeadToHeadRow;
import com.milavo.android.ui.views.list.models.PerformanceRow;
import com.milavo.android.ui.views.list.models.PerformanceTitleRow;
import com.milavo.android.utils.helpers.StandingsRowBuilder;
import com.milavo.presentation.base.BaseViewModel;

import app.livescore.LiveScoreService;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.resources3.ResourceIds;

/** ViewModel holding head-to-head, performance and standings rows for the statistics screen. */
@HiltViewModel
public class PreStatisticsViewModel extends BaseViewModel {

    public final LiveScoreService repository;

    // Lazily created in the getters below
    public EmptyStateViewState emptyState;
    /**
     * Holds a Resource wrapping the match being shown; its home and away team ids orient the
     * head-to-head counts and the performance sections.
     */
    public MutableLiveData matchData;

    // Adapters and filter config
    public MRecycleAdapter rowAdapter;
    public MRecycleAdapter filterTabs;
    public String sport = "SOCCER";
    public String standingFilter = "OVERALL";
    /**
     * Position in the response's tournament standings list, picked in the bottom sheet and passed
     * to the row builder.
     */
    public int selectedStandingIndex;

    public MutableLiveData selectedTab;
    /**
     * These three holders are read with getValue() without a null check on the holder itself,
     * unlike matchData, which has a lazy getter.
     */
    public MutableLiveData standingsData;
    public MutableLiveData performanceData;
    public MutableLiveData headToHeadData;

    /**
     * Dispatches on the clicked view's id: the table-select control opens a picker of tournament
     * names, and the three tab ids set the home/away/overall filter before rebuilding the
     * standings.
     */
    public final RowClickListener tabClickListener = (view, item, position) -> {
        int id = view.getId();
        if (id == ResourceIds.standingTableSelect) {
                ArrayList<String> names = new ArrayList<>();
                // Names are added in response order, so the index the sheet returns is a position
                // in that same tournament list.
                for(TournamentStandings tr :((StandingResponse) ((Resource)standingsData.getValue()).getData()).getTournamentStandings()){
                    names.add(tr.getName());
                }
            StandingTableBottomSheetDialogFragment sheet = new StandingTableBottomSheetDialogFragment();
            // The callback stores the picked index and rebuilds the rows; it returns null because
            // the callback type must return a value.
            sheet.show(names, selectedStandingIndex, index -> {
                selectedStandingIndex = index;
                loadStandings();
                return null;
            });
        } else if (id == ResourceIds.standingOverallTab) {
            standingFilter = "OVERALL";
            loadStandings();
        } else if (id == ResourceIds.standingHomeTab) {
            standingFilter = "HOME";
            loadStandings();
        } else if (id == ResourceIds.standingAwayTab) {
            standingFilter = "AWAY";
            loadStandings();
        }
    };

    @Inject

    public PreStatisticsViewModel(LiveScoreService liveScoreService) {
        repository = liveScoreService;
    }

    /**
     * The lazy getters create their object on first access and return that same instance
     * afterwards.
     */
    public EmptyStateViewState getEmptyState() {
        if (emptyState == null) {
            emptyState = new EmptyStateViewState();
        }
        return emptyState;
    }

    public LiveData getMatchData() {
        if (matchData == null) {
            matchData = new MutableLiveData();
        }
        return matchData;
    }

    public MRecycleAdapter getFilterTabs() {
        if (filterTabs == null) {
            filterTabs = new MRecycleAdapter();
        }
        return filterTabs;
    }

    public MutableLiveData getSelectedTab() {
        if (selectedTab == null) {
            selectedTab=new MutableLiveData();
        }
        return selectedTab;
    }

    public MRecycleAdapter getRowAdapter() {
        if (rowAdapter == null) {
            // The click listener is handed to the adapter, so clicks on row views reach
            // tabClickListener.
            rowAdapter = new MRecycleAdapter(tabClickListener);
        }
        return rowAdapter;
    }

    // ── Public API ────────────────────────────────────────────────────────────

    public void onTabSelected(String tab) {
        // Rows are cleared before dispatch, so a label that matches no case leaves an empty list
        // and loads nothing.
        rowAdapter.clearList();
        switch (tab) {
            // Labels must match the displayed tab texts exactly.
            case "Aralarındakı Matçlar":
                loadHeadToHead();
                break;
            case "Sonuncu Matçlar":
                loadPerformance();
                break;
            case "Xal Cədvəli":
                loadStandings();
                break;
        }

    }
    // ── HEAD-TO-HEAD ──────────────────────────────────────────────────────────

    public final void loadHeadToHead() {
        ArrayList rows = new ArrayList<>();

        if (hasHeadToHeadData()) {
            ArrayList<StatisticMatch> matches = ((HeadToHeadResponse) ((Resource) headToHeadData.getValue()).getData()).getData();
            // Sorts the response's own list in place, newest first, because m2 is compared before
            // m1.
            Collections.sort(matches, (m1, m2) -> Long.compare(m2.date, m1.date));

            int homeWins = 0, awayWins = 0, draws = 0;
            for (StatisticMatch match : matches) {
                // Scores default to 0–0, so when no match is loaded every meeting counts as a
                // draw.
                int hs = 0, as = 0;
                if (getMatchData().getValue() != null && ((StatisticMatch) ((Resource) getMatchData().getValue()).getData()) != null) {
                    hs = getTeamScore(match, ((StatisticMatch) ((Resource) getMatchData().getValue()).getData()).homeTeam.id);
                    as = getTeamScore(match, ((StatisticMatch) ((Resource) getMatchData().getValue()).getData()).awayTeam.id);
                }
                // Example: if the shown home team scored 2 and the away team 1 in a meeting,
                // homeWins goes up by one, whichever side each team played on in that meeting.
                if (hs > as) homeWins++; else if (as > hs) awayWins++; else draws++;
                rows.add(new HeadToHeadRow(match, false));
            }

            // The graph labels come from the newest meeting, so when that meeting had the shown
            // away team at home the counts are swapped to sit beside the right names; with shown
            // match A v B and newest meeting B v A, the labels read B, A with counts awayWins,
            // homeWins.
            boolean swapped = getMatchData().getValue() != null
                    && ((StatisticMatch) ((Resource) getMatchData().getValue()).getData()) != null
                    && matches.get(0).homeTeam.id == ((StatisticMatch) ((Resource) getMatchData().getValue()).getData()).awayTeam.id;
            // Inserted at position 0 so the summary graph comes before the match rows;
            // hasHeadToHeadData guarantees that matches.get(0) exists.
            rows.add(0, new HeadToHeadGraphRow(
                    matches.get(0).homeTeam.name,
                    matches.get(0).awayTeam.name,
                    swapped ? awayWins : homeWins, swapped ? homeWins : awayWins, draws));
        }

        if (rows.size() == 0) {
            emptyState.show("", "Karşılaşma bilgisi bulunamadı.");
        } else {
            ((MutableLiveData<Integer>) getSelectedTab()).setValue(1);
            emptyState.clear();
        }

        rowAdapter.setList(rows);
    }

    // ── PERFORMANCE ───────────────────────────────────────────────────────────

    public final void loadPerformance() {
        // Returns before touching the adapter or the empty state when no match is loaded;
        // onTabSelected has already cleared the rows by then.
        if (getMatchData().getValue() == null || ((StatisticMatch) ((Resource) getMatchData().getValue()).getData()) == null) return;

        ArrayList rows = new ArrayList<>();
        ArrayList<StatisticMatch> homePerf = null;
        ArrayList<StatisticMatch> awayPerf = null;

        // Only non-null, non-empty lists are kept, so a team with no recent matches gets no
        // section, not even its title row.
        if (performanceData.getValue() != null && ((PerformanceResponse) ((Resource) performanceData.getValue()).getData()) != null) {
            if (((PerformanceResponse) ((Resource) performanceData.getValue()).getData()).homePerformances != null
                    && ((PerformanceResponse) ((Resource) performanceData.getValue()).getData()).homePerformances.size() > 0) {
                homePerf = ((PerformanceResponse) ((Resource) performanceData.getValue()).getData()).homePerformances;
            }
            if (((PerformanceResponse) ((Resource) performanceData.getValue()).getData()).awayPerformances != null
                    && ((PerformanceResponse) ((Resource) performanceData.getValue()).getData()).awayPerformances.size() > 0) {
                awayPerf =  ((PerformanceResponse) ((Resource) performanceData.getValue()).getData()).awayPerformances;
            }
        }

        if (homePerf != null && homePerf.size() > 0) {
            int id = ((StatisticMatch) ((Resource) getMatchData().getValue()).getData()).homeTeam.id;
            String name = ((StatisticMatch) ((Resource) getMatchData().getValue()).getData()).homeTeam.name;
            // Each section is a title row with the team's name followed by one row per match,
            // tagged with that team's id.
            rows.add(new PerformanceTitleRow(name));
            for (StatisticMatch match : homePerf) rows.add(new PerformanceRow(match, id));
        }

        if (awayPerf != null && awayPerf.size() > 0) {
            int id = ((StatisticMatch) ((Resource) getMatchData().getValue()).getData()).awayTeam.id;
            String name = ((StatisticMatch) ((Resource) getMatchData().getValue()).getData()).awayTeam.name;
            rows.add(new PerformanceTitleRow(name));
            for (StatisticMatch match : awayPerf) rows.add(new PerformanceRow(match, id));
        }

        if (rows.size() == 0) {
            emptyState.show("", "Karşılaşma bilgisi bulunamadı.");
        } else {
            ((MutableLiveData<Integer>) getSelectedTab()).setValue(2);
            emptyState.clear();
        }

        rowAdapter.setList(rows);
    }

    // ── STANDINGS ─────────────────────────────────────────────────────────────

    public final void loadStandings() {
        ArrayList rows = new ArrayList<>();

        if (hasStandings()) {
            // The builder reads both LiveData holders itself and uses the selected tournament
            // index, the home/away/overall filter and the sport string.
            rows = new StandingsRowBuilder().buildStandingRows(
                    standingsData,
                    matchData,
                    selectedStandingIndex,
                    standingFilter,
                    sport
            );
        }

        if (rows.size() == 0) {
            emptyState.show("", "Puan durumu bilgisi bulunamadı.");
        } else {
            ((MutableLiveData<Integer>) getSelectedTab()).setValue(0);
            emptyState.clear();
        }

        rowAdapter.setList(rows);
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    public final int getTeamScore(StatisticMatch match, int teamId) {
        // Passes true when teamId is the match's home team, so the score is picked by side; an id
        // that matches neither team is treated as the away side.
        return match.getScore().getScore(match.homeTeam.id == teamId, "c");
    }

    public final boolean hasHeadToHeadData() {
        // True only when the wrapper, the response and its match list are all non-null and the
        // list has at least one entry.
        return headToHeadData.getValue() != null && ((Resource) headToHeadData.getValue()).getData() != null
                && ((HeadToHeadResponse) ((Resource) headToHeadData.getValue()).getData()).getData() != null
                && ((HeadToHeadResponse) ((Resource) headToHeadData.getValue()).getData()).getData().size() > 0;
    }

    public final boolean hasStandings() {
        // Only the first tournament's overall table is checked, whichever tournament index or
        // filter is selected.
        if (standingsData.getValue() == null || ((Resource) standingsData.getValue()).getData() == null) return false;
        List<TournamentStandings> tournaments =
                ((StandingResponse) ((Resource) standingsData.getValue()).getData()).getTournamentStandings();
        if (tournaments == null || tournaments.isEmpty()) return false;
        Standings standings = tournaments.get(0).getStandings();
        return standings != null && standings.getOverall() != null && standings.getOverall().size() > 0;
    }
}
