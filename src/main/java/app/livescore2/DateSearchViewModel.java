/*
 * Drives the date navigator and search bar for live scores. loadDates fills the list for the
 * current sport, adds a today entry, sorts newest first and puts the cursor on today. nextDate and
 * previousDate move the cursor, and updateCurrentDate recomputes every derived property and
 * records the selected time in the cache. Call loadDates before navigating or calling
 * getSelectedDate, because those index the list directly.
 */
package app.livescore2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.api.LiveScoreCache;
import app.util.DateUtils;

import com.milavo.android.MyApplication;
import com.milavo.android.models.statistic.SportInfo;
import com.milavo.android.models.statistic.SportInfoDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;

import javax.inject.Inject;

/**
 * State for the live-score date strip: dates sorted newest first with a cursor, plus search,
 * filter and expand flags. Properties notify bindings by numeric id; one-shot UI events go through
 * lazily created MutableLiveData fields.
 */
public class DateSearchViewModel extends BaseObservable {

    /**
     * Selected day formatted as "dd.MM.yyyy", for example 05.03.2024; it is set only through
     * updateCurrentDate.
     */
    public String date;

    public MutableLiveData expandedLive;

    public String formattedDate;

    public MutableLiveData pickerEvent;

    public MutableLiveData filterVisible;

    public MutableLiveData scrollEvent;

    public MutableLiveData searchActive;

    public MutableLiveData navigationEnabled;

    public MutableLiveData searchText;

    public String searchKey;

    /**
     * True while the cursor sits on the today entry; updateCurrentDate recomputes it on every
     * move.
     */
    public boolean atToday;

    public boolean expanded;

    public boolean filterOpen;

    public boolean hasNext;

    public boolean hasPrevious;

    public boolean searchChanged;

    public boolean searchOpen;

    /**
     * Chooses which SportInfo list loadDates copies; if it is null, loadDates leaves everything
     * unchanged.
     */
    public String sportType = "SOCCER";

    /**
     * SportInfoDate entries held newest first after loadDates, so index 0 is the latest date. It
     * stays empty until the first load.
     */
    public final ArrayList dates = new ArrayList();

    /**
     * Cursor into dates. nextDate and previousDate keep it within 0..size-1, but before any load
     * the list is empty, so get throws IndexOutOfBoundsException.
     */
    public int currentIndex;

    public boolean loading;

    public int visibility = View.VISIBLE;

    /**
     * Matched by identity in indexOf, so the cursor finds this exact object even when another
     * entry has the same timestamp.
     */
    public SportInfoDate todayInfo;

    public final LiveScoreCache cache;

    @Inject
    public DateSearchViewModel(LiveScoreCache liveScoreCache) {
        this.cache = liveScoreCache;
    }

    private void setDate(String date) {
        this.date = date;
        notifyPropertyChanged(61);
    }

    /**
     * Each LiveData getter creates its stream on first use, so observers and setters share one
     * instance; setValue must run on the main thread.
     */
    public LiveData getScrollEvent() {
        if (this.scrollEvent == null) {
            this.scrollEvent = new MutableLiveData();
        }
        return this.scrollEvent;
    }

    /**
     * Moves toward older dates, because the list is sorted descending. With three entries at index
     * 2, 2 + 1 > 2 returns without any event.
     */
    public void nextDate() {
        if (this.currentIndex + 1 > this.dates.size() - 1) {
            return;
        }
        this.currentIndex++;
        updateCurrentDate();
        ((MutableLiveData) getScrollEvent()).setValue(Boolean.TRUE);
        ((MutableLiveData) getNavigationEnabled()).setValue(Boolean.valueOf(this.filterOpen && isSelectedDateToday()));
    }

    /**
     * The bound flag changes first, so the LiveData publishes the new state.
     */
    public void toggleFilterVisible() {
        setFilterOpen(!this.filterOpen);
        ((MutableLiveData) getFilterVisible()).setValue(Boolean.valueOf(this.filterOpen));
    }

