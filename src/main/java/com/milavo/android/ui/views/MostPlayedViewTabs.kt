/*
 * Shows a fixed-mode TabLayout of time filters built from a list of numbers and reports the chosen
 * tab through a listener. setTimes sorts the times largest first, keeps five for the PRE phase and
 * six otherwise, and can prepend an all option with time -1. It then rebuilds the tabs and
 * reselects one. selectTabByTime restores the last selected time or falls back to the first tab,
 * recording which case happened in fallbackSelection. suppressCallback mutes the tab listener
 * during that selection, so setTimes reports the result once itself.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.coupon.period.BroadcastPhase
import app.extensions.formatTime
import app.resources3.ColorResources
import app.resources3.LayoutResources
import app.resources3.ResourceIds
import app.resources3.StringResources
import com.milavo.android.models.MostPlayedTimeTabModel
import com.google.android.material.tabs.TabLayout

class MostPlayedViewTabs : FrameLayout {

    private val tabLayout: TabLayout
    private var onTimeSelectedListener: ((Int, MostPlayedTimeTabModel?, Boolean) -> Unit)? = null
    private var times: List<Number>? = null
    private var showAllOption: Boolean? = null
    private var selectedTab: BroadcastPhase? = null
    /**
     * Time of the last selected tab, updated by every selection, programmatic ones included;
     * selectTabByTime looks it up after a rebuild.
     */
    private var selectedTabTime: Long? = null
    /**
     * While true, selections still update colours and selectedTabTime but do not reach
     * onTimeSelectedListener.
     */
    private var suppressCallback = false
    /**
     * True when the last selectTabByTime could not find selectedTabTime and picked index 0.
     */
    private var fallbackSelection = false
    private var tabModels: List<MostPlayedTimeTabModel> = listOf()

    val isFallbackSelection: Boolean
        get() = fallbackSelection

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, LayoutResources.mostPlayedTabs, this)
        tabLayout = findViewById(ResourceIds.tabLayout)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position

                updateTabColors(position)

                selectedTabTime = tabModels.getOrNull(position)?.tabTime

                if (!suppressCallback) {
                    onTimeSelectedListener?.invoke(
                        position,
                        tabModels.getOrNull(position),
                        isFallbackSelection
                    )
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
    }

    fun setOnTimeSelectedListener(listener: (Int, MostPlayedTimeTabModel?, Boolean) -> Unit) {
        onTimeSelectedListener = listener
    }

    /**
     * Example: selectedTabTime 30 with tabs [all, 60, 30, 15] selects index 2 and sets
     * fallbackSelection false; if 30 is absent, index 0 is chosen and fallbackSelection becomes
     * true. Colours are set directly because reselecting the current tab fires onTabReselected,
     * not onTabSelected.
     */
    fun selectTabByTime(): MostPlayedTimeTabModel? {
        if (tabLayout.getTabCount() == 0) return null

        suppressCallback = true

        val targetTime = selectedTabTime

        var index = -1

        if (targetTime != null) {
            index = tabModels.indexOfFirst {
                it.tabTime == targetTime
            }
        }

        fallbackSelection = index == -1

        if (index == -1) index = 0

        tabLayout.getTabAt(index)?.select()

        updateTabColors(index)

        suppressCallback = false

        return tabModels.getOrNull(index)
    }

    fun selectFirstTab(): MostPlayedTimeTabModel? {
        if (tabLayout.getTabCount() == 0) return null

        suppressCallback = true

        tabLayout.getTabAt(0)?.select()

        updateTabColors(0)

        suppressCallback = false

        return tabModels.firstOrNull()
    }

    fun setTimes(times: List<Number>, showAllOption: Boolean, selectedTab: BroadcastPhase) {
        // Identical input skips the rebuild, so the current tab and selection stay as they are.
        if (this.times == times && this.showAllOption == showAllOption && this.selectedTab == selectedTab) return

        this.times = times
        this.showAllOption = showAllOption
        this.selectedTab = selectedTab

        // Example: times [15, 60, 30] give tabs 60, 30, 15, and with showAllOption the all tab
        // comes first.
        var list = times
            .sortedWith(DescendingTimeComparator())
            .take(
                if (selectedTab == BroadcastPhase.PRE)
                    5 else 6
            )
            .map {
                MostPlayedTimeTabModel(
                    it.toLong().formatTime(), it.toLong()
                )
            }

        if (showAllOption) {
            list = listOf(
                MostPlayedTimeTabModel(
                    context.getString(StringResources.allOption),
                    -1L
                )
            ) + list
        }

        tabModels = list

        tabLayout.removeAllTabs()

        tabLayout.setTabMode(TabLayout.MODE_FIXED)
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL)
        tabLayout.setTabIndicatorFullWidth(true)

        tabModels.forEach { model ->
            val view = LayoutInflater.from(context)
                .inflate(LayoutResources.mostPlayedTabItem, tabLayout, false)

            view.findViewById<TextView>(ResourceIds.tabTitle)!!
                .setText(model.tabTitle)

            val tab = tabLayout.newTab()

            tab.setCustomView(view)

            // Tabs are added unselected so that selectTabByTime decides which one becomes
            // selected.
            tabLayout.addTab(tab, false)

        }

        suppressCallback = false

        // The rebuild is reported once here with the chosen index, since the selection itself ran
        // with the callback muted.
        selectTabByTime()?.let { model ->
            onTimeSelectedListener?.invoke(tabModels.indexOf(model), model, isFallbackSelection)
        }
    }

    private fun updateTabColors(selectedIndex: Int) {
        // Fixed colour for unselected titles; the selected title is white.
        val unselected = Color.parseColor("#BFFFFFFF")
        val selected = Color.WHITE

        for (i in 0 until tabLayout.getTabCount()) {
            val title = tabLayout.getTabAt(i)
                ?.customView?.findViewById<TextView>(ResourceIds.tabTitle)

            title?.setTextColor(
                if (i == selectedIndex) selected else
                    unselected
            )
        }
    }

    /**
     * Index 1 uses the live accent; any other index uses the default accent.
     */
    fun updateIndicatorColor(index: Int) {
        val color = when (index) {
            0 -> context.getColor(ColorResources.defaultAccent)
            1 -> context.getColor(ColorResources.liveAccent)
            else -> context.getColor(ColorResources.defaultAccent)
        }
        tabLayout.setSelectedTabIndicatorColor(color)
    }

    fun setFallbackSelection(selection: Boolean) {
        this.fallbackSelection = selection
    }

    /**
     * Compares as Long, so fractional parts are dropped; the arguments are swapped to sort largest
     * first.
     */
    class DescendingTimeComparator : Comparator<Number> {
        override fun compare(a: Number, b: Number): Int =
            compareValues(b.toLong(), a.toLong())
    }
}
