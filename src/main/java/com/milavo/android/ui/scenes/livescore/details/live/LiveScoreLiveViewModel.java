/*
 * Loads live commentaries for a match and turns a commentary list into rows for a lazily created
 * ItemAdapter. The repository writes into commentariesResult, but the list the rows come from is
 * supplied separately through setCommentaries. refreshAdapter sorts that list in place, latest
 * minute first, and then replaces every adapter row with one LiveCommentaryItem per commentary.
 * setCommentaries must run before getAdapter or refreshAdapter for any rows to appear.
 */
package com.milavo.android.ui.scenes.livescore.details.live;

import com.milavo.android.models.MatchCommentary;
import com.milavo.android.models.statistic.StatisticMatch;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.shared.core.data.resource.Resource;
import app.shared.core.data.repository.livescore.LiveScoreRepository;
import app.shared.core.ui.state.livescore.details.live.LiveCommentaryHolder;
import app.shared.core.ui.list.adapter.base.ListItem;
import app.shared.core.ui.list.adapter.base.ItemAdapter;
import app.shared.core.ui.list.adapter.items.LiveCommentaryItem;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class LiveScoreLiveViewModel extends ViewModel {
    public ArrayList<MatchCommentary> commentaries;
    public ItemAdapter<ListItem> adapter;
    public final LiveScoreRepository repository;
    public final LiveCommentaryHolder liveData;
    public final MutableLiveData<Resource<ArrayList<MatchCommentary>>> commentariesResult;

    public LiveScoreLiveViewModel(LiveScoreRepository repository) {
        this.repository = repository;
        this.liveData = new LiveCommentaryHolder();
        this.commentariesResult = new MutableLiveData<>();
    }


    public final void loadCommentaries(Integer matchId) {
        if (matchId != null) {
            getRepository().getLiveCommentaries(matchId, getCommentariesResult());
        }
    }


    public final ItemAdapter<?> getAdapter() {
        if (this.adapter == null) {
            this.adapter = new ItemAdapter();
        }
        // Every call rebuilds the rows, so calling getAdapter repeatedly clears the adapter and
        // re-adds the rows each time.
        refreshAdapter();
        return this.adapter;
    }


    public final MutableLiveData<Resource<ArrayList<MatchCommentary>>> getCommentariesResult() {
        return commentariesResult;
    }

    public final ArrayList<MatchCommentary> getCommentaries() {
        return commentaries;
    }

    /**
     * Produces one row per commentary in list order. A null list throws.
     */
    public final ArrayList<ListItem> toItems(ArrayList<MatchCommentary> list) {
        ArrayList<ListItem> items = new ArrayList<>();
        for (MatchCommentary it : list) {
            items.add(new LiveCommentaryItem(it));
        }
        return items;
    }

    public final LiveScoreRepository getRepository() {
        return repository;
    }

    public final LiveCommentaryHolder getLiveData() {
        return liveData;
    }

    public final void refreshAdapter() {
        ArrayList<MatchCommentary> commentaries = this.commentaries;
        if (commentaries != null) {
            ArrayList<MatchCommentary> list = getCommentaries();
            // Lists with zero or one entry are not sorted. Sorting changes the caller's list
            // itself, because the same list object was passed to setCommentaries.
            if (list != null && list.size() > 1) {
                CollectionsKt.sortWith(list, new MinuteComparator<>());
            }
            // Without an adapter, the list is still sorted but no rows are pushed. For example,
            // minutes 10, 45, 30 become 45, 30, 10 either way.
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
        this.liveData.setMatch(match);
    }
}
