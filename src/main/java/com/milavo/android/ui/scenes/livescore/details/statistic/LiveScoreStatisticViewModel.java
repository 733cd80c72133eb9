/*
 * Feeds a match performance into a list adapter as statistic rows, and asks the repository to
 * fetch that performance into a LiveData. Rows are rebuilt only when both the performance field,
 * set through setPerformance, and the statistics adapter exist. So setPerformance must come before
 * getStatistics or updateStatistics for any rows to appear. The adapter is created on the first
 * getStatistics call and reused after that.
 */
package com.milavo.android.ui.scenes.livescore.details.statistic;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.milavo.android.models.Performance;

import app.shared.core.data.model.Resource;
import app.shared.core.data.source.livescore.LiveScoreRepository;
import app.shared.core.ui.components.sports.match.statistics.StatisticsHelper;
import app.shared.core.ui.list.adapter.base.ItemAdapter;
import app.shared.core.ui.list.adapter.base.ListItem;
import app.shared.core.ui.list.adapter.rows.IntStatisticRow;
import app.shared.core.ui.list.adapter.rows.PercentStatisticRow;

import java.util.ArrayList;

public final class LiveScoreStatisticViewModel extends ViewModel
{

    public final LiveScoreRepository repository;

    /**
     * Created in the constructor and never replaced, so observers can attach before any fetch.
     */
    public final MutableLiveData<Resource<Performance>> performanceLiveData;

    public ItemAdapter<ListItem> statistics;
    public Performance performance;

    public LiveScoreStatisticViewModel(LiveScoreRepository repository)
    {
        this.repository = repository;

        StatisticsHelper statisticsHelper = new StatisticsHelper();
        performanceLiveData = new MutableLiveData<>();
    }

    public final void loadPerformance(Integer matchId)
    {

        // A null id starts no fetch, and the LiveData keeps whatever value it already had.
        if (matchId != null)
        {
            getRepository().fetchPerformance(matchId, performanceLiveData);
        }
    }

    /**
     * The adapter is built once, but rows are rebuilt on every call. Repeated calls refresh the
     * same adapter from the current performance instead of making new adapters.
     */
    public final ItemAdapter<?> getStatistics()
    {
        if (statistics == null)
        {
            statistics = new ItemAdapter<>();
        }
        updateStatistics();
        return statistics;
    }


    public final MutableLiveData<Resource<Performance>> getPerformanceLiveData()
    {
        return performanceLiveData;
    }


    /**
     * Builds six rows in a fixed order: one percent row for possession, then five integer rows for
     * shots on target, shots off target, corners, yellow cards and red cards. Each row takes the
     * home value before the away value. If either team's info is null, the list is empty, and
     * updateStatistics then leaves the adapter cleared.
     */
    public final ArrayList<ListItem> buildStatisticItems(Performance sportMatch)
    {
        ArrayList<ListItem> items = new ArrayList<>();

        if (sportMatch.getHomeTeamPerformanceInfo() != null &&
                sportMatch.getAwayTeamPerformanceInfo() != null)
        {
            items.add(new PercentStatisticRow(
                    "Topla Oynama",
                    sportMatch.getHomeTeamPerformanceInfo().getPossession(),
                    sportMatch.getAwayTeamPerformanceInfo().getPossession()));

            items.add(new IntStatisticRow(
                    "Kaleyi Bulan Şutlar",
                    sportMatch.getHomeTeamPerformanceInfo().getShotsOnTarget(),
                    sportMatch.getAwayTeamPerformanceInfo().getShotsOnTarget()));

            items.add(new IntStatisticRow(
                    "İsabetsiz Şutlar",
                    sportMatch.getHomeTeamPerformanceInfo().getShotsOffTarget(),
                    sportMatch.getAwayTeamPerformanceInfo().getShotsOffTarget()));

            items.add(new IntStatisticRow(
                    "Kornerler",
                    sportMatch.getHomeTeamPerformanceInfo().getCorner(),
                    sportMatch.getAwayTeamPerformanceInfo().getCorner()));

            items.add(new IntStatisticRow(
                    "Sarı Kartlar",
                    sportMatch.getHomeTeamPerformanceInfo().getYellowCard(),
                    sportMatch.getAwayTeamPerformanceInfo().getYellowCard()));

            items.add(new IntStatisticRow(
                    "Kırmızı Kartlar",
                    sportMatch.getHomeTeamPerformanceInfo().getRedCard(),
                    sportMatch.getAwayTeamPerformanceInfo().getRedCard()));
        }

        return items;
    }


    public final LiveScoreRepository getRepository()
    {
        return repository;
    }

    /**
     * Does nothing when either the performance or the adapter is null, so any rows already shown
     * stay as they were.
     */
    public final void updateStatistics()
    {
        Performance sportMatch = performance;

        if (sportMatch != null)
        {
            ItemAdapter<ListItem> adapter = statistics;

            if (adapter != null)
            {
                // Clearing first makes sure rows from an earlier performance do not stay next to
                // the new ones.
                adapter.clear();
                adapter.setItems(buildStatisticItems(sportMatch));
            }
        }

    }

    /**
     * Only stores the value; rows change only at the next updateStatistics or getStatistics call.
     */
    public final void setPerformance(Performance performance)
    {
        this.performance = performance;
    }
}
