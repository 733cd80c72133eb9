/*
 * Formats one team's StandingInfo as strings for the standing_row layout, recomputing each value
 * from info on every getter access.
 */
package com.milavo.android.ui.views.list.models

import android.view.View
import app.list.ListItem
import app.resources3.ResourceIdsPrimary
import com.milavo.android.models.StandingInfo

class StandingRow(
    private val info: StandingInfo,
    val legendColor: String,
    private val sportType: String,
    val isSelected: Boolean
) : ListItem {

    val teamName: String
        get() = info.team?.teamName.orEmpty()
    val position: String
        get() = info.position.toString()
    val points: String
        get() = info.points.toString()

    /**
     * Matches played is won plus draw plus lost; for example, 10 + 4 + 3 gives "17".
     */
    val total: String
        get() = (info.won + info.draw + info.lost).toString()
    val win: String
        get() = info.won.toString()
    val draw: String
        get() = info.draw.toString()
    val lost: String
        get() = info.lost.toString()
    val goalScored: String
        get() = info.scored.toString()
    val goalAgainst: String
        get() = info.against.toString()
    /**
     * This is the goal difference: 30 scored and 18 against gives "12".
     */
    val average: String
        get() = (info.scored - info.against).toString()

    /**
     * The draw column shows only when sportType is exactly "SOCCER"; every other value hides it
     * with GONE.
     */
    val drawVisibility: Int
        get() = when (sportType) {
            "SOCCER" -> {
                View.VISIBLE
            }
            else -> {
                View.GONE
            }
        }

    override fun layoutId() = ResourceIdsPrimary.standing_row
}
