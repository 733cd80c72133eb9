/*
 * Turns live score matches into the rows of a recycler adapter: section spacers, tournament,
 * sport, date and favourites headers, and match rows whose backgrounds depend on their place in a
 * section. The full-list path runs loadMatches, which maps the repository's matches, then
 * sortAllMatches, then refreshRows, which picks a source list with getSourceMatches and renders it
 * with buildRows. The favourites path runs setFavourites or rebuildRows, then sortFavourites and
 * buildFavouriteRows; a selectedFilter equal to favouritesLabel sends every rebuild down this
 * path. Both builders refill the shared sectionSizes list, which applySectionBackgrounds reads
 * once rows is set, and the filter holder's accepts check decides which matches appear. Clicks on
 * rows either open the match detail screen or toggle a favourite.
 */
package app.mapper;

import app.ui.listeners.RowClickListener;

import app.data.api.LiveScoreCache;
import app.list.ListItem;
import app.list.MRecycleAdapter;
import app.resources3.DrawableResources;
import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;
import app.util.ScoreFormatter;
import app.util2.DateUtils;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.milavo.android.models.statistic.StatisticMatch;
import com.milavo.android.models.statistic.StatisticTournament;
import com.milavo.domain.util.Resource;
import com.milavo.android.ui.scenes.livescore.details.LiveScoreDetailActivity;
import com.milavo.android.ui.views.list.models.JustViewRow;
import com.milavo.android.ui.views.list.models.livescores.LiveScoreDateRow;
import com.milavo.android.ui.views.list.models.livescores.LiveScoreFavouriteGroupRow;
import com.milavo.android.ui.views.list.models.livescores.LiveScorePinnedLeagueRow;
import com.milavo.android.ui.views.list.models.livescores.LiveScoreRow;
import com.milavo.android.ui.views.list.models.livescores.LiveScoreSportTypeRow;
import com.milavo.android.utils.Prefs;
import com.milavo.android.utils.Utils;
import com.milavo.android.utils.helpers.FavouriteHelper;
import com.milavo.domain.model.LiveScoreMatch;
import com.milavo.presentation.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

@HiltViewModel
public class LiveScoreViewModel extends BaseViewModel {

    /**
     * Rows currently handed to the adapter; collectMatchRows reads this list, so it must be filled
     * before applySectionBackgrounds runs.
     */
    public ArrayList rows;
    public ArrayList favouriteMatches;
    /**
     * Receives Resource.success(true) when buildRows turns the live filter on by itself.
     */
    public MutableLiveData loadState;
    public LiveScoreFilterHolder filterState;
    public ArrayList allMatches;
    /**
     * Buckets of allMatches keyed by getStatusString, rebuilt by groupByStatus; getSourceMatches
     * reads only the ENDED, ACTIVE and SCHEDULED keys.
     */
    public HashMap matchesByStatus;
    public ArrayList pinnedLeagueIds;
    public MRecycleAdapter adapter;
    public ArrayList matchRows;
    /**
     * Value of selectedFilter that sends every rebuild to the favourites path instead of the full
     * match list.
     */
    public final String favouritesLabel;
    /**
     * Ranking used by sortFavourites; a sport type missing from this list gets index -1 and so
     * sorts ahead of SOCCER.
     */
    public final List sportTypeOrder;
    /**
     * Either the filter passed to submitMatches or favouritesLabel; starts as SOCCER and also
     * becomes the sport type of the fallback tournament.
     */
    public String selectedFilter;
    /**
     * Lengths of consecutive runs of match rows, in row order, written by the row builders and
     * read by applySectionBackgrounds; their sum must not exceed the number of match rows.
     * Example: [2, 3] styles five match rows as two groups.
     */
    public final ArrayList sectionSizes;
    public final RowClickListener rowClickListener;
    public final Prefs prefs;
    public final LiveScoreCache repository;

