/*
 * Builds one flat row list for a squads screen from two repository results, line-ups and missing
 * players, each delivered into its own LiveData. buildSquads does nothing until the line-up result
 * is SUCCESS. It then appends paired home and away starting rows, a manager row, an info header at
 * index 0 and a position legend, followed by bench rows. buildMissingPlayers then appends a titled
 * group per team. items only grows, and passedCount marks how many rows addStartingRows already
 * handed to the adapter, so buildMissingPlayers passes only the rest. Team names come from
 * addBenchRows, so buildSquads should run first.
 */
package com.milavo.android.ui.scenes.livescore.details.squads;

import androidx.lifecycle.LiveData;

import com.milavo.android.R;
import com.milavo.android.models.LineUpTeam;
import com.milavo.android.models.Manager;
import com.milavo.android.models.PlayerStats;
import com.milavo.android.models.Starting;
import com.milavo.android.models.StartingKt;
import com.milavo.android.network.responses.LineUpResponse;
import com.milavo.android.network.responses.MissingPlayerResponse;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.shared.core.data.resource.Resource;
import app.shared.core.data.repository.livescore.LiveScoreRepository;
import app.shared.core.ui.state.livescore.details.squads.SquadsHolder;
import app.shared.core.ui.list.adapter.base.ListItem;
import app.shared.core.ui.list.adapter.base.ItemAdapter;
import app.shared.core.ui.list.adapter.items.PlayerItem;
import app.shared.core.ui.list.adapter.items.TeamTitleItem;
import app.shared.core.ui.list.adapter.items.LayoutItem;
import app.shared.core.ui.list.adapter.items.SquadRowItem;
import app.shared.core.util.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class LiveScoreSquadsViewModel extends ViewModel {
    public final LiveScoreRepository repository;
    /**
     * This list is shared by every build step and is never cleared, so building twice appends a
     * second copy of the rows.
     */
    public ArrayList<ListItem> items;
    public ItemAdapter<ListItem> squadAdapter;
    public final MutableLiveData<Resource<LineUpResponse>> lineUpResult;
    public final MutableLiveData<Resource<MissingPlayerResponse>> missingPlayersResult;
    public String homeTeamName;
    public String awayTeamName;
    /**
     * Set at the end of addStartingRows to the list size at that moment. It stays 0 if the adapter
     * did not exist then.
     */
    private int passedCount;


    public LiveScoreSquadsViewModel(LiveScoreRepository repository) {
        this.repository = repository;
        items = new ArrayList<>();
        new SquadsHolder();
        lineUpResult = new MutableLiveData<>();
        missingPlayersResult = new MutableLiveData<>();
        // The names start empty, so missing-player titles have text even if addBenchRows never
        // ran.
        homeTeamName = "";
        awayTeamName = "";
    }

    public final void loadLineUp(Integer matchId) {
        if (matchId != null) {
            getRepository().getLineUp(matchId, lineUpResult);
        }
    }

    public final void loadMissingPlayers(Integer matchId) {
        if (matchId != null) {
            getRepository().getMissingPlayers(matchId, missingPlayersResult);
        }
    }

    public final LiveData<Resource<LineUpResponse>> getLineUpResult() {
        return lineUpResult;
    }

    public final LiveData<Resource<MissingPlayerResponse>> getMissingPlayersResult() {
        return missingPlayersResult;
    }

    /**
     * A null list counts as zero players.
     */
    public final int countStartings(List<Starting> list) {
        if (list == null) return 0;

        return list.size();
    }

    /**
     * An index past the end yields an empty name, so the shorter side of a pair shows blank. For
     * example, with 7 home and 5 away bench players, rows 5 and 6 have no away name.
     */
    public final String getPlayerName(List<Starting> list, int index) {
        String name;
        if (list != null && list.size() > index) {
            name = list.get(index).getName();
        } else {
            name = "";
        }

        return name;
    }

    /**
     * Returns 0 when the list is null or too short.
     */
    public final int getShirtNumber2(List<Starting> list, int index) {
        return list != null && list.size() > index ? list.get(index).getShirtNumber() : 0;
    }

    /**
     * Returns 999 when the list is null or too short.
     */
    public final int getPositionId2(List<Starting> list, int index) {
        return list != null && index < list.size() ? list.get(index).getPositionId() : 999;
    }


    public final LiveScoreRepository getRepository() {
        return repository;
    }

    /**
     * Created on first call. It must exist before buildSquads for the starting rows to reach it.
     */
    public final ItemAdapter<?> getSquadAdapter() {
        if (squadAdapter == null) {
            squadAdapter = new ItemAdapter<>();
        }
        return squadAdapter;
    }

    public final boolean hasItems() {
        return items.size() > 0;
    }

    public final void addBenchRows(LineUpTeam homeTeam, LineUpTeam awayTeam, ArrayList<ListItem> items) {
        ArrayList<Starting> homeBench;
        ArrayList<Starting> awayBench;
        // Stores both team names here for the titles that buildMissingPlayers adds later.
        homeTeamName = StringUtils.orDefault(homeTeam == null ? null : homeTeam.getName(), null, 1, null);
        awayTeamName = StringUtils.orDefault(awayTeam == null ? null : awayTeam.getName(), null, 1, null);

        ArrayList<Starting> bench;
        // A null team or null bench becomes an empty list, so a missing side simply contributes
        // blank cells.
        ArrayList<Starting> sorted = homeTeam != null && (bench = homeTeam.getBench()) != null ? StartingKt.sortStartingList(bench) : null;
        if (sorted == null) {
            homeBench = new ArrayList();
        } else {
            homeBench = sorted;
        }

        sorted = awayTeam != null && (bench = awayTeam.getBench()) != null ? StartingKt.sortStartingList(bench) : null;
        if (sorted == null) {
            awayBench = new ArrayList();
        } else {
            awayBench = sorted;
        }

        // The row count follows the longer bench, so a side with fewer players is padded with an
        // empty name and shirt 0.
        int count = Math.max(countStartings(homeBench), countStartings(awayBench));

        // The bench title row appears only when at least one side has a bench player.
        if (count > 0) {
            items.add(new LayoutItem(R.layout.item_live_score_bench_title_row));
        }

        String awayPlayerName;
        for (int i = 0; i < count; i++) {
            String homePlayerName = getPlayerName(homeBench, i);
            awayPlayerName = getPlayerName(awayBench, i);
            int homeShirtNumber = getShirtNumber2(homeBench, i);
            int awayShirtNumber = getShirtNumber2(awayBench, i);

            items.add(new SquadRowItem(new SquadRowItem.RowData(
                            homePlayerName,
                            homeShirtNumber,
                            null,
                            awayPlayerName,
                            awayShirtNumber,
                            null
                    ),
                    false, 2, null
            ));
        }

    }

    /**
     * Adds nothing from the response when the resource or its data is null. An empty or null team
     * list also adds no title row for that team.
     */
    public final void buildMissingPlayers() {
        Resource<MissingPlayerResponse> rez = missingPlayersResult.getValue();
        MissingPlayerResponse response = rez == null ? null : rez.data;
        if (response != null) {
            ArrayList<PlayerStats> homeTeam = response.homeTeam;
            if (homeTeam != null && homeTeam.size() > 0) {
                items.add(new TeamTitleItem(homeTeamName));
                for (PlayerStats item : homeTeam) {
                    items.add(new PlayerItem(item));
                }
            }

            ArrayList<PlayerStats> awayTeam = response.awayTeam;
            if (awayTeam != null && awayTeam.size() > 0) {
                items.add(new TeamTitleItem(awayTeamName));
                for (PlayerStats item : awayTeam) {
                    items.add(new PlayerItem(item));
                }
            }
        }

        // Passes the rows not yet passed to the adapter, bench rows included; nothing is
        // passed if getSquadAdapter was never called.
        if (squadAdapter != null)
            squadAdapter.addItems(new ArrayList<>(items.subList(passedCount, items.size())));
    }

    /**
     * Returns without building anything unless the line-up result has SUCCESS status.
     */
    public final void buildSquads() {
        Resource rez = getLineUpResult().getValue();

        if ((rez == null ? null : rez.status) != Resource.Status.SUCCESS) return;


        rez = getLineUpResult().getValue();
        LineUpResponse response = rez == null ? null : (LineUpResponse) rez.data;
        // Returns only when both teams are absent. If just one is present, the other is passed as
        // null and treated as an empty list.
        if ((response == null ? null : response.getHomeTeam()) == null && (response != null ? response.getAwayTeam() : null) == null) return;


        // Starting rows must come first. addStartingRows inserts the header at index 0 and records
        // passedCount before the bench rows are appended, and the bench rows then reach the
        // adapter through buildMissingPlayers.
        addStartingRows(response.getHomeTeam(), response.getAwayTeam(), this.items);

        addBenchRows(response.getHomeTeam(), response.getAwayTeam(), this.items);
    }

    public final void addStartingRows(LineUpTeam homeTeam, LineUpTeam awayTeam, ArrayList<ListItem> items) {
        ArrayList<Starting> awayStadings;
        ArrayList<Starting> homeStadings;

        ArrayList<Starting> starting;
        ArrayList<Starting> sorted = homeTeam != null && (starting = homeTeam.getStarting()) != null ? StartingKt.sortStartingList(starting) : null;

        if (sorted == null) {
            homeStadings = new ArrayList();
        } else {
            homeStadings = sorted;
        }

        sorted = awayTeam != null && (starting = awayTeam.getStarting()) != null ? StartingKt.sortStartingList(starting) : null;

        if (sorted == null) {
            awayStadings = new ArrayList();
        } else {
            awayStadings = sorted;
        }


        // The row count follows the larger starting line-up. The shorter side is padded with an
        // empty name, shirt 0 and position 999.
        int count = Math.max(countStartings(homeStadings), countStartings(awayStadings));

        String awayPlayerName;
        for (int i = 0; i < count; i++) {
            String homePlayerName = String.valueOf(getPlayerName(homeStadings, i));
            awayPlayerName = String.valueOf(getPlayerName(awayStadings, i));
            int homeShirtNumber = getShirtNumber2(homeStadings, i);
            int awayShirtNumber = getShirtNumber2(awayStadings, i);
            int homePositionId = getPositionId2(homeStadings, i);
            int awayPositionId = getPositionId2(awayStadings, i);

            items.add(new SquadRowItem(new SquadRowItem.RowData(
                            homePlayerName,
                            homeShirtNumber,
                            homePositionId,
                            awayPlayerName,
                            awayShirtNumber,
                            awayPositionId
                    ),
                    false, 2, null
            ));
        }
        // The manager row is added only when both teams have a manager. Each name falls back to
        // the known name when the plain name is null.
        if ((homeTeam == null ? null : homeTeam.getManager()) != null && (awayTeam == null ? null : awayTeam.getManager()) != null) {
            Manager home = homeTeam.getManager();
            String hostManagerName;
            if (home == null) {
                hostManagerName = null;
            } else {
                hostManagerName = home.getName();
                if (hostManagerName == null) {
                    hostManagerName = home.getKnownName();
                }
            }

            String AwayManagerName;
            Manager away = awayTeam.getManager();
            if (away == null) {
                AwayManagerName = null;
            } else {
                AwayManagerName = away.getName();
                if (AwayManagerName == null) {
                    AwayManagerName = away.getKnownName();
                }
            }
            // Manager row, flagged by the second argument
            items.add(new SquadRowItem(new SquadRowItem.RowData(
                            hostManagerName,
                            null,
                            5,
                            AwayManagerName,
                            null,
                            5
                    ),
                    true
            ));
        }
        // Info header goes first, position legend after the starting rows
        if (items.size() > 0) {
            // This inserts at the front of the whole shared list, not only the rows added in this
            // call.
            items.add(0, new LayoutItem(R.layout.item_squad_info_row));
        }
        // The legend is added only when at least one starting row was built.
        if (count > 0) {
            items.add(new LayoutItem(R.layout.item_squad_position_info_row));
        }

        // The adapter receives every row collected so far. If the adapter is created only after
        // this point, buildMissingPlayers passes all rows from index 0.
        if (squadAdapter != null) {
            squadAdapter.addItems(items);
            passedCount = items.size();
        }
    }
}
