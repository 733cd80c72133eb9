/*
 * Reacts to sports tab changes in a SportsTabMenuView. It keeps the tab items' selected marks in
 * step with the TabLayout, pushes the live sports or the chosen tab through the menu view's result
 * objects, sends a screen view and logs a category click. A programmatic selection sets a flag on
 * the menu view, which is cleared here instead of logging the click.
 */
package com.milavo.android.ui.views

import app.resources3.StringResources
import com.milavo.android.models.VeldeRioTabItemData
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.helpers.AppConfigHelper
import com.milavo.android.utils.helpers.ScreenTracker
import com.google.android.material.tabs.TabLayout

class SportsTabSelectedListener(private val menuView: SportsTabMenuView) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) {
        menuView.binding.tabItems.setItemSelected(tab.position, true)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        val tabData = tab.tag as VeldeRioTabItemData?

        menuView.binding.tabItems.setItemSelected(tab.position, true)

        // Live tab items emit upcomingSports on the live result; other tabs update the menu view's
        // betting phase and sport type, then emit the tab data.
        if (tabData != null) {
            if (menuView.isLiveTabItem(tabData)) {
                menuView.liveSportChangedResult.o(menuView.upcomingSports)
            } else {
                // World Cup
                if (tabData.sportName == menuView.context.getString(StringResources.worldCupSportName)) {
                    // Scope the league list to the world cup leagues.
                    val leagueList = ArrayList(
                        AppConfigHelper.common.worldCupData ?: emptyList()
                    )
                    // Applied before the betting phase and sport type are read below.
                    tabData.setSportType("SOCCER").withBettingPhase(0)

                    menuView.veldeRioManager.leagueFilter.setScopedLeagueList(leagueList)
                }

                menuView.setSelectedBettingPhase(tabData.bettingPhase)
                menuView.setSelectedSportType(tabData.sportType)

                menuView.sportChangedResult.o(tabData)
            }
        }

        // Screen
        ScreenTracker.sendScreenView(
            bettingPhase = tabData?.bettingPhase, sportType = tabData?.sportType
        )

        // Event

        if (menuView.isProgrammaticSelect) {
            // Programmatic selections are not logged as clicks; the flag is reset so the next user
            // tap is.
            menuView.setProgrammaticSelect(false)
        } else {
            // Example: selectedBettingPhase 2 and sport Tennis log PreBulletin, CategoryClick,
            // UMTennis; phase 1 logs LiveBulletin with the plain sport name.
            if (tabData != null && tabData.favorite) {
                AnalyticsTracker.trackLabeledEvent(
                    "Favorites", "CategoryClick", tabData.sportName.orEmpty()
                )
            } else {
                AnalyticsTracker.trackLabeledEvent(
                    if (menuView.selectedBettingPhase == 1)
                        "LiveBulletin" else "PreBulletin",
                    "CategoryClick",
                    if (menuView.selectedBettingPhase == 2)
                        "UM" + tabData?.sportName.orEmpty()
                    else tabData?.sportName.orEmpty()
                )
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        menuView.binding.tabItems.setItemSelected(tab.position, false)
    }
}