    @Inject
    public LiveScoreViewModel(LiveScoreCache repository) {

        this.favouritesLabel = "Favoritlər";
        this.sportTypeOrder = Arrays.asList(new String[]{"SOCCER", "BASKETBALL", "TENNIS", "VOLLEYBALL", "HANDBALL"});
        this.selectedFilter = "SOCCER";
        this.sectionSizes = new ArrayList();
        // Dispatches on the id of the clicked view; clicks on any other view are ignored.
        this.rowClickListener = (view, item, position) -> {
            int id = view.getId();
            if (id == ResourceIds.match_row) {
                LiveScoreViewModel.this.openMatchDetail(item);
            } else if (id == ResourceIds.favourite_button) {
                LiveScoreViewModel.this.toggleFavourite(item);
            }
        };
        // Source of the stored pinned league ids read by getPinnedLeagueIds.
        this.prefs = Prefs.Companion.getInstance();
        this.repository = repository;
    }

    /**
     * Rebuilds the full-list rows from getSourceMatches. The filterState field is read directly,
     * so getFilterState must already have created it.
     */
    private final void refreshRows() {
        this.getAdapter().clearList();
        this.getRows().clear();
        ArrayList built = this.buildRows(this.getSourceMatches());
        this.getRows().addAll(built);
        if (this.getRows().size() == 0) {
            LiveScoreFilterHolder filter = this.filterState;
            ArrayList matches = this.allMatches;
            boolean hasMatches = matches == null ? false : matches.size() > 0;
            // rows holds exactly what buildRows returned, so the second argument is false here;
            // the first tells whether allMatches holds anything at all, as opposed to every match
            // being filtered out.
            filter.showEmptyState(hasMatches, built.size() > 0);
        } else {
            this.filterState.hideEmptyState();
            // Backgrounds are applied only after rows is filled, because collectMatchRows reads
            // rows.
            this.applySectionBackgrounds();
            this.adapter.setList(this.getRows());
        }

    }

    private final ArrayList getRows() {
        if (this.rows == null) {
            this.rows = new ArrayList();
        }

        return this.rows;
    }

    /**
     * Builds a new fallback tournament on each call, so callers compare it by id 99999, not by
     * instance. In sortAllMatches its priority 9999 puts it after unpinned tournaments with a
     * smaller priority value.
     */
    private final StatisticTournament createOtherTournament() {
        StatisticTournament tournament = new StatisticTournament();
        tournament.id = 99999;
        tournament.priority = 9999;
        tournament.name = "Digər";
        tournament.sportType = this.selectedFilter;
        return tournament;
    }

    public LiveScoreFilterHolder getFilterState() {
        if (this.filterState == null) {
            this.filterState = new LiveScoreFilterHolder();
        }

        return this.filterState;
    }

    /**
     * Requires allMatches to be non-null. Each bucket keeps the order of allMatches until
     * sortByStatus reorders it.
     */
    public final void groupByStatus() {
        if (this.matchesByStatus == null) {
            this.matchesByStatus = new HashMap();
        }

        this.matchesByStatus.clear();
        Iterator iterator = this.allMatches.iterator();

        while (iterator.hasNext()) {
            StatisticMatch match = (StatisticMatch) iterator.next();
            String status = match.getStatusString();
            if (this.matchesByStatus.get(status) == null) {
                this.matchesByStatus.put(status, new ArrayList());
            }

            ((ArrayList) this.matchesByStatus.get(status)).add(match);
        }

    }

    /**
     * Favourites counterpart of refreshRows: sorts the favourites in place, builds their rows and
     * shows the empty state when no favourite passes the filter.
     */
    public final void rebuildRows() {
        this.getAdapter().clearList();
        this.getRows().clear();
        this.sortFavourites();
        ArrayList favouriteRows = this.buildFavouriteRows();
        this.getRows().addAll(favouriteRows);
        if (favouriteRows.size() == 0) {
            // favouriteRows is empty in this branch, so the second argument is false; the first
            // separates having no favourites from having favourites that were all filtered out.
            this.filterState.showEmptyState(this.getFavourites().size() > 0, favouriteRows.size() > 0);
        } else {
            this.filterState.hideEmptyState();
            this.applySectionBackgrounds();
            this.adapter.setList(favouriteRows);
        }

    }

