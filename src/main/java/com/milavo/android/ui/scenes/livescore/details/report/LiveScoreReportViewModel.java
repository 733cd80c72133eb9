/*
 * Mirrors the live screen for report commentaries. The repository posts into commentariesResult,
 * and a list given through setCommentaries becomes ReportCommentaryItem rows in an ItemAdapter
 * that is created on first request. refreshAdapter sorts the stored list in place, latest minute
 * first, and then clears the adapter and refills it. The result LiveData and the list feeding the
 * rows are separate, so the list must be set before the adapter is requested or refreshed.
 */
package com.milavo.android.ui.scenes.livescore.details.report;

import com.milavo.android.models.MatchCommentary;
import com.milavo.android.models.statistic.StatisticMatch;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.shared.core.data.resource.Resource;
import app.shared.core.data.repository.livescore.LiveScoreRepository;
import app.shared.core.ui.state.livescore.details.report.ReportCommentaryHolder;
import app.shared.core.ui.list.adapter.base.ListItem;
import app.shared.core.ui.list.adapter.base.ItemAdapter;
import app.shared.core.ui.list.adapter.items.ReportCommentaryItem;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class LiveScoreReportViewModel extends ViewModel {
    /**
     * This list stays null until setCommentaries is called. While it is null, refreshAdapter does
     * nothing.
     */
    public ArrayList<MatchCommentary> commentaries;
    public ItemAdapter<ListItem> adapter;
    public final LiveScoreRepository repository;
    public final ReportCommentaryHolder reportData;
    public final MutableLiveData<Resource<ArrayList<MatchCommentary>>> commentariesResult;


    public LiveScoreReportViewModel(LiveScoreRepository repository) {
        this.repository = repository;
        this.reportData = new ReportCommentaryHolder();
        this.commentariesResult = new MutableLiveData<>();
    }


    /**
     * A null id skips the request entirely.
     */
    public final void loadCommentaries(Integer matchId) {
        if (matchId != null) {
            getRepository().getReportCommentaries(matchId, getCommentariesResult());
        }
    }

    public final ItemAdapter<?> getAdapter() {
        if (this.adapter == null) {
            this.adapter = new ItemAdapter();
        }
        // Repeated calls re-sort the list and replace all rows.
        refreshAdapter();
        return this.adapter;
    }

    public final ArrayList<ListItem> toItems(ArrayList<MatchCommentary> list) {
        ArrayList<ListItem> items = new ArrayList<>();
        for (MatchCommentary it : list) {
            items.add(new ReportCommentaryItem(it));
        }
        return items;
    }

    public final MutableLiveData<Resource<ArrayList<MatchCommentary>>> getCommentariesResult() {
        return commentariesResult;
    }

    public final LiveScoreRepository getRepository() {
        return repository;
    }

    public final ReportCommentaryHolder getReportData() {
        return reportData;
    }

    /**
     * The list is sorted where it stands, so the caller sees the new order. For example, minutes
     * 5, 60, 20 become 60, 20, 5.
     */
    public final void refreshAdapter() {
        ArrayList<MatchCommentary> commentaries = this.commentaries;
        if (commentaries != null) {
            if (commentaries.size() > 1) {
                CollectionsKt.sortWith(commentaries, new MinuteComparator<>());
            }
            // If getAdapter has not run yet, only the sort happens.
            ItemAdapter<ListItem> itemAdapter = this.adapter;
            if (itemAdapter != null) {
                itemAdapter.clear();
                itemAdapter.addItems(toItems(commentaries));
            }
        }
    }


    public final void setCommentaries(ArrayList<MatchCommentary> arrayList) {
        this.commentaries = arrayList;
    }

    public final void setMatch(StatisticMatch match) {
        this.reportData.setMatch(match);
    }
}