    /**
     * Moves toward newer dates; at index 0 it returns without emitting.
     */
    public void previousDate() {
        if (this.currentIndex - 1 < 0) {
            return;
        }
        this.currentIndex--;
        updateCurrentDate();
        ((MutableLiveData) getScrollEvent()).setValue(Boolean.TRUE);
        ((MutableLiveData) getNavigationEnabled()).setValue(Boolean.valueOf(this.filterOpen && isSelectedDateToday()));
    }

    public void toggleSearchActive() {
        setSearchOpen(!this.searchOpen);
    }

    /**
     * clearSearch already closes the search, so this call publishes false to searchActive a second
     * time and notifies again.
     */
    public void cancelSearch() {
        clearSearch();
        setSearchOpen(this.searchOpen);
    }

    /**
     * The LiveData receives the target value before the flag flips, so observers see the new state
     * while getExpanded still returns the old one.
     */
    public void toggleExpanded() {
        ((MutableLiveData) getExpandedLive()).setValue(Boolean.valueOf(!this.expanded));
        setExpanded(!this.expanded);
    }

    /**
     * Unlike clearSearch, this also closes the filter but leaves the searchText stream unchanged.
     */
    public void resetSearch() {
        setSearchKey("");
        setSearchOpen(false);
        setFilterOpen(false);
    }

    public final void clearSearch() {
        setSearchKey("");
        setSearchOpen(false);
        ((MutableLiveData) getSearchText()).setValue("");
    }