    /**
     * The item is cast without a check, so it must be a LiveScoreRow; the detail screen gets the
     * match's sgID under eventId along with its sportType.
     */
    public final void openMatchDetail(ListItem item) {
        Bundle bundle = new Bundle();
        bundle.putInt("eventId", ((LiveScoreRow) item).getMatch().sgID);
        bundle.putString("sportType", ((LiveScoreRow) item).getMatch().sportType);
        Utils.startActivityWithFlags(LiveScoreDetailActivity.class, bundle, false);
    }

    /**
     * With the favourites filter selected the repository is not read. Otherwise allMatches is
     * replaced by a new list mapped from the repository, then sorted and rendered; sorting must
     * come first, because buildRows starts a new header whenever the tournament id changes between
     * neighbouring matches.
     */
    public void loadMatches() {
        if (this.selectedFilter.equals(this.favouritesLabel)) {
            this.rebuildRows();
        } else {
            List matches = this.repository.getMatches();
            this.allMatches = new ArrayList();
            for (LiveScoreMatch liveScoreMatch : (List<LiveScoreMatch>) matches) {
                StatisticMatch match = LiveScoreMappersKt.toStatisticMatch(liveScoreMatch);
                this.allMatches.add(match);
            }

            this.sortAllMatches();
            this.refreshRows();
        }
    }

    // Gives each match row a top, middle, bottom or single background by its place in its section.
    public final void applySectionBackgrounds() {
        // collectMatchRows returns only match rows, so matchIndex counts match rows, not adapter
        // positions.
        ArrayList rows = this.collectMatchRows();
        int matchIndex = 0;
        Iterator iterator = this.sectionSizes.iterator();

        while (iterator.hasNext()) {
            int section = ((Number) iterator.next()).intValue();

            // The size check stops the walk when there are no match rows, as after the last
            // favourite is removed, when sectionSizes can still hold earlier counts. A zero-sized
            // section styles nothing.
            for (int index = 0; index < section && rows.size() != 0; index++) {
                // Example: sectionSizes [2, 3] gives rows 0 and 1 top and bottom, and rows 2, 3
                // and 4 top, middle and bottom; matchIndex keeps counting across sections while
                // index restarts at 0.
                if (rows.get(matchIndex) instanceof LiveScoreRow) {
                    ((LiveScoreRow) rows.get(matchIndex)).setBackground(this.backgroundFor(index, section));
                }

                ++matchIndex;
            }
        }

    }

    /**
     * Sorts the given list in place and returns it; a missing bucket yields a new empty list, so
     * the caller can still append to the result. Order: non-live before live, then higher minute
     * first, then earlier date.
     */
    public final ArrayList sortByStatus(ArrayList matches) {
        if (matches == null) {
            return new ArrayList();
        }
        Comparator<StatisticMatch> comparator = new Comparator<StatisticMatch>() {
            public final int compare(StatisticMatch left, StatisticMatch right) {
                int leftLive = ScoreFormatter.isLive(left.getScore().getNonNullStatus()) ? 1 : 0;
                int rightLive = ScoreFormatter.isLive(right.getScore().getNonNullStatus()) ? 1 : 0;
                int result = Integer.compare(leftLive, rightLive);
                if (result == 0) {
                    result = Integer.compare(right.getScore().getMin(), left.getScore().getMin());
                }

                if (result == 0) {
                    result = Long.compare(left.date, right.date);
                }

                return result;
            }
        };
        Collections.sort(matches, comparator);
        return matches;
    }

