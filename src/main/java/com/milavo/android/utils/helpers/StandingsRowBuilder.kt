/*
 * Turns a tournament standings response into a flat list of row models for a list view: an actions
 * row, then for each group an optional title row, an info row, one row per team and legend rows.
 * Legend colours come from groupColors, which maps each position status to a colour in first-seen
 * order and, like hasTitleRow, keeps its contents across calls on the same instance.
 */
package com.milavo.android.utils.helpers

import android.view.View
import androidx.lifecycle.LiveData
import com.milavo.android.models.StandingInfo
import com.milavo.android.models.Standings
import com.milavo.android.models.statistic.StatisticMatch
import com.milavo.domain.util.Resource
import com.milavo.android.network.responses.StandingResponse
import com.milavo.android.ui.views.list.models.StandingActionsRow
import com.milavo.android.ui.views.list.models.StandingInfoRow
import com.milavo.android.ui.views.list.models.StandingLegendsInfoRow
import com.milavo.android.ui.views.list.models.StandingLegendsRow
import com.milavo.android.ui.views.list.models.StandingRow
import com.milavo.android.ui.views.list.models.StandingTableTitleRow

class StandingsRowBuilder {
    /**
     * Maps a position status to a hex colour; filled by getGroupColor and read when the legend
     * rows are built.
     */
    private val groupColors = HashMap<String, String>()
    /**
     * False only until the first group title row has been added.
     */
    private var hasTitleRow: Boolean = false
    private val colorPalette = arrayOf("#52a12d", "#3687bf", "#ffc132", "#f46060", "#d21919")

    private fun getGroupColor(group: String?): String {
        val color = "#363F54"
        return when {
            group.isNullOrEmpty() -> color
            else -> when (val value = groupColors[group]) {
                null -> groupColors.size.let { index ->
                    if (colorPalette.size > index) colorPalette[index]
                    else color
                }.let { color ->
                    groupColors[group] = color
                    color
                }

                else -> value
            }
        }
    }

    fun buildStandingRows(
        standingResult: LiveData<Resource<StandingResponse>>,
        matchResult: LiveData<Resource<StatisticMatch>>,
        changeStandingListIndex: Int,
        currentStandingFilter: String,
        currentSportType: String
    ): ArrayList<Any> {
        val row = ArrayList<Any>()
        // SELECTED STANDING ITEM BY INDEX
        val selectedStandingItem =
            standingResult.value?.data?.tournamentStandings?.get(changeStandingListIndex)

        row.add(
            StandingActionsRow(
                standingTableTitle = selectedStandingItem?.name.orEmpty(),
                standingTableVisibility = if (standingResult.value?.data?.tournamentStandings?.size == 1) View.GONE else View.VISIBLE,
                standingsType = currentStandingFilter
            )
        )
        val standingsWithGroup = getStandingsByGroup(
            selectedStandingItem?.standings,
            currentStandingFilter
        )
        standingsWithGroup.forEach {
            // Title rows appear only when there are several groups.
            if (standingsWithGroup.size != 1) {
                row.add(StandingTableTitleRow(it.key, hasTitleRow))
                hasTitleRow = true
            }
            row.add(StandingInfoRow(currentSportType))
            // A team is marked selected when its id matches the home or away team of the current
            // match; with no match data, no team is selected.
            it.value.forEach { standingItem ->
                row.add(
                    StandingRow(
                        info = standingItem,
                        legendColor = getGroupColor(standingItem.positionStatus),
                        sportType = currentSportType,
                        isSelected = matchResult.value?.data?.let { match ->
                            match.awayTeam?.let { standingItem.team!!.id == it.id } == true ||
                                match.homeTeam?.let { standingItem.team!!.id == it.id } == true
                        } == true
                    )
                )
            }
            // Legend rows follow every group and list all statuses coloured so far, two per row;
            // with an odd count, the last row gets empty strings in its second slot. Because
            // groupColors is a HashMap, their order need not match the order in which the statuses
            // were first seen.
            if (groupColors.size > 0) {
                row.add(StandingLegendsInfoRow())
                val list = ArrayList(groupColors.keys)
                for (i in list.indices step 2) {
                    if (i < list.size - 1) {
                        row.add(
                            StandingLegendsRow(
                                list[i],
                                groupColors[list[i]],
                                list[i + 1],
                                groupColors[list[i + 1]]
                            )
                        )
                    } else {
                        row.add(
                            StandingLegendsRow(
                                list[i],
                                groupColors[list[i]],
                                "",
                                ""
                            )
                        )
                    }
                }

            }
        }
        return row
    }

    private fun getStandingsByGroup(
        standings: Standings?,
        currentStandingFilter: String
    ): Map<String, List<StandingInfo>> {
        // An unknown filter gives an empty list, so only the actions row is built.
        val currentList = when (currentStandingFilter) {
            "OVERALL" -> standings?.overall
            "AWAY" -> standings?.away
            "HOME" -> standings?.home
            else -> ArrayList<StandingInfo>()
        }

        // groupBy keeps the groups in order of first appearance; a null group name joins the ""
        // group.
        return currentList?.groupBy { it.groupName.orEmpty() }
            ?: emptyMap()
    }
}
