/*
 * Builds a sport tab bar. setData makes a tab for each sport with live events, puts an aggregate
 * tab first, reinstalls the tabs and the shared listener, then reselects the sport held in
 * VeldeRioManager's filters. selectTabBySport publishes the chosen tab's data through
 * selectedLiveSportMenuItem for observers. One listener instance is kept so it can be detached
 * before each rebuild.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.lifecycle.MutableLiveData
import com.milavo.android.models.ConfigSport
import com.milavo.android.models.VeldeRioTabItemData
import com.milavo.android.ui.views.tablayout.base.TabItem
import com.milavo.android.utils.manager.VeldeRioManager
import app.ui.binding.TabLayoutBinding
import app.extensions.orDefault
import app.velderio.tabs.SportNameTabItem

class LiveSportsTabMenuView constructor(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    lateinit var binding: TabLayoutBinding

    var sportType: String? = null
    var selectedLiveSportMenuItem = MutableLiveData<VeldeRioTabItemData>()

    private val tabSelectedListener = LiveSportsTabListener(this)

    init {
        initBinding(context)
    }

    /**
     * ("Football", 3) gives "Football (3)", and a count of zero or less leaves the name bare.
     */
    fun formatTabTitle(sportName: String, liveCount: Int): String {
        return if (liveCount > 0) "$sportName ($liveCount)" else sportName
    }

    fun initBinding(context: Context) {
        binding = TabLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setData(liveSports: List<ConfigSport>) {

        val tabTitles = arrayListOf<TabItem>()

        // A null count counts as zero, so those sports get no tab.
        val mLiveSports = liveSports.filter {
            (it.sportCount?.liveCount ?: 0) > 0
        }

        // Summed over every input sport, not only the filtered ones, to label the first tab.
        var totalLiveEvents = 0
        liveSports.forEach {
            totalLiveEvents += it.sportCount?.liveCount.orDefault()
        }

        // This tab sits at index 0 with type "ALL", and index 0 is also where selectTabBySport
        // falls back.
        val allTabData = VeldeRioTabItemData()
            .withSportName(formatTabTitle("Hamısı", totalLiveEvents))
            .setSportType("ALL")
            .withBettingPhase(1)

        tabTitles.add(SportNameTabItem(allTabData))


        // Sorted by ascending prePriority, and compareValues orders null priorities first.
        mLiveSports.sortedWith(PrePriorityComparator()).forEach {
            val liveEventsCount = it.sportCount?.liveCount.orDefault()

            val tabData = VeldeRioTabItemData()
                .withSportName(formatTabTitle(it.sportName.orEmpty(), liveEventsCount))
                .setSportType(it.sport)
                .withBettingPhase(1)

            tabTitles.add(SportNameTabItem(tabData))
        }

        binding.tabLayout.apply {

            // Detached so that selection changes from clearing and re-adding tabs are not reported
            // to it.
            removeOnTabSelectedListener(tabSelectedListener)

            // clear any existing data
            removeAllTabs()

            // set list of tab items data
            setTabItems(tabTitles)

            refreshTabs()

            // set custom listener
            setOnTabSelectedListener(tabSelectedListener)


            // Runs on a later main-thread pass, after setData has returned.
            post {
                val currentSportsType = VeldeRioManager.getInstance().filters.sportType
                selectTabBySport(currentSportsType)
            }
        }
    }

    fun selectTabBySport(sportType: String?) {
        // Falls back to index 0 when nothing matches. With a null sportType, a tab whose tag is
        // missing or not VeldeRioTabItemData also matches, since both sides are null.
        var selectedTabIndex = 0;
        for (i in 0 until binding.tabLayout.tabCount) {
            val tabData = binding.tabLayout.getTabAt(i)?.tag as? VeldeRioTabItemData
            if (tabData?.sportType == sportType) {
                selectedTabIndex = i;
                break;
            }
        }
        binding.tabLayout.getTabAt(selectedTabIndex)?.select()
        (binding.tabLayout.getTabAt(selectedTabIndex)?.tag as? VeldeRioTabItemData)?.let {
            selectedLiveSportMenuItem.value = it
        }
    }

    private class PrePriorityComparator : Comparator<ConfigSport> {
        override fun compare(o1: ConfigSport, o2: ConfigSport): Int {
            return compareValues(o1.prePriority, o2.prePriority)
        }
    }
}