    public final void sortFavourites() {
        // Orders by sportTypeOrder, then non-live first, then tournament name under Turkish
        // collation, then higher minute, earlier date and tournament id. A favourite without a
        // tournament compares as the fallback one.
        Comparator<StatisticMatch> comparator = new Comparator<StatisticMatch>() {
            public final int compare(StatisticMatch left, StatisticMatch right) {
                // Fallback tournaments are made per comparison and never stored, unlike in
                // sortAllMatches, so favourites without a tournament still have a null one in
                // buildFavouriteRows.
                StatisticTournament leftTournament = left.tournament != null ? left.tournament : LiveScoreViewModel.this.createOtherTournament();
                StatisticTournament rightTournament = right.tournament != null ? right.tournament : LiveScoreViewModel.this.createOtherTournament();
                // Example: SOCCER has index 0 and TENNIS index 2, so a soccer match sorts first.
                int result = Integer.compare(LiveScoreViewModel.this.sportTypeOrder.indexOf(left.sportType), LiveScoreViewModel.this.sportTypeOrder.indexOf(right.sportType));
                if (result == 0) {
                    int leftLive = ScoreFormatter.isLive(left.getScore().getNonNullStatus()) ? 1 : 0;
                    int rightLive = ScoreFormatter.isLive(right.getScore().getNonNullStatus()) ? 1 : 0;
                    result = Integer.compare(leftLive, rightLive);
                    if (result == 0) {
                        // A new Turkish-locale Collator is created on every comparison that
                        // reaches the name step.
                        Collator collator = Collator.getInstance(new Locale("tr", "TR"));
                        result = collator.compare(leftTournament.getName(), rightTournament.getName());
                    }

                    if (result == 0) {
                        result = Integer.compare(right.getScore().getMin(), left.getScore().getMin());
                    }

                    if (result == 0) {
                        result = Long.compare(left.date, right.date);
                    }

                    if (result == 0) {
                        result = Long.compare(leftTournament.id, rightTournament.id);
                    }
                }

                return result;
            }
        };
        // Reorders the held favourites list object itself, not a copy.
        Collections.sort(this.getFavourites(), comparator);
    }

    /**
     * Order: pinned tournaments first, then ascending priority, Turkish-collated name and
     * tournament id, so each tournament's matches end up next to each other. Within a tournament,
     * live matches come first, then higher minute, then earlier date.
     */
    public final void sortAllMatches() {
        if (this.allMatches != null) {
            ArrayList matches = this.allMatches;
            Comparator<StatisticMatch> comparator = new Comparator<StatisticMatch>() {
                public final int compare(StatisticMatch left, StatisticMatch right) {
                    // A comparison stores a fallback tournament on any match without one, so rows
                    // built afterwards see id 99999 instead of null; a match that is never
                    // compared, such as the only one in a one-element list, keeps its null.
                    if (left.tournament == null) {
                        left.tournament = LiveScoreViewModel.this.createOtherTournament();
                    }

                    if (right.tournament == null) {
                        right.tournament = LiveScoreViewModel.this.createOtherTournament();
                    }

                    // Pinned ids map to -1 and others to 1. Example: with pinned ids [7],
                    // tournament 7 with priority 50 sorts before tournament 3 with priority 1.
                    int result = Integer.compare(LiveScoreViewModel.this.getPinnedLeagueIds().contains(left.tournament.id) ? -1 : 1, LiveScoreViewModel.this.getPinnedLeagueIds().contains(right.tournament.id) ? -1 : 1);
                    if (result == 0) {
                        result = Integer.compare(left.tournament.priority, right.tournament.priority);
                    }

                    if (result == 0) {
                        Collator collator = Collator.getInstance(new Locale("tr", "TR"));
                        result = collator.compare(left.tournament.getName(), right.tournament.getName());
                    }

                    if (result == 0) {
                        result = Integer.compare(left.tournament.id, right.tournament.id);
                    }

                    if (result == 0) {
                        int leftLive = ScoreFormatter.isLive(left.getScore().getNonNullStatus()) ? 1 : 0;
                        int rightLive = ScoreFormatter.isLive(right.getScore().getNonNullStatus()) ? 1 : 0;
                        // The arguments are swapped relative to sortByStatus, so live matches come
                        // first here.
                        result = Integer.compare(rightLive, leftLive);
                        if (result == 0) {
                            result = Integer.compare(right.getScore().getMin(), left.getScore().getMin());
                        }

                        if (result == 0) {
                            result = Long.compare(left.date, right.date);
                        }
                    }

                    return result;
                }
            };
            Collections.sort(matches, comparator);
        }

    }

