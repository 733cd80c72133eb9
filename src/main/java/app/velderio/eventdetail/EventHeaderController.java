/*
 * Holds the live event detail header's state for data binding. Each setter stores its value and
 * then raises that property's id, so bound views re-read it through the matching getter.
 * setVisibility instead raises a change for every property. setLiveChatVisibility raises nothing,
 * so bound views do not see its value until some other notification.
 */
package app.velderio.eventdetail;

import android.view.View;

import androidx.databinding.BaseObservable;

import com.google.android.material.appbar.AppBarLayout;
import com.milavo.android.models.Event;
import com.milavo.android.models.EventDetailHeaderItem;
import com.milavo.android.models.Performance;
import com.milavo.android.models.PerformanceInfo;
import com.milavo.android.models.ScoreboardViewItem;
import com.milavo.android.models.observables.EventPerformanceItem;
import com.milavo.android.ui.views.tablayout.base.TabLayoutConfig;
import com.milavo.android.utils.helpers.WidgetPageLoader;

/**
 * Observable header of the live event detail, which EventDetailBinding3 binds: header item (field
 * 106), scoreboard (195), performance item and visibility (171, 172), content enabled (95), the
 * collapsing toolbar's scroll mode (196), tab config (47) and tab visibility (48).
 */
public class EventHeaderController extends BaseObservable {
    private EventDetailHeaderItem headerItem;
    private ScoreboardViewItem scoreboard;
    private EventPerformanceItem performanceItem;
    /**
     * Starts as GONE, so the performance block stays hidden until setPerformanceVisibility shows
     * it.
     */
    private int performanceVisibility = View.GONE;
    private int visibility = View.VISIBLE;
    private int tabVisibility = View.VISIBLE;
    private int liveChatVisibility = View.VISIBLE;
    /**
     * SCROLL_FLAG_SCROLL (1) OR SCROLL_FLAG_EXIT_UNTIL_COLLAPSED (2) gives 3, so by default the
     * header scrolls away.
     */
    private int mode = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED;
    /**
     * Defaults to false, so isContentEnabled starts true.
     */
    private boolean chatOnly;
    private TabLayoutConfig tabLayoutConfig;

    public void bindEvent(WidgetPageLoader loader, Event event) {
        // Each call builds a new ScoreboardViewItem from the loader and the event, replacing the
        // previous item instead of updating it.
        scoreboard = new ScoreboardViewItem(loader, event);
        notifyPropertyChanged(195);
    }

    public ScoreboardViewItem getScoreboard() {
        return scoreboard;
    }

    /**
     * Returns the same object as getScoreboard.
     */
    public ScoreboardViewItem getScoreboardItem() {
        return scoreboard;
    }

    public EventDetailHeaderItem getHeaderItem() {
        return headerItem;
    }

    public void setHeaderItem(EventDetailHeaderItem headerItem) {
        this.headerItem = headerItem;
        notifyPropertyChanged(106);
    }

    public EventPerformanceItem getPerformanceItem() {
        return performanceItem;
    }

    /**
     * performance is dereferenced, so it must not be null. A fresh item is built on every call, so
     * a null home or away info leaves that side's fields unset rather than keeping older values.
     */
    public void setPerformanceItem(Performance performance) {
        EventPerformanceItem item = new EventPerformanceItem();
        PerformanceInfo home = performance.homeTeamPerformanceInfo;
        PerformanceInfo away = performance.awayTeamPerformanceInfo;
        if (home != null) {
            item.setHomeCorner(String.valueOf(home.corner));
            item.setHomeYellowCard(String.valueOf(home.yellowCard));
            item.setHomeRedCard(String.valueOf(home.redCard));
            item.setHomeShots(String.valueOf(home.totalShots));
            item.setHomePossessions(String.valueOf(home.possession));
        }
        if (away != null) {
            item.setAwayCorner(String.valueOf(away.corner));
            item.setAwayYellowCard(String.valueOf(away.yellowCard));
            item.setAwayRedCard(String.valueOf(away.redCard));
            item.setAwayShots(String.valueOf(away.totalShots));
            item.setAwayPossessions(String.valueOf(away.possession));
        }
        performanceItem = item;
        // Raises only the item's id; whether the block is shown is changed separately through
        // setPerformanceVisibility.
        notifyPropertyChanged(171);
    }

    public int getPerformanceVisibility() {
        return performanceVisibility;
    }

    public void setPerformanceVisibility(int performanceVisibility) {
        this.performanceVisibility = performanceVisibility;
        notifyPropertyChanged(172);
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
        // notifyChange makes every bound property refresh, not only visibility.
        notifyChange();
    }

    /** Without tabs the tab layout and the pager are hidden. */
    public void setHeaderVisible(boolean visible) {
        // Hiding uses GONE rather than INVISIBLE, so the tabs give up their layout space.
        tabVisibility = visible ? View.VISIBLE : View.GONE;
        notifyPropertyChanged(48);
    }

    public int getTabVisibility() {
        return tabVisibility;
    }

    public TabLayoutConfig getTabLayoutConfig() {
        return tabLayoutConfig;
    }

    public void setTabConfig(TabLayoutConfig tabLayoutConfig) {
        this.tabLayoutConfig = tabLayoutConfig;
        notifyPropertyChanged(47);
    }

    /** The collapsing toolbar's scroll flags: 3 scrolls the header away, 0 keeps it. */
    public void setMode(int mode) {
        this.mode = mode;
        notifyPropertyChanged(196);
    }

    public int getToolbarHeight() {
        // Returns the scroll flags stored by setMode, not a measured height.
        return mode;
    }

    public void setLiveChatVisibility(int liveChatVisibility) {
        // No property change is raised here.
        this.liveChatVisibility = liveChatVisibility;
    }

    /** With the live chat as the only tab, the pager and app bar take no input. */
    public void setChatOnly(boolean chatOnly) {
        this.chatOnly = chatOnly;
        notifyPropertyChanged(95);
    }

    public boolean isContentEnabled() {
        // True whenever setChatOnly was last given false or was never called.
        return !chatOnly;
    }
}
