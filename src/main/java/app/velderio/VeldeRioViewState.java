/*
 * Gives data binding the velderio screen's sort, search, visibility and top-event state. The
 * constructor starts from fixed defaults, then seeds the sort, MBC1, top-event, filter, sport,
 * phase and ratio values from the VeldeRioManager singleton's filters through the setters. Some
 * getters read those filters on every call instead of a field, and computeHasAnyTopEvent mixes
 * this state's phase with the filters' phase. VeldeRioViewModel changes this state alongside the
 * filters, and resetSortState copies the sort flags back from them.
 */
package app.velderio;

import android.view.View;
import androidx.databinding.BaseObservable;

import com.milavo.android.utils.manager.VeldeRioManager;

import java.util.List;

import app.resources3.ResourceIdsSecondary;

/**
 * Bindable state of the velderio screen; each setter notifies a fixed property id, and
 * visibilities use 0 (View.VISIBLE) and 8 (View.GONE).
 */
public class VeldeRioViewState extends BaseObservable {
    public int contentVisibility;
    public int emptyStateVisibility;
    public String headerTitle;
    public int headerVisibility;
    /**
     * Either View.VISIBLE or View.GONE; getSortVisibility reports the inverse of it outside
     * betting phase 2.
     */
    public int leagueSortVisibility;
    public String leagueName;
    /**
     * The view model's sort actions set exactly one of these three flags true.
     */
    public boolean leagueSort;
    public boolean historySort;
    public boolean userSpecialSort;
    /**
     * Start as league enabled; selectTeamSort and selectCompetitionSort always set these two
     * opposite.
     */
    public boolean leagueSortEnabled;
    public boolean userSpecialEnabled;
    public boolean leagueFilterVisible;
    public boolean loadingVisible;
    public String teamName;
    public boolean sportTypeSelected;
    public boolean leagueSortFlag;
    public boolean showHeader;
    public boolean searchActive;
    public String sportSlug;
    /**
     * Stays 0 until the constructor copies the filters' phase; isLive compares it with 1 and the
     * sort visibility with 2.
     */
    public int bettingPhase;
    public boolean topEvent;
    /**
     * Written in this class only by computeHasAnyTopEvent.
     */
    public boolean hasAnyTopEvent;
    public boolean mbc1Enabled;
    public boolean sortOptionsVisible;
    public boolean hasFilter;
    public boolean showRatios;
    public boolean noFilter;
    public int leagueListVisibility;
    public int userSpecialVisibility;
    public boolean chatSelected;
    public boolean favoriteSelected;
    public boolean marketMenuVisible;
    public boolean marketFilterEnabled;
    public boolean marketEmpty;

    public final VeldeRioManager dataManager;

    /**
     * The argument is read only during construction; the stored manager always comes from
     * VeldeRioManager.getInstance().
     */
    public VeldeRioViewState(VeldeRioManager dataManager) {
        this.contentVisibility = View.VISIBLE;
        this.emptyStateVisibility = View.GONE;
        this.leagueSortVisibility = View.GONE;
        this.leagueName = "";
        this.teamName = "";
        this.leagueSort = false;
        this.historySort = false;
        this.userSpecialSort = false;
        this.showHeader = true;
        this.mbc1Enabled = false;
        this.topEvent = false;
        this.leagueSortFlag = false;
        this.sportTypeSelected = false;
        this.headerVisibility = View.GONE;
        this.noFilter = false;
        this.leagueListVisibility = View.GONE;
        this.userSpecialVisibility = View.GONE;
        this.dataManager = VeldeRioManager.getInstance();
        this.leagueSortEnabled = true;
        this.userSpecialEnabled = false;
        // The setters run after the defaults, so each seeded value also notifies its property id.
        setMbc1Enabled(dataManager.getFilters().isMbc1());
        setTopEvent(dataManager.getFilters().isTopEvent());
        setLeagueSort(dataManager.getFilters().isLeagueSort());
        setHistorySort(dataManager.getFilters().isHistorySort());
        setUserSpecialSort(dataManager.getFilters().isUserSpecialSort());
        setHasFilter(dataManager.getFilters().hasFilter());
        setSportSlug(dataManager.getFilters().sportType);
        setBettingPhase(dataManager.getFilters().bettingPhase);
        setShowRatios(dataManager.getFilters().isShowRatios());
        // Runs last because it reads the bettingPhase and sportSlug just set.
        computeHasAnyTopEvent();
    }

    /**
     * Shows the header only when the manager has at least one chat room; a null or empty list
     * hides it. It notifies the same id, 38, as setHeaderVisibility.
     */
    public void refreshEmptyState() {
        List chatRooms = this.dataManager.getChatRooms();
        this.headerVisibility = (chatRooms != null && !chatRooms.isEmpty()) ? View.VISIBLE : View.GONE;
        notifyPropertyChanged(38);
    }