    /**
     * The clear runs on the list held before the swap, so if the argument is that same list it is
     * emptied before being stored. Then switches to the favourites filter, passes the list to
     * FavouriteHelper and rebuilds the rows.
     */
    public void setFavourites(ArrayList favourites) {
        this.getFavourites().clear();
        this.favouriteMatches = favourites;
        this.selectedFilter = this.favouritesLabel;
        FavouriteHelper.getInstance().setFavouriteEvents(this.favouriteMatches);
        this.rebuildRows();
    }

    /**
     * Flips the favourite state in FavouriteHelper on every click. Only on the favourites filter
     * is the match also dropped from the list and the rows rebuilt, and the row's own
     * onFavouriteButton runs in both cases.
     */
    public final void toggleFavourite(ListItem item) {
        LiveScoreRow row = (LiveScoreRow) item;
        FavouriteHelper.getInstance().toggleFavourite(row.getMatch().sgID, row.getMatch().sportType);
        if (this.selectedFilter.equals(this.favouritesLabel)) {
            // Walks backwards and removes only the last entry whose StatisticMatch.id matches; an
            // empty list skips the loop.
            int index = this.favouriteMatches.size() - 1;
            if (index >= 0) {
                while (true) {
                    if (row.getMatch().id == ((StatisticMatch) this.favouriteMatches.get(index)).id) {
                        this.favouriteMatches.remove(index);
                        break;
                    }

                    if (index == 0) {
                        break;
                    }

                    --index;
                }
            }

            // rows is replaced by a new list rather than cleared, and sortFavourites is not
            // called, so the remaining favourites keep their earlier order.
            this.rows = this.buildFavouriteRows();
            this.applySectionBackgrounds();
            this.adapter.setList(this.rows);
        }

        row.onFavouriteButton();
    }

    /**
     * Stores the matches in the repository as LiveScoreMatch values, then loadMatches reads them
     * back and maps them again, so allMatches is built from what the repository returns, not from
     * the argument list. If the filter passed in is favouritesLabel, the repository is still
     * updated but the favourites rows are shown.
     */
    public void submitMatches(ArrayList matches, String selectedFilter) {

        this.selectedFilter = selectedFilter;
        List<LiveScoreMatch> converted = new ArrayList();

        for (StatisticMatch match : (ArrayList<StatisticMatch>) matches) {
            LiveScoreMatch liveScoreMatch = LiveScoreMappersKt.toLiveScoreMatch(match);
            converted.add(liveScoreMatch);
        }

        this.repository.setMatches(converted);
        this.loadMatches();
    }

    /**
     * Before any full list is loaded, or on the favourites filter, the favourites rows are
     * rebuilt; otherwise the full list is rendered again under the new filter.
     */
    public void onLiveFilterChanged(boolean checked) {
        this.getFilterState().getFilter().setLiveOnly(checked);
        if (this.allMatches == null || this.selectedFilter.equals(this.favouritesLabel)) {
            this.rebuildRows();
        } else {
            this.refreshRows();
        }

    }

    /**
     * Same routing as onLiveFilterChanged, with the search text changed instead.
     */
    public void onSearchChanged(String text) {
        this.getFilterState().getFilter().setSearchText(text);
        if (this.allMatches == null || this.selectedFilter.equals(this.favouritesLabel)) {
            this.rebuildRows();
        } else {
            this.refreshRows();
        }

    }

    /**
     * Same routing as onLiveFilterChanged, with the status-ordering flag changed instead.
     */
    public void onEndedFilterChanged(Boolean value) {
        this.getFilterState().getFilter().setSortByStatus(value);
        if (this.allMatches == null || this.selectedFilter.equals(this.favouritesLabel)) {
            this.rebuildRows();
        } else {
            // groupByStatus needs allMatches to be non-null, and the branch above rules out null.
            this.groupByStatus();
            this.refreshRows();
        }

    }