    /**
     * Only the first SportInfo whose type matches is used. If none matches, the list holds just
     * today. Example: entries for 10 and 20 plus today at 30 sort to 30, 20, 10 with the cursor at
     * 0.
     */
    public void loadDates(ArrayList<SportInfo> arrayList) {
        if (this.sportType == null) {
            return;
        }
        this.dates.clear();
        Iterator<SportInfo> it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            SportInfo next = it.next();
            if (next.sportType.equals(this.sportType)) {
                this.dates.addAll(next.dateList);
                break;
            }
        }
        // Today is always offered as the first date.
        SportInfoDate sportInfoDate = new SportInfoDate();
        this.todayInfo = sportInfoDate;
        sportInfoDate.date = MyApplication.getCurrentDate().getTime();
        this.dates.add(0, this.todayInfo);
        Collections.sort(this.dates, new Comparator() {

            @Override
            public final int compare(Object o1, Object o2) {
                return DateSearchViewModel.compareByDateDescending((SportInfoDate) o1, (SportInfoDate) o2);
            }
        });
        // Always restarts at today's entry, wherever it lands after sorting.
        this.currentIndex = this.dates.indexOf(this.todayInfo);
        updateCurrentDate();
    }

    /**
     * Arguments are swapped, so later times sort first. Long.compare avoids the overflow that
     * subtracting the longs could cause. compare(100, 200) returns 1, so 100 follows 200.
     */
    static int compareByDateDescending(SportInfoDate sportInfoDate, SportInfoDate sportInfoDate2) {
        return Long.compare(sportInfoDate2.date, sportInfoDate.date);
    }

    /**
     * hasNext is false only at the last, oldest entry and hasPrevious only at index 0. The cache
     * receives the selected time in milliseconds.
     */
    public final void updateCurrentDate() {
        Date date = new Date(((SportInfoDate) this.dates.get(this.currentIndex)).date);
        setFormattedDate(DateUtils.formatDayName(date));
        setDate(DateUtils.formatDate(date, "dd.MM.yyyy"));
        setHasNext(this.currentIndex != this.dates.size() - 1);
        setHasPrevious(this.currentIndex != 0);
        setAtToday(isSelectedDateToday());
        this.cache.setLastUpdate(date.getTime());
    }

    /**
     * Compares exact millisecond values. Today's entry holds the clock time at load, so a listed
     * date counts as today only if its value matches that time exactly.
     */
    public boolean isSelectedDateToday() {
        return getSelectedDate() == this.todayInfo.date;
    }

    /**
     * Each setter stores its value and then notifies its own property id, so views bound to that
     * property refresh.
     */
    public final void setFormattedDate(String formattedDate) {
        this.formattedDate = formattedDate;
        notifyPropertyChanged(62);
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
        notifyPropertyChanged(88);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(119);
    }

    public final void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
        notifyPropertyChanged(120);
    }

    public final void setAtToday(boolean atToday) {
        this.atToday = atToday;
        notifyPropertyChanged(125);
    }

    public void setFilterOpen(boolean filterOpen) {
        this.filterOpen = filterOpen;
        notifyPropertyChanged(127);
    }

    public final void setHasPrevious(boolean hasPrevious) {
        this.hasPrevious = hasPrevious;
        notifyPropertyChanged(192);
    }

    /**
     * The favourites label hides the strip and any other type shows it. The dates are not reloaded
     * here, so loadDates must follow for the new type to take effect.
     */
    public void setSportType(String sportType) {
        setLoading(false);
        if (sportType.equals("Favoritlər")) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
        this.sportType = sportType;
    }

    /**
     * Updates the bound property and the searchActive stream together, so data-bound views and
     * LiveData observers agree.
     */
    public final void setSearchOpen(boolean searchOpen) {
        this.searchOpen = searchOpen;
        ((MutableLiveData) getSearchActive()).setValue(Boolean.valueOf(this.searchOpen));
        notifyPropertyChanged(200);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyPropertyChanged(220);
    }

    public void setSearchChanged(boolean searchChanged) {
        this.searchChanged = searchChanged;
        notifyPropertyChanged(42);
    }

    public String getFormattedDate() {
        return this.formattedDate;
    }

    public int getVisibility() {
        return this.visibility;
    }

    public String getDate() {
        return this.date;
    }

    public String getSearchKey() {
        return this.searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
        notifyPropertyChanged(198);
    }

    public LiveData getPickerEvent() {
        if (this.pickerEvent == null) {
            this.pickerEvent = new MutableLiveData();
        }
        return this.pickerEvent;
    }

    public LiveData getFilterVisible() {
        if (this.filterVisible == null) {
            this.filterVisible = new MutableLiveData();
        }
        return this.filterVisible;
    }

    public LiveData getNavigationEnabled() {
        if (this.navigationEnabled == null) {
            this.navigationEnabled = new MutableLiveData();
        }
        return this.navigationEnabled;
    }

    /**
     * Epoch milliseconds of the entry under the cursor; it indexes the list without any check.
     */
    public long getSelectedDate() {
        return ((SportInfoDate) this.dates.get(this.currentIndex)).date;
    }

    public String getSportType() {
        return this.sportType;
    }

    public LiveData getSearchActive() {
        if (this.searchActive == null) {
            this.searchActive = new MutableLiveData();
        }
        return this.searchActive;
    }

    /**
     * Each text change pushes the full text to searchText and sets searchChanged. Nothing in this
     * class sets searchChanged back to false.
     */
    public TextWatcher createSearchWatcher() {
        return new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                ((MutableLiveData) DateSearchViewModel.this.getSearchText()).setValue(charSequence.toString());
                DateSearchViewModel.this.setSearchChanged(true);
            }
        };
    }

    public LiveData getExpandedLive() {
        if (this.expandedLive == null) {
            this.expandedLive = new MutableLiveData();
        }
        return this.expandedLive;
    }

    public LiveData getSearchText() {
        if (this.searchText == null) {
            this.searchText = new MutableLiveData();
        }
        return this.searchText;
    }

    public boolean getSearchChanged() {
        return this.searchChanged;
    }

    public boolean isLoading() {
        return this.loading;
    }

    public boolean getHasNext() {
        return this.hasNext;
    }

    public boolean getAtToday() {
        return this.atToday;
    }

    public boolean getFilterOpen() {
        return this.filterOpen;
    }

    public boolean getHasPrevious() {
        return this.hasPrevious;
    }

    public boolean getSearchOpen() {
        return this.searchOpen;
    }

    public boolean getExpanded() {
        return this.expanded;
    }

    /**
     * Emits TRUE on every call; LiveData sends the value to active observers.
     */
    public void openDatePicker() {
        ((MutableLiveData) getPickerEvent()).setValue(Boolean.TRUE);
    }
}
