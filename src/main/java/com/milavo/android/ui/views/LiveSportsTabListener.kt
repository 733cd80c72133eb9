/*
 * Keeps a LiveSportsTabMenuView's tab styling and its selected live sport in step with TabLayout
 * selection events. Every callback first updates the tab layout's selection state for the tab's
 * position. Only onTabSelected, and only when the tab's tag holds VeldeRioTabItemData, also
 * publishes that item, stores its sport type and sends a screen view.
 */
package com.milavo.android.ui.views

import com.milavo.android.models.VeldeRioTabItemData
import com.milavo.android.utils.helpers.ScreenTracker
import com.google.android.material.tabs.TabLayout

class LiveSportsTabListener(private val menuView: LiveSportsTabMenuView) :
    TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab) {
        // Reselecting only re-marks the tab, so the menu item is not republished and no second
        // screen view is sent.
        menuView.binding.tabLayout.updateTabSelection(tab.position, true)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // A null tag gives null here, but a tag of any other type throws ClassCastException.
        val data = tab.tag as VeldeRioTabItemData?

        menuView.binding.tabLayout.updateTabSelection(tab.position, true)

        // A tab without VeldeRioTabItemData is still marked selected, but the sport type, menu
        // item and screen view are skipped.
        data?.let {
            val type = it.sportType

            menuView.selectedLiveSportMenuItem.value = data
            menuView.sportType = type

            // The screen view uses the tab data's bettingPhase as the live type.
            ScreenTracker.sendScreenView(
                liveType = data.bettingPhase,
                sportType = type
            )
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        menuView.binding.tabLayout.updateTabSelection(tab.position, false)
    }
}