    public MRecycleAdapter getAdapter() {
        if (this.adapter == null) {
            this.adapter = new MRecycleAdapter(this.rowClickListener);
        }

        return this.adapter;
    }

    /**
     * Example: size 4 gives top, middle, middle, bottom; size 2 gives top then bottom; size 1
     * gives the single background whatever the index.
     */
    public final int backgroundFor(int index, int size) {
        int background;
        if (size != 1) {
            if (size != 2) {
                if (index == 0) {
                    background = DrawableResources.bg_row_top;
                } else if (index < size - 1) {
                    background = DrawableResources.bg_row_middle;
                } else {
                    background = DrawableResources.bg_row_bottom;
                }
            } else if (index == 0) {
                background = DrawableResources.bg_row_top;
            } else {
                background = DrawableResources.bg_row_bottom;
            }
        } else {
            background = DrawableResources.bg_row_single;
        }

        return background;
    }

    /**
     * Formats the repository's last update time with the pattern dd MMMM yyyy, then a dash, then
     * the weekday name from the EEEE pattern.
     */
    public final String dateHeader() {
        long lastUpdate = this.repository.getLastUpdate();
        String day = DateUtils.formatMillis(lastUpdate, "dd MMMM yyyy");
        return day + " - " + DateUtils.formatMillis(lastUpdate, "EEEE");
    }

    public ArrayList getFavourites() {
        if (this.favouriteMatches == null) {
            this.favouriteMatches = new ArrayList();
        }

        return this.favouriteMatches;
    }

    /**
     * Builds rows for the accepted favourites and expects sortFavourites to have grouped them by
     * sport type. Each sport gets a spacer and a sport header, followed by one section per
     * tournament or, in status-ordering mode, one section per sport. sectionSizes is cleared and
     * refilled only when favourites exist. Example: soccer favourites A in tournament 1 and B in
     * tournament 2 give [top spacer, SOCCER, league 1, A, section spacer, league 2, B] and
     * sectionSizes [1, 1].
     */
    public final ArrayList buildFavouriteRows() {
        ArrayList rows = new ArrayList();
        if (this.favouriteMatches != null && this.favouriteMatches.size() > 0) {
            this.sectionSizes.clear();
            int sectionSize = 0;
            String sportType = "";
            int tournamentId = -99;

            for (StatisticMatch match : (ArrayList<StatisticMatch>) this.favouriteMatches) {
                // The filterState field is read directly, so getFilterState must already have
                // created it.
                if (this.filterState.getFilter().accepts(match)) {
                    if (!sportType.equals(match.sportType)) {
                        sportType = match.sportType;
                        // The first sport header gets the top spacer, and each later one gets a
                        // section spacer.
                        if (rows.size() > 0) {
                            rows.add(new JustViewRow(ResourceIdsPrimary.spacer_section));
                        } else if (rows.size() == 0) {
                            rows.add(new JustViewRow(ResourceIdsPrimary.spacer_top));
                        }

                        rows.add(new LiveScoreSportTypeRow(match.sportType));
                        // In status-ordering mode, a sport change closes the running section and
                        // adds a top spacer below the sport header.
                        if (sectionSize != 0 && this.getFilterState().getFilter().isSortByStatus()) {
                            rows.add(new JustViewRow(ResourceIdsPrimary.spacer_top));
                            this.sectionSizes.add(sectionSize);
                            sectionSize = 0;
                        }

                        // Two rows means this is the first sport header, which has no section to
                        // close, so it gets its top spacer here.
                        if (rows.size() == 2 && this.getFilterState().getFilter().isSortByStatus()) {
                            rows.add(new JustViewRow(ResourceIdsPrimary.spacer_top));
                        }
                    }

                    // Outside status-ordering mode, a section ends at each tournament change; a
                    // favourite without a tournament gets no header and is counted in the current
                    // section.
                    if (!this.getFilterState().getFilter().isSortByStatus()) {
                        if (match.tournament != null && tournamentId != match.tournament.id) {
                            // No spacer is placed directly under a sport header.
                            if (!(rows.get(rows.size() - 1) instanceof LiveScoreSportTypeRow)) {
                                rows.add(new JustViewRow(ResourceIdsPrimary.spacer_section));
                            }

                            tournamentId = match.tournament.id;
                            rows.add(new LiveScorePinnedLeagueRow(match.tournament, this.getPinnedLeagueIds().contains(match.tournament.id)));
                            if (sectionSize != 0) {
                                this.sectionSizes.add(sectionSize);
                                sectionSize = 0;
                            }
                        }
                    }

                    rows.add(new LiveScoreRow(match));
                    ++sectionSize;
                }
            }

            // The last open section is always added, as 0 when no favourite passed the filter.
            this.sectionSizes.add(sectionSize);
        }

        return rows;
    }