    public void setHeaderVisibility(int headerVisibility) {
        this.headerVisibility = headerVisibility;
        notifyPropertyChanged(38);
    }

    /**
     * Notifies 84 and 170, the same pair setSportState sends.
     */
    public void setNoFilter(boolean noFilter) {
        this.noFilter = noFilter;
        notifyPropertyChanged(84);
        notifyPropertyChanged(170);
    }

    /**
     * Unlike most setters it calls notifyPropertyChanged for nothing.
     */
    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public void setHasFilter(boolean hasFilter) {
        this.hasFilter = hasFilter;
        notifyPropertyChanged(87);
    }

    public void setLeagueFilterVisible(boolean leagueFilterVisible) {
        this.leagueFilterVisible = leagueFilterVisible;
        notifyPropertyChanged(105);
    }

    /**
     * The argument is unboxed, so a null Boolean throws NullPointerException.
     */
    public void setLeagueListVisibility(Boolean isEnabled) {
        this.leagueListVisibility = isEnabled ? View.VISIBLE : View.GONE;
        notifyPropertyChanged(129);
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
        notifyPropertyChanged(138);
    }

    public void setSportTypeSelected(boolean sportTypeSelected) {
        this.sportTypeSelected = sportTypeSelected;
        notifyPropertyChanged(140);
    }

    public void setMbc1Enabled(boolean mbc1Enabled) {
        this.mbc1Enabled = mbc1Enabled;
        notifyPropertyChanged(144);
    }

    public void setShowRatios(boolean showRatios) {
        this.showRatios = showRatios;
        notifyPropertyChanged(169);
    }

    /**
     * Notifies 199 and 86, the same pair setSportState sends after recomputing
     * leagueSortVisibility.
     */
    public void setSortVisibility(int sortVisibility) {
        this.leagueSortVisibility = sortVisibility;
        notifyPropertyChanged(199);
        notifyPropertyChanged(86);
    }

    public void setHistorySort(boolean historySort) {
        this.historySort = historySort;
        notifyPropertyChanged(215);
    }

    public void setLeagueSort(boolean leagueSort) {
        this.leagueSort = leagueSort;
        notifyPropertyChanged(216);
    }

    public void setUserSpecialSort(boolean userSpecialSort) {
        this.userSpecialSort = userSpecialSort;
        notifyPropertyChanged(217);
    }

    public void setLeagueSortEnabled(boolean leagueSortEnabled) {
        this.leagueSortEnabled = leagueSortEnabled;
        notifyPropertyChanged(218);
    }

    public void setUserSpecialEnabled(boolean userSpecialEnabled) {
        this.userSpecialEnabled = userSpecialEnabled;
        notifyPropertyChanged(219);
    }

    /**
     * Shows the sort area when the phase is 2 or the filters hold a search key, and hides it
     * otherwise. Example: phase 0 with search key "abc" gives View.VISIBLE, phase 0 with an empty
     * key gives View.GONE. The filters' searchKey must be non-null. It always notifies its seven
     * ids, even when nothing changed, then recomputes hasAnyTopEvent.
     */
    public void setSportState(String sportSlug, int bettingPhase) {
        this.sportSlug = sportSlug;
        this.bettingPhase = bettingPhase;
        this.leagueSortVisibility = (bettingPhase == 2 || !VeldeRioManager.getInstance().getFilters().searchKey.isEmpty()) ? View.VISIBLE : View.GONE;
        notifyPropertyChanged(199);
        notifyPropertyChanged(86);
        notifyPropertyChanged(124);
        notifyPropertyChanged(26);
        notifyPropertyChanged(225);
        notifyPropertyChanged(170);
        notifyPropertyChanged(84);
        computeHasAnyTopEvent();
    }

    /**
     * The check compares references, so a distinct String with equal text still counts as a change
     * and notifies 225.
     */
    public void setSportSlug(String sportSlug) {
        if (this.sportSlug != sportSlug) {
            this.sportSlug = sportSlug;
            notifyPropertyChanged(225);
        }
    }

    public void setTopEvent(boolean topEvent) {
        this.topEvent = topEvent;
        notifyPropertyChanged(241);
    }

    /**
     * True only when this state's phase is not 1, the filters' phase is 0 and the filters report a
     * top event for sportSlug. Example: phase 0 in both with a top event gives true; phase 1 here
     * gives false without asking the filters.
     */
    public void computeHasAnyTopEvent() {
        this.hasAnyTopEvent = this.bettingPhase != 1 &&
                this.dataManager.getFilters().bettingPhase == 0 &&
                this.dataManager.getFilters().getHasAnyTopEvent(this.sportSlug);
        notifyPropertyChanged(242);
    }

    public void setSortOptionsVisible(boolean sortOptionsVisible) {
        this.sortOptionsVisible = sortOptionsVisible;
        notifyPropertyChanged(253);
    }

