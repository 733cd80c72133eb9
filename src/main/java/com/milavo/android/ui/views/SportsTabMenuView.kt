/*
 * Builds a tab strip from the configured sports and their per-type event counts, and publishes the
 * user's tab choice through two LiveData fields. setData stores incoming counts. When they or the
 * filter held by VeldeRioManager differ from what is shown, it calls reloadSports; otherwise it
 * only re-selects the active tab. reloadSports sorts sports into upcoming, pre-match and long-term
 * lists, gives buildTabItems' result to the TabLayout and re-attaches the selection listener. Both
 * paths end in scrollToActiveTab, which selects the tab for selectedSportType and
 * selectedBettingPhase without publishing.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.MutableLiveData
import app.extensions.isNonZero
import app.extensions.orDefault
import app.resources3.DrawableResources
import app.resources3.LayoutIds
import app.velderio.tabs.IconTabItem
import app.velderio.tabs.VeldeRioTab
import app.velderio.tabs.VeldeRioTabHolder
import app.velderio.tabs.VeldeRioTabItem
import app.ui.binding.TabLayoutBinding
import com.milavo.android.models.ConfigSport
import com.milavo.android.models.SportEventCount
import com.milavo.android.models.VeldeRioTabItemData
import com.milavo.android.ui.views.tablayout.base.TabItem
import com.milavo.android.utils.helpers.AppConfigHelper
import com.milavo.android.utils.helpers.FavouriteHelper
import com.milavo.android.utils.manager.VeldeRioManager
import com.google.android.material.tabs.TabLayout

class SportsTabMenuView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {

    lateinit var binding: TabLayoutBinding
    /**
     * Set around the posted select in scrollToActiveTab, so an onTabSelected it triggers
     * returns without publishing anything.
     */
    private var programmaticSelect = false

    private val veldeRioManager: VeldeRioManager by lazy {
        VeldeRioManager.getInstance()
    }

    /**
     * Latest count per sport type, written by setData and read by reloadSports; entries are
     * replaced, never removed.
     */
    val sportCountsByType = HashMap<String, SportEventCount>()
    /**
     * Refilled by each reloadSports; a sport appears in every list whose count is positive.
     */
    val preSports = ArrayList<ConfigSport>()
    val upcomingSports = ArrayList<ConfigSport>()
    val longTermSports = ArrayList<ConfigSport>()

    /**
     * sportChangedResult gets the tab data of a chosen non-live tab, liveSportChangedResult the
     * upcomingSports list.
     */
    var sportChangedResult = MutableLiveData<Any>()
    var liveSportChangedResult = MutableLiveData<Any>()

    /**
     * Set from the manager's filter in setData and from user selection; the phase starts at -1,
     * which matches no live, pre-match or long-term tab.
     */
    var selectedSportType: String? = ""
    var selectedBettingPhase: Int = -1

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A selection made by scrollToActiveTab is not a user choice
            if (programmaticSelect) {
                programmaticSelect = false
                return
            }
            val data = tab?.tag as? VeldeRioTabItemData ?: return
            // The live tab updates only the phase, so selectedSportType keeps the last non-live
            // sport, and hands on the sports with live events for the live tab menu.
            if (isLiveTab(data)) {
                selectedBettingPhase = data.bettingPhase
                liveSportChangedResult.value = upcomingSports
            } else {
                selectedSportType = data.sportType
                selectedBettingPhase = data.bettingPhase
                sportChangedResult.value = data
            }
        }
        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    init {
        inflateBinding(context)
    }

    /**
     * Returns the first matching index, or -1. The favourites tab matches only while
     * FavouriteHelper reports a fetch. Otherwise phase 1 matches the live tab for any sport type,
     * and other phases need type and phase both equal. Example: tabs favourites, live and a
     * pre-match sport, with phase 1 and no fetch, give 1.
     */
    private fun getPositionForActiveTab(): Int {
        val count = binding.tabLayout.tabCount
        for (i in 0 until count) {
            val tab = binding.tabLayout.getTabAt(i)
            // Every tab must carry a VeldeRioTabItemData tag; any other tag makes this cast
            // throw.
            val data = tab?.tag as VeldeRioTabItemData
            val match = if (data.favorite)
                FavouriteHelper.getInstance().isFetching
            else if (selectedBettingPhase == 1) isLiveTab(data)
            else data.sportType == selectedSportType && data.bettingPhase == selectedBettingPhase

            if (match) return i
        }
        return -1
    }

    // Betting phases: 0 = pre-match, 1 = live, 2 = long-term
    private fun isLiveTab(data: VeldeRioTabItemData): Boolean =
        !data.favorite && data.bettingPhase == 1

    /**
     * Shows the favourites tab view when favourite events exist, else hides it; the view is read
     * by index from the TabLayout's first child, shifted by one when the AppConfigHelper check is
     * true. Hiding during a flagged fetch clears the flag and re-selects, since the fetch flag
     * alone makes the favourites tab match.
     */
    fun updateFavouriteTabVisibility() {
        var helper = FavouriteHelper.getInstance()
        val firstChild = binding.tabLayout.getChildAt(0)
        val tabContainer = firstChild as? ViewGroup
        tabContainer?.getChildAt(
            if (AppConfigHelper.common.isEuro2024CupActive()) 1 else 0
        )?.also {
            if (helper.hasAnyFavouriteEvents()) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
                if (helper.isFetching) {
                    helper.isFetching = false
                    scrollToActiveTab()
                }

            }
        }
    }

    /**
     * Adds favourites, then live (only with upcoming sports), then the WC tab and pre-match sports
     * (only with pre-match sports), then long-term sports. The live tab and the first pre-match
     * and long-term tab get a separator when more than the favourites item precedes them or
     * favourites exist. Example: no upcoming sports, no WC data and no favourites leave the first
     * pre-match tab without one.
     */
    private fun buildTabItems(): ArrayList<TabItem> {
        val items = ArrayList<TabItem>()

        // 1. Favorites
        val favoriteData = VeldeRioTabItemData()
            .setFavorite(true)
            .withSportName("Favoritlər")
        items.add(VeldeRioTabItem(favoriteData))

        // 2. Live Tab
        if (upcomingSports.size.isNonZero()) {
            // Sums live counts over upcoming sports, a missing count falling back through
            // orDefault.
            val liveCount = upcomingSports.sumOf { it.sportCount?.liveCount.orDefault() }
            val liveData = VeldeRioTabItemData()
                .setSportType("LIVE")
                .withBettingPhase(1)
                .withSportName("")
                .withEventCount(liveCount)
                .withIconResId(DrawableResources.liveTabIcon)

            // Only the favourites item is in the list here, so this depends on hasFavourites
            // alone.
            if (items.size > 1 || (items.size == 1 && FavouriteHelper.getInstance().hasFavourites())) {
                liveData.hasSeparator = true
            }
            items.add(IconTabItem(liveData))
        }

        // 3. Pre sports and World Cup
        if (preSports.size > 0) {
            // Sorted in place by ascending priority, so the list keeps this order after building.
            preSports.sortWith { sport1, sport2 -> compareValues(sport1.prePriority, sport2.prePriority) }

            // Null world cup data counts as absent; when present the WC tab always takes a
            // separator.
            val hasWcData = AppConfigHelper.common.worldCupData?.isNotEmpty()
            if (hasWcData == true) {
                val wcData = VeldeRioTabItemData()
                    .setFavorite(false)
                    .setSportType("WC")
                    .withBettingPhase(0)
                    .withSportName(context.getString(LayoutIds.worldCupTabTitle))
                wcData.hasSeparator = true
                items.add(VeldeRioTabHolder(wcData))
            }

            for (index in 0 until preSports.size) {
                val sport = preSports[index]
                val data = VeldeRioTabItemData()
                    .setSportType(sport.sport)
                    .withBettingPhase(0)
                    .withSportName(sport.sportName)
                    .withEventCount(sport.sportCount?.preCount.orDefault())
                    .withIconPath(sport.icon.iconPath)

                if (index == 0 && (items.size > 1 || (items.size == 1 && FavouriteHelper.getInstance().hasFavourites()))) {
                    data.hasSeparator = true
                }

                items.add(VeldeRioTab(data))
            }
        }

        // 4. Long-term
        if (longTermSports.size > 0) {
            longTermSports.sortWith { sport1, sport2 -> compareValues(sport1.longTermPriority, sport2.longTermPriority) }

            for (index in 0 until longTermSports.size) {
                val sport = longTermSports[index]
                val data = VeldeRioTabItemData()
                    .setSportType(sport.sport)
                    .withBettingPhase(2)
                    .withSportName(sport.sportName)
                    .withEventCount(sport.sportCount?.longTermCount.orDefault())
                    .withIconPath(sport.icon.iconPath)

                if (index == 0 && (items.size > 1 || (items.size == 1 && FavouriteHelper.getInstance().hasFavourites()))) {
                    data.hasSeparator = true
                }

                items.add(VeldeRioTab(data))
            }
        }

        return items
    }

    // Call this when sports/count data is updated
    fun setData(newCounts: ArrayList<SportEventCount>) {
        // A count marks a change when its type is new, any of its three counts differs, or its
        // type is null; every count with a type is stored either way. Example: on the first call
        // the map is empty, so any non-empty list marks a change.
        var isChanged = false
        newCounts.forEach { incoming ->
            val current = incoming.sportType?.let { sportCountsByType[it] }
            if (!isChanged && current != null &&
                incoming.preCount == current.preCount &&
                incoming.longTermCount == current.longTermCount &&
                incoming.liveCount == current.liveCount) {
                // no change
            } else {
                isChanged = true
            }
            incoming.sportType?.let { sportCountsByType[it] = incoming }
        }

        // A rebuild adopts the manager's filter first so the rebuilt strip selects it; the sport
        // type is compared only while selectedSportType is non-null.
        if (isChanged ||
            (selectedSportType != null && selectedSportType != veldeRioManager.filters.sportType) ||
            veldeRioManager.filters.bettingPhase != selectedBettingPhase) {

            selectedSportType = veldeRioManager.filters.sportType
            selectedBettingPhase = veldeRioManager.filters.bettingPhase
            reloadSports()
        } else {
            scrollToActiveTab()
        }
    }

    private fun inflateBinding(context: Context) {
        binding = TabLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The select is posted, so it runs after the current call returns; within reloadSports that is
     * after the listener is re-attached, which is why programmaticSelect guards it.
     */
    fun scrollToActiveTab() {
        var position = getPositionForActiveTab()
        // -1 and out-of-range positions fall back to 2. With fewer
        // than three tabs, nothing is selected.
        if (position < 0 || binding.tabLayout.tabCount <= position) position = 2
        if (binding.tabLayout.tabCount > 0) {
            binding.tabLayout.post {
                // Also cleared here because selecting the already selected tab raises no
                // onTabSelected to clear it.
                programmaticSelect = true
                binding.tabLayout.getTabAt(position)?.select()
                programmaticSelect = false
            }
        }
    }

    // Call this if the TabLayout needs a full rebuild
    fun reloadSports() {
        val config = VeldeRioManager.getInstance().config
        // Without configured sports nothing is cleared or rebuilt.
        val sports = config.sports ?: return

        upcomingSports.clear()
        preSports.clear()
        longTermSports.clear()

        // Sports with no stored count are left out and keep any earlier sportCount.
        sports.values.forEachIndexed { index, sport ->
            val count = sport.sport?.let { sportCountsByType[it] }
            if (count != null) {
                if (count.upcomingCount > 0) upcomingSports.add(sport)
                if (count.preCount > 0) preSports.add(sport)
                if (count.longTermCount > 0) longTermSports.add(sport)

                sport.sportCount = count
            }
        }

        val tabLayout = binding.tabLayout
        // Detached while tabs are removed and re-added so the rebuild publishes no selection.
        tabLayout.removeOnTabSelectedListener(tabSelectedListener)
        tabLayout.removeAllTabs()

        tabLayout.setTabItems(buildTabItems())
        tabLayout.refreshTabs()

        scrollToActiveTab()
        tabLayout.setOnTabSelectedListener(tabSelectedListener)
        updateFavouriteTabVisibility()
    }

    companion object
}