    public LiveData getLoadState() {
        if (this.loadState == null) {
            this.loadState = new MutableLiveData();
        }

        return this.loadState;
    }

    /**
     * Builds the full-list rows from matches sorted so that equal tournament ids sit next to each
     * other. Normally each tournament gets a header with spacers; in status-ordering mode a single
     * date header is used instead. An optional favourites group goes on top. Null or empty input
     * returns an empty list and leaves sectionSizes untouched.
     */
    public final ArrayList buildRows(ArrayList matches) {
        ArrayList rows = new ArrayList();
        if (matches != null && matches.size() > 0) {
            this.sectionSizes.clear();
            // Until the user sets the live filter, switches it on as soon as any live match is
            // present.
            if (!this.getFilterState().getFilter().isChanged() && !this.getFilterState().getFilter().isLiveOnly()) {
                Iterator iterator = matches.iterator();

                while (iterator.hasNext()) {
                    if (ScoreFormatter.isLive(((StatisticMatch) iterator.next()).getScore().getNonNullStatus())) {
                        this.getFilterState().getFilter().setLiveOnly(true);
                        // The loadState field is written directly, so getLoadState must have been
                        // called first; LiveData.setValue also has to run on the main thread.
                        this.loadState.setValue(Resource.success(true));
                        break;
                    }
                }
            }

            int sectionSize = 0;
            int tournamentId = -99;
            // In status-ordering mode there are no tournament headers, so all accepted matches
            // form one section under one date row.
            boolean dateHeaderAdded = false;

            for (StatisticMatch match : (ArrayList<StatisticMatch>) matches) {
                if (this.filterState.getFilter().accepts(match)) {
                    if (!this.getFilterState().getFilter().isSortByStatus()) {
                        // Example: A and B in tournament 1, then C in tournament 2, give [league
                        // 1, A, B, spacer, league 2, C] and sectionSizes [2, 1]; the first header
                        // closes nothing because sectionSize is still 0.
                        if (match.tournament != null && tournamentId != match.tournament.id) {
                            if (rows.size() > 0) {
                                rows.add(new JustViewRow(ResourceIdsPrimary.spacer_section));
                            }

                            tournamentId = match.tournament.id;
                            rows.add(new LiveScorePinnedLeagueRow(match.tournament, this.getPinnedLeagueIds().contains(match.tournament.id)));
                            if (sectionSize != 0) {
                                this.sectionSizes.add(sectionSize);
                                sectionSize = 0;
                            }
                        } else if (match.tournament == null && tournamentId != this.createOtherTournament().id) {
                            tournamentId = this.createOtherTournament().id;
                            if (rows.size() > 0) {
                                rows.add(new JustViewRow(ResourceIdsPrimary.spacer_other));
                            }

                            rows.add(new LiveScorePinnedLeagueRow(this.createOtherTournament(), this.getPinnedLeagueIds().contains(this.createOtherTournament().id)));
                        }
                    } else if (!dateHeaderAdded) {
                        String dateLabel = this.dateHeader();
                        rows.add(new LiveScoreDateRow(dateLabel));
                        dateHeaderAdded = true;
                    }

                    rows.add(new LiveScoreRow(match));
                    ++sectionSize;
                }
            }

            // Favourite matches are repeated in their own group at the top of the list.
            if (FavouriteHelper.getInstance().hasLiveScoreFavourites()) {
                int favouritesAdded = 0;
                int favouriteCount = 0;
                // Each accepted favourite is inserted at position 0, 1, 2 and so on, so the
                // favourites keep the order of matches and also remain in their own section
                // further down.
                for (StatisticMatch match : (ArrayList<StatisticMatch>) matches) {
                    boolean passesFilter = this.filterState.getFilter().accepts(match);
                    if (passesFilter && FavouriteHelper.getInstance().isLiveScoreFavourite(match.sgID)) {
                        int insertAt = favouritesAdded++;
                        rows.add(insertAt, new LiveScoreRow(match));
                        ++favouriteCount;
                    }
                }

                // Example: two favourites give [top spacer, favourites header, F1, F2, section
                // spacer, ...]; the spacer goes to index 2 before the two head rows are inserted
                // at 0.
                if (favouritesAdded > 0) {
                    rows.add(favouritesAdded, new JustViewRow(ResourceIdsPrimary.spacer_section));
                    rows.add(0, new LiveScoreFavouriteGroupRow());
                    rows.add(0, new JustViewRow(ResourceIdsPrimary.spacer_top));
                }

                // The favourites count is put at the front of sectionSizes even when it is 0, to
                // match the favourite rows that now lead the match rows.
                this.sectionSizes.add(0, favouriteCount);
            }

            // Closes the last tournament's section, or the single section in status-ordering mode.
            this.sectionSizes.add(sectionSize);
        }

        return rows;
    }