    /**
     * Sets userSpecialVisibility, not leagueSortVisibility: true gives View.VISIBLE, false gives
     * View.GONE.
     */
    public void setSortVisibilityFlag(boolean isEnabled) {
        this.userSpecialVisibility = isEnabled ? View.VISIBLE : View.GONE;
        notifyPropertyChanged(257);
    }

    public void setSearchActive(boolean searchActive) {
        this.searchActive = searchActive;
        notifyPropertyChanged(42);
    }

    public int getBettingPhase() {
        return this.bettingPhase;
    }

    // Returns a resource id that depends on whether a search key is set
    public int getSearchVisibility() {
        // Reads the filters on each call, so the result changes as soon as the search callback
        // writes searchKey.
        return VeldeRioManager.getInstance().getFilters().searchKey.isEmpty() ? ResourceIdsSecondary.searchEmpty : ResourceIdsSecondary.searchFilled;
    }

    public String getLeagueName() {
        return this.leagueName;
    }

    public String getTeamName() {
        return this.teamName;
    }

    public int getContentVisibility() {
        return this.contentVisibility;
    }

    public int getEmptyStateVisibility() {
        return this.emptyStateVisibility;
    }

    /**
     * Gone in betting phase 2; otherwise the inverse of leagueSortVisibility. Example: phase 0
     * with leagueSortVisibility View.GONE returns View.VISIBLE.
     */
    public int getSortVisibility() {
        if (this.bettingPhase == 2) {
            return View.GONE;
        } else {
            return this.leagueSortVisibility == View.VISIBLE ? View.GONE : View.VISIBLE;
        }
    }

    public int getLeagueSortVisibilityValue() {
        return this.leagueSortVisibility;
    }

    public boolean isLive() {
        return this.bettingPhase == 1;
    }

    /**
     * Any stored value other than View.VISIBLE is reported as View.GONE.
     */
    public int getUserSpecialVisibility() {
        return this.userSpecialVisibility == View.VISIBLE ? View.VISIBLE : View.GONE;
    }

    public boolean isSearchActive() {
        return this.searchActive;
    }

    public boolean isNoFilter() {
        return this.noFilter;
    }

    public boolean isShowHeader() {
        return this.showHeader;
    }

    public boolean hasFilter() {
        return this.hasFilter;
    }

    public boolean isMbc1Enabled() {
        return this.mbc1Enabled;
    }

    public boolean isShowRatios() {
        return this.showRatios;
    }

    /**
     * False whenever noFilter is set; otherwise true only in betting phase 1.
     */
    public boolean isFilterHidden() {
        if (this.isNoFilter()) {
            return false;
        }
        return this.isLive();
    }

    public boolean isHistorySort() {
        return this.historySort;
    }

    public boolean isLeagueSortFlag() {
        return this.leagueSortFlag;
    }

    public boolean isLeagueSortActive() {
        return this.leagueSort;
    }

    public boolean isUserSpecialSortActive() {
        return this.userSpecialSort;
    }

    public boolean isLeagueSortEnabled() {
        return this.leagueSortEnabled;
    }

    public boolean isUserSpecialEnabled() {
        return this.userSpecialEnabled;
    }

    /**
     * Copies the three sort flags back from the filters and hides the user-special area, so it
     * should run after the filters have been reset.
     */
    public void resetSortState() {
        this.setLeagueSort(this.dataManager.getFilters().isLeagueSort());
        this.setHistorySort(this.dataManager.getFilters().isHistorySort());
        this.setUserSpecialSort(this.dataManager.getFilters().isUserSpecialSort());
        this.setSortVisibilityFlag(false);
    }

    /**
     * Notifies 26 only on an actual change; setting the same phase again is silent.
     */
    public void setBettingPhase(int bettingPhase) {
        if (this.bettingPhase != bettingPhase) {
            this.bettingPhase = bettingPhase;
            notifyPropertyChanged(26);
        }
    }

    /*
     * The screen's chat filter, favourite tab, market menu and market filter states, as the event
     * list's activity sets them; missing from the tree, written from those callers.
     */
    public void setChatSelected(boolean chatSelected) {
        // None of these five setters calls notifyPropertyChanged.
        this.chatSelected = chatSelected;
    }

    public void setFavoriteSelected(boolean favoriteSelected) {
        this.favoriteSelected = favoriteSelected;
    }

    public void setMarketMenuVisible(boolean marketMenuVisible) {
        this.marketMenuVisible = marketMenuVisible;
    }

    public void setMarketFilterEnabled(boolean marketFilterEnabled) {
        this.marketFilterEnabled = marketFilterEnabled;
    }

    public void setMarketEmpty(boolean marketEmpty) {
        this.marketEmpty = marketEmpty;
    }

    public void setLoading(boolean loadingVisible) {
        this.loadingVisible = loadingVisible;
        notifyPropertyChanged(37);
    }
}
