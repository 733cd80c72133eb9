/*
 * Turns live-score matches into adapter rows for one list: matches are sorted, filtered through
 * FilterState and grouped under tournament, sport or favourite headers with separator rows. Each
 * match row then gets a rounded background from its place in its section. refreshMatches and
 * refreshRows serve a normal sport fed from StatisticMatchStore; refreshFavouriteRows serves the
 * "Favoritlər" view fed from favouriteMatches. The row builders record per-section match counts in
 * sectionSizes, and applyRowBackgrounds walks those counts alongside the visible rows, so both
 * must come from the same build. Several methods use the filterState, adapter and
 * hasScoresLiveData fields directly, so their getters must have run first.
 */
package com.milavo.android.ui.scenes.livescore.content;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.milavo.android.R;
import com.milavo.android.models.statistic.StatisticMatch;
import com.milavo.android.models.statistic.StatisticTournament;
import com.milavo.android.ui.scenes.livescore.details.LiveScoreDetailActivity;

import app.common.core.listener.ItemClickListener;
import app.common.core.data.resource.Resource;
import app.common.core.ui.state.livescore.filter.FilterState;
import app.common.core.ui.adapter.livescore.base.ItemAdapter;
import app.common.core.ui.adapter.livescore.base.ListItem;
import app.common.core.ui.adapter.livescore.rows.LayoutItem;
import app.common.core.ui.adapter.livescore.rows.match.EmptyRow;
import app.common.core.ui.adapter.livescore.rows.match.FavouriteHeaderRow;
import app.common.core.ui.adapter.livescore.rows.match.MatchRow;
import app.common.core.ui.adapter.livescore.rows.match.SportHeaderRow;
import app.common.core.ui.adapter.livescore.rows.match.TournamentHeaderRow;
import app.common.core.util.ActivityNavigator;
import app.common.core.util.ScoreFormatter;
import app.common.core.util.Settings;
import app.common.core.util.favourite.LiveScoreManager;
import app.common.core.util.store.StatisticMatchStore;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class LiveScoreContentViewModel extends ViewModel {
    public ItemAdapter<ListItem> adapter;
    public ArrayList<ListItem> rows;
    public ArrayList<ListItem> visibleRows;
    /**
     * The order ranks sports in compareInDefaultOrder; a type not listed gets indexOf -1 and sorts
     * before SOCCER.
     */
    public final List<String> sportTypes = Arrays.asList("SOCCER", "BASKETBALL", "TENNIS", "VOLLEYBALL", "HANDBALL");
    public ArrayList<StatisticMatch> matches;
    public ArrayList<StatisticMatch> favouriteMatches;
    public HashMap<String, ArrayList<StatisticMatch>> matchesByStatus;
    public MutableLiveData<Resource<Boolean>> hasScoresLiveData;
    public FilterState filterState;
    public final Settings settings;
    public ArrayList<Integer> pinnedTournamentIds;
    /**
     * The value "Favoritlər" switches refresh and filter handlers to the favourites path.
     */
    public String selectedSportType = "SOCCER";
    /**
     * Once the user toggles the score filter, buildRows no longer switches it on by itself.
     */
    private boolean scoreFilterSetByUser = false;

    /**
     * Match-row count of each background section, in row order. Its sum must not exceed the number
     * of visible rows, or the walk in applyRowBackgrounds runs past the list.
     */
    public final ArrayList<Integer> sectionSizes = new ArrayList<>();

    public LiveScoreContentViewModel() {
        settings = Settings.Companion.getInstance();
    }

    /**
     * Routes clicks by the clicked view's id: the match holder opens details and the favourite
     * icon toggles the favourite; any other id is ignored.
     */
    public final ItemClickListener<ListItem> clickListener = (view, item, position) -> onItemClick(view, item, position);

    private void onItemClick(View view, ListItem item, int position) {
        switch (view.getId()) {
            case R.id.item_live_score_soccer_holder:
                    openDetail(item);
                break;

            case R.id.item_live_score_favourite_image:
                    onFavouriteClick(item);
                break;
        }
    }

    /**
     * Assumes the item is a MatchRow; its sgID and sport type travel as the "eventId" and
     * "sportType" extras.
     */
    public final void openDetail(ListItem item) {
        Bundle bundle = new Bundle();
        bundle.putInt("eventId", ((MatchRow) item).getMatch().sgID);
        bundle.putString("sportType", ((MatchRow) item).getMatch().sportType);
        ActivityNavigator.startActivity(LiveScoreDetailActivity.class, bundle, false);
    }

    /**
     * Sorting before the rebuild matters because buildRows starts a tournament header whenever the
     * id changes, so it needs each tournament's matches to sit next to each other.
     */
    public void refreshMatches() {
        if (selectedSportType.equals("Favoritlər")) {
            refreshFavouriteRows();
        } else {
            matches = StatisticMatchStore.getInstance().getMatches();
            sortMatches();
            refreshRows();
        }
    }

    /**
     * Steps through sectionSizes and the visible rows together. index runs across the whole list
     * while i restarts per section, so getRowBackground sees each row's position inside its
     * section. Example: sections [2, 1] over A1, A2, B1 give A1 the top radius, A2 the bottom
     * radius and B1 the single-row background. A size of 0 consumes no rows.
     */
    public final void applyRowBackgrounds() {
        ArrayList<ListItem> lst = getVisibleRows();
        int index = 0;

        for (int size : sectionSizes) {
            for (int i = 0; i < size && lst.size() != 0; i++) {
                if (lst.get(index) instanceof MatchRow) {
                    ((MatchRow) lst.get(index)).setBackgroundRes(getRowBackground(i, size));
                }

                index ++;
            }
        }
    }
    /**
     * Order for a normal sport: pinned first, then priority ascending, name by Turkish collation,
     * tournament id, active before inactive, higher minute first, then earlier date. A match
     * without a tournament is given a default one in place, so every later step has a tournament
     * to read.
     */
    private int comparePinnedOrder(StatisticMatch a, StatisticMatch b) {

        if (a.tournament == null) {
            a.tournament = createDefaultTournament();
        }
        if (b.tournament == null) {
            b.tournament = createDefaultTournament();
        }

        // Pinned tournaments come first
        int cmp = Integer.compare(getPinnedTournamentIds().contains(a.tournament.id) ? -1 : 1,
                getPinnedTournamentIds().contains(b.tournament.id) ? -1 : 1);

        if (cmp == 0) {
            cmp = Integer.compare(a.tournament.priority, b.tournament.priority);
        }

        if (cmp == 0) {
            Collator collator = Collator.getInstance(new Locale("tr", "TR"));
            cmp = collator.compare(a.tournament.getName(), b.tournament.getName());
        }

        if (cmp == 0) {
            cmp = Integer.compare(a.tournament.id, b.tournament.id);
        }

        if (cmp == 0) {
            boolean firstIsActive = ScoreFormatter.isActive(a.getScore().getNonNullStatus());
            boolean secondIsActive = ScoreFormatter.isActive(b.getScore().getNonNullStatus());
            cmp = Integer.compare(secondIsActive ? 1 : 0, firstIsActive ? 1 : 0);
        }

        if (cmp == 0) {
            cmp = Integer.compare(b.getScore().getMin(), a.getScore().getMin());
        }

        if (cmp == 0) {
            cmp = Long.compare(a.date, b.date);
        }

        return cmp;
    }

    /**
     * Sorts in place and returns the same list: inactive before active, then higher minute, then
     * earlier date. A null input gives a new empty list, so callers can always append to the
     * result.
     */
    public final ArrayList<StatisticMatch> sortByStatus(ArrayList<StatisticMatch> matches) {
        if (matches == null) {
            return new ArrayList<>();
        }
       Collections.sort(matches, (a, b) -> {

            int cmp = 0;

            boolean firstIsActive = ScoreFormatter.isActive(a.getScore().getNonNullStatus());
            boolean secondIsActive = ScoreFormatter.isActive(b.getScore().getNonNullStatus());
            cmp = Integer.compare(firstIsActive ? 1 : 0, secondIsActive ? 1 : 0);

            if (cmp == 0) {
                cmp = Integer.compare(b.getScore().getMin(), a.getScore().getMin());
            }

            if (cmp == 0) {
                cmp = Long.compare(a.date, b.date);
            }

            return cmp;
        });

        return matches;
    }

    /**
     * Compares by position in sportTypes first; only matches of the same sport reach the later
     * keys: inactive before active, tournament name by Turkish collation, higher minute, earlier
     * date, then tournament id. Missing tournaments are read from a throwaway default, and the
     * match is left unchanged.
     */
    private int compareInDefaultOrder(StatisticMatch a, StatisticMatch b) {

        int cmp = Integer.compare(sportTypes.indexOf(a.sportType), sportTypes.indexOf(b.sportType));
        StatisticTournament aTournament = a.tournament != null ? a.tournament : createDefaultTournament();
        StatisticTournament bTournament = b.tournament != null ? b.tournament : createDefaultTournament();

        if (cmp == 0) {
            boolean firstIsActive = ScoreFormatter.isActive(a.getScore().getNonNullStatus());
            boolean secondIsActive = ScoreFormatter.isActive(b.getScore().getNonNullStatus());
            cmp = Integer.compare(firstIsActive ? 1 : 0, secondIsActive ? 1 : 0);

            if (cmp == 0) {
                Collator collator = Collator.getInstance(new Locale("tr", "TR"));
                cmp = collator.compare(aTournament.getName(), bTournament.getName());
            }

            if (cmp == 0) {
                cmp = Integer.compare(b.getScore().getMin(), a.getScore().getMin());
            }

            if (cmp == 0) {
                cmp = Long.compare(a.date, b.date);
            }

            if (cmp == 0) {
                cmp = Long.compare(aTournament.id, bTournament.id);
            }
        }

        return cmp;
    }

    /**
     * Sorting by sport first keeps each sport together, which buildFavouriteRows needs because it
     * opens a sport header whenever the sport type changes.
     */
    public final void sortFavourites() {
        Collections.sort(getFavouriteMatches(), (a, b) -> compareInDefaultOrder(a, b));
    }

    public final void sortMatches() {
        if (matches == null) {
            return;
        }

        Collections.sort(matches, (a, b) -> comparePinnedOrder(a, b));
    }

    /**
     * Empties the old list object before swapping in the new one, so passing the instance already
     * held here leaves favourites empty.
     */
    @SuppressLint("WrongConstant")
    public void setFavourites(ArrayList<StatisticMatch> matches) {
        getFavouriteMatches().clear();
        this.favouriteMatches = matches;
        selectedSportType = "Favoritlər";
        LiveScoreManager.getInstance().saveFavourites(matches);
        refreshFavouriteRows();
    }

    /**
     * In the favourites view the match is also removed, found by id from the end of the list, and
     * rows are rebuilt at once so it leaves the list. In other views only the row's icon changes.
     */
    public final void onFavouriteClick(ListItem item) {
        MatchRow row = (MatchRow) item;
        LiveScoreManager.getInstance().toggleFavourite(row.getMatch().sgID, row.getMatch().sportType);

        if (selectedSportType.equals("Favoritlər")) {
            for (int i = favouriteMatches.size() - 1; i >= 0; i--) {
                if (row.getMatch().id == favouriteMatches.get(i).id) {
                    favouriteMatches.remove(i);
                    break;
                }
            }
            rows = buildFavouriteRows();
            applyRowBackgrounds();
            adapter.setItems(rows);
        }

        row.refreshFavouriteIcon();
    }

    /**
     * refreshMatches reads the list back from StatisticMatchStore, not from this argument.
     */
    public void setMatches(ArrayList<StatisticMatch> matches, String selectedType) {
        this.selectedSportType = selectedType;

        StatisticMatchStore.getInstance().setMatches(matches);
        refreshMatches();
    }

    /**
     * Marks the filter as user-set before changing it. With no matches loaded, or in the
     * favourites view, the favourite rows are rebuilt instead of the normal rows; the other two
     * filter handlers follow the same rule.
     */
    public void onFilterToggled(boolean checked) {
        scoreFilterSetByUser = true;
        getFilterState().getFilters().setScoreFilter(checked);

        if (matches == null || selectedSportType.equals("Favoritlər")) {
            refreshFavouriteRows();
        } else {
            refreshRows();
        }
    }

    public void onFilterTextChanged(String text) {
        getFilterState().getFilters().setFilterText(text);

        if (matches == null || selectedSportType.equals("Favoritlər")) {
            refreshFavouriteRows();
        } else {
            refreshRows();
        }
    }

    /**
     * On the normal branch matches is non-null, which groupMatchesByStatus requires.
     */
    public void onOnlyFavouritesChanged(Boolean checked) {
        getFilterState().getFilters().setOnlyFavourites(checked);

        if (matches == null || selectedSportType.equals("Favoritlər")) {
            refreshFavouriteRows();
        } else {
            groupMatchesByStatus();
            refreshRows();
        }
    }

    public ItemAdapter<ListItem> getAdapter() {
        if (adapter == null) {
            adapter = new ItemAdapter<>(clickListener);
        }
        return adapter;
    }

    public ArrayList<StatisticMatch> getFavouriteMatches() {
        if (favouriteMatches == null) {
            favouriteMatches = new ArrayList<>();
        }
        return favouriteMatches;
    }

    /**
     * Expects favouriteMatches already grouped by sport. Each new sport adds a separator (10 for
     * the very first row, 20 after that) and a SportHeaderRow. In only-favourites mode each sport
     * forms one section, with an extra separator after its header. Otherwise each change of
     * tournament id adds a TournamentHeaderRow and closes the previous section. sectionSizes is
     * cleared only when there are favourites.
     */
    public final ArrayList<ListItem> buildFavouriteRows() {
        ArrayList<ListItem> rows = new ArrayList<>();

        if (favouriteMatches != null && favouriteMatches.size() > 0) {
            sectionSizes.clear();
            int sportSize = 0;
            int lastTournamentId = -99;
            String lastSportType = "";

            for (StatisticMatch match : favouriteMatches) {
                if (filterState.getFilters().matches(match)) {

                    if (!lastSportType.equals(match.sportType)) {
                        lastSportType = match.sportType;

                        if (rows.size() > 0) {
                            rows.add(new LayoutItem(R.layout.seperator_row_20));
                        } else if (rows.size() == 0) {
                            rows.add(new LayoutItem(R.layout.seperator_row_10));
                        }

                        rows.add(new SportHeaderRow(match.sportType));

                        if (sportSize != 0 && getFilterState().getFilters().isOnlyFavourites()) {
                            rows.add(new LayoutItem(R.layout.seperator_row_10));
                            sectionSizes.add(sportSize);
                            sportSize = 0;
                        }

                        if (rows.size() == 2 && getFilterState().getFilters().isOnlyFavourites()) {
                            rows.add(new LayoutItem(R.layout.seperator_row_10));
                        }
                    }

                    // A match without a tournament gets no header here and counts toward the
                    // current section.
                    if (!getFilterState().getFilters().isOnlyFavourites() && match.tournament != null && lastTournamentId != match.tournament.id) {
                        if (!(rows.get(rows.size() - 1) instanceof SportHeaderRow)) {
                            rows.add(new LayoutItem(R.layout.seperator_row_20));
                        }
                        lastTournamentId = match.tournament.id;
                        rows.add(new TournamentHeaderRow(match.tournament, getPinnedTournamentIds().contains(match.tournament.id)));

                        if (sportSize != 0) {
                            sectionSizes.add(sportSize);
                            sportSize = 0;
                        }
                    }

                    rows.add(new MatchRow(match));
                    sportSize = sportSize + 1;
                }
            }

            sectionSizes.add(sportSize);
        }

        return rows;
    }

    public LiveData<Resource<Boolean>> getHasScoresLiveData() {
        if (hasScoresLiveData == null) {
            hasScoresLiveData = new MutableLiveData<>();
        }
        return hasScoresLiveData;
    }

    /**
     * Outside only-favourites mode, each run of one tournament id gets a header, with a separator
     * before it unless it is the first row, and closes the previous run's count. Example with no
     * favourites: A1 and A2 of tournament 5, then B1 of tournament 7, give [header 5, A1, A2,
     * separator, header 7, B1] and sectionSizes [2, 1]. In only-favourites mode a single EmptyRow
     * precedes all matches, which form one section.
     */
    public final ArrayList<ListItem> buildRows(ArrayList<StatisticMatch> matchesToShow) {

        ArrayList<ListItem> rows = new ArrayList<>();

        if (matchesToShow != null && matchesToShow.size() > 0) {
            sectionSizes.clear();
            int lastTournamentId = -99;
            int tournamentSize = 0;

            // Turn the score filter on as soon as any match is active
            if (!scoreFilterSetByUser && !getFilterState().getFilters().isScoreFilterChecked()) {
                // Runs only while the score filter is off and the user has not toggled it. The first active match turns the filter
                // on and reports it through hasScoresLiveData.
                for (StatisticMatch match : matchesToShow) {
                    if (ScoreFormatter.isActive(match.getScore().getNonNullStatus())) {
                        getFilterState().getFilters().setScoreFilter(true);
                        hasScoresLiveData.setValue(Resource.success(true));
                        break;
                    }
                }
            }

            boolean emptyRow = false;

            for (StatisticMatch match : matchesToShow) {
                if (filterState.getFilters().matches(match)) {

                    if(!getFilterState().getFilters().isOnlyFavourites() && match.tournament != null && lastTournamentId != match.tournament.id) {

                        if (rows.size() > 0) {
                            rows.add(new LayoutItem(R.layout.seperator_row_20));
                        }
                        rows.add(new TournamentHeaderRow(match.tournament, getPinnedTournamentIds().contains(match.tournament.id)));

                        if (tournamentSize != 0) {
                            sectionSizes.add(tournamentSize);
                            tournamentSize = 0;
                        }

                        lastTournamentId = match.tournament.id;

                    } else if(!getFilterState().getFilters().isOnlyFavourites() && match.tournament == null && lastTournamentId != createDefaultTournament().id) {
                        // Matches without a tournament share the default id 99999, so consecutive
                        // ones get a single default header, preceded by the narrower 8 separator.
                        lastTournamentId = createDefaultTournament().id;
                        if (rows.size() > 0) {
                            rows.add(new LayoutItem(R.layout.seperator_row_8));
                        }
                        rows.add(new TournamentHeaderRow(createDefaultTournament(), getPinnedTournamentIds().contains(createDefaultTournament().id)));
                    } else if (getFilterState().getFilters().isOnlyFavourites() && !emptyRow) {
                        rows.add(new EmptyRow());
                        emptyRow = true;
                    }

                    rows.add(new MatchRow(match));
                    tournamentSize ++;
                }
            }

            // Favourite matches are repeated in their own section at the top
            if (LiveScoreManager.getInstance().hasFavourites()) {
                // Favourites that pass the filter are inserted at the front in sorted order,
                // giving [separator, favourite header, favourites, separator, rest]. Their count
                // goes first in sectionSizes even when it is 0.
                int favouriteSize = 0;
                int favoriteIndex = 0;

                for (StatisticMatch match : matchesToShow) {
                    if (filterState.getFilters().matches(match) && LiveScoreManager.getInstance().isFavourite(match.sgID)) {
                        rows.add(favoriteIndex, new MatchRow(match));
                        favoriteIndex = favoriteIndex + 1;
                        favouriteSize = favouriteSize + 1;
                    }
                }

                if (favoriteIndex > 0) {
                    rows.add(favoriteIndex, new LayoutItem(R.layout.seperator_row_20));
                    rows.add(0, new FavouriteHeaderRow());
                    rows.add(0, new LayoutItem(R.layout.seperator_row_10));
                }

                sectionSizes.add(0, favouriteSize);
            }

            sectionSizes.add(tournamentSize);
        }

        return rows;
    }

    /**
     * Refills the shared visibleRows cache with every row that is not a separator, header or
     * EmptyRow. The same list object is cleared and returned on each call, so an earlier returned
     * reference changes too.
     */
    public ArrayList<ListItem> getVisibleRows() {
        getVisibleRowsCache().clear();

        for (ListItem item : getRows()) {
            if (!(item instanceof LayoutItem || item instanceof TournamentHeaderRow || item instanceof SportHeaderRow || item instanceof FavouriteHeaderRow || item instanceof EmptyRow)) {
                getVisibleRowsCache().add(item);
            }
        }

        return visibleRows;
    }

    /**
     * In only-favourites mode, joins the ENDED, ACTIVE and SCHEDULED groups, each sorted by
     * sortByStatus; any other status string is left out. When an ENDED group exists, the result is
     * that group's own list, so the other groups are appended into the list held in
     * matchesByStatus.
     */
    public final ArrayList<StatisticMatch> getMatchesForDisplay() {
        if (filterState.getFilters().isOnlyFavourites()) {
            groupMatchesByStatus();

            ArrayList<StatisticMatch> sortedMatchResult = sortByStatus(matchesByStatus.get("ENDED"));
            sortedMatchResult.addAll(sortByStatus(matchesByStatus.get("ACTIVE")));
            sortedMatchResult.addAll(sortByStatus(matchesByStatus.get("SCHEDULED")));

            return sortedMatchResult;
        }

        return matches;
    }

    public final ArrayList<ListItem> getRows() {
        if (rows == null) {
            rows = new ArrayList<>();
        }
        return rows;
    }

    /**
     * Id 99999 lets buildRows detect runs of tournament-less matches. Priority 9999 places it
     * after lower priorities in comparePinnedOrder.
     */
    public final StatisticTournament createDefaultTournament() {
        StatisticTournament tournament = new StatisticTournament();
        tournament.id = 99999;
        tournament.priority = 9999;
        tournament.name = "Digər";
        tournament.sportType = selectedSportType;
        return tournament;
    }

    /**
     * Loaded from settings on first use and cached in the field afterwards.
     */
    public final ArrayList<Integer> getPinnedTournamentIds() {
        if (pinnedTournamentIds == null) {
            pinnedTournamentIds = settings.getPinnedTournamentIds("LIVE_SCORE_PINNED_LIST");
        }
        return pinnedTournamentIds;
    }

    public ArrayList<ListItem> getVisibleRowsCache() {
        if (visibleRows == null) {
            visibleRows = new ArrayList<>();
        }
        return visibleRows;
    }

    public FilterState getFilterState() {
        if (filterState == null) {
            filterState = new FilterState();
        }

        return filterState;
    }

    /**
     * Rebuilds the groups from scratch; matches must be non-null or the loop throws.
     */
    public final void groupMatchesByStatus() {
        if (matchesByStatus == null) {
            matchesByStatus = new HashMap<>();
        }

        matchesByStatus.clear();

        for (StatisticMatch match: matches) {
            String key = match.getStatusString();

            if (matchesByStatus.get(key) == null) {
                matchesByStatus.put(key, new ArrayList<>());
            }

            matchesByStatus.get(key).add(match);
        }
    }

    /**
     * With no rows, it passes filterState whether any matches were loaded and whether any rows
     * were built. Otherwise backgrounds are applied only after getRows() holds the new rows, since
     * applyRowBackgrounds reads them through getVisibleRows.
     */
    public final void refreshRows() {
        getAdapter().clear();
        getRows().clear();

        ArrayList<StatisticMatch> matchesToDisplay = getMatchesForDisplay();

        ArrayList<ListItem> rows = buildRows(matchesToDisplay);
        getRows().addAll(rows);

        if (getRows().size() == 0) {
            filterState.updateEmptyState(matches != null && matches.size() > 0, rows.size() > 0);
        } else {
            filterState.hideEmpty();
            applyRowBackgrounds();
            adapter.setItems(getRows());
        }
    }

    /**
     * Same flow as refreshRows, but favouriteMatches is sorted first so buildFavouriteRows sees it
     * grouped by sport.
     */
    public final void refreshFavouriteRows() {
        getAdapter().clear();
        getRows().clear();

        sortFavourites();

        ArrayList<ListItem> rows = buildFavouriteRows();
        getRows().addAll(rows);

        if (rows.size() == 0) {
            filterState.updateEmptyState(getFavouriteMatches().size() > 0, rows.size() > 0);
        } else {
            filterState.hideEmpty();
            applyRowBackgrounds();
            adapter.setItems(rows);
        }
    }

    // Picks the rounded background of a row from its place in its section
    public final int getRowBackground(int order, int size) {
        int backgroundResId = 0;

        // Example for a section of 4: order 0 gets the top radius, 1 and 2 the middle background,
        // and 3 the bottom radius; a 2-row section has no middle row.
        switch (size) {
            case 1:
                backgroundResId = R.drawable.bg_live_score_single_row;
                break;
            case 2:
                backgroundResId = (order == 0) ? R.drawable.bg_live_score_top_radius : R.drawable.bg_live_score_bottom_radius;
                break;
            default:
                if (order == 0) {
                    backgroundResId = R.drawable.bg_live_score_top_radius;
                } else if (order < size - 1) {
                    backgroundResId = R.drawable.bg_live_score_middle_row;
                } else {
                    backgroundResId = R.drawable.bg_live_score_bottom_radius;
                }
                break;
        }

        return backgroundResId;
    }
}