    /**
     * Keeps every row that is not a spacer or one of the header types, in adapter order. The same
     * matchRows list is cleared and refilled on each call, so a list returned earlier changes with
     * the next call.
     */
    public ArrayList collectMatchRows() {
        this.getMatchRows().clear();

        for (ListItem item : (ArrayList<ListItem>) this.getRows()) {
            if (!(item instanceof JustViewRow) && !(item instanceof LiveScorePinnedLeagueRow) && !(item instanceof LiveScoreSportTypeRow) && !(item instanceof LiveScoreFavouriteGroupRow) && !(item instanceof LiveScoreDateRow)) {
                this.getMatchRows().add(item);
            }
        }

        return this.matchRows;
    }

    /**
     * In status-ordering mode, returns ENDED, then ACTIVE, then SCHEDULED matches, each sorted by
     * sortByStatus; matches with any other status string are left out, and the returned list is
     * the ENDED bucket itself, grown by the appends. Otherwise returns allMatches as ordered by
     * sortAllMatches.
     */
    public final ArrayList getSourceMatches() {
        if (this.filterState.getFilter().isSortByStatus()) {
            this.groupByStatus();
            ArrayList endedMatches = this.sortByStatus((ArrayList) this.matchesByStatus.get("ENDED"));
            endedMatches.addAll(this.sortByStatus((ArrayList) this.matchesByStatus.get("ACTIVE")));
            endedMatches.addAll(this.sortByStatus((ArrayList) this.matchesByStatus.get("SCHEDULED")));
            return endedMatches;
        } else {
            return this.allMatches;
        }
    }

    /**
     * Read from prefs on first use; later calls return the cached list without reading prefs
     * again.
     */
    public final ArrayList getPinnedLeagueIds() {
        if (this.pinnedLeagueIds == null) {
            this.pinnedLeagueIds = this.prefs.getIntList("LIVE_SCORE_PINNED_LIST");
        }

        return this.pinnedLeagueIds;
    }

    public ArrayList getMatchRows() {
        if (this.matchRows == null) {
            this.matchRows = new ArrayList();
        }

        return this.matchRows;
    }
}
