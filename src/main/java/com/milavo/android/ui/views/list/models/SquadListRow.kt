/*
 * Builds one row of a two-column squad list, pairing a home and an away entry from
 * SquadListRowData. Each side gets its name, number text, position color and visibility for the
 * squad_list_row layout, all computed once at construction.
 */
package com.milavo.android.ui.views.list.models

import android.view.View
import androidx.databinding.BaseObservable
import app.list.ListItem
import com.milavo.android.R.color as Colors
import app.resources3.ResourceIdsPrimary

class SquadListRow @JvmOverloads constructor(
    data: SquadListRowData,
    val isManager: Boolean = false
) : BaseObservable(), ListItem {

    val homePlayerName = data.homePlayerName.orEmpty()
    val awayPlayerName = data.awayPlayerName.orEmpty()
    /**
     * For a manager row, both sides show MANAGER_NUMBER instead of the shirt numbers.
     */
    val homePlayerNumber =   if(isManager)   MANAGER_NUMBER  else  data.homePlayerNumber.toString()
    val awayPlayerNumber =   if(!isManager)   data.awayPlayerNumber.toString()  else  MANAGER_NUMBER

    val homePlayerPositionColor = getPositionColor(data.homePlayerPositionId)
    val awayPlayerPositionColor = getPositionColor(data.awayPlayerPositionId)
    val homeVisibility = getVisibility(data.homePlayerNumber, data.homePlayerName)
    val awayVisibility = getVisibility(data.awayPlayerNumber, data.awayPlayerName)

    /**
     * Position ids 1 to 5 map to the goalKeeper, colorAccent, defence, midfield and attack colors;
     * null or any other id falls back to white.
     */
    private fun getPositionColor(positionId: Int?): Int {
        return when {
            positionId == 1 -> {
                Colors.goalKeeper
            }
            positionId == 2 -> {
                Colors.colorAccent
            }
            positionId == 3 -> {
                Colors.defence
            }
            positionId == 4 -> {
                Colors.midfield
            }
            positionId == 5 -> {
                Colors.attack
            }
            else -> {
                Colors.white
            }
        }
    }

    /**
     * A side is hidden only when its number is exactly 0 and its name is null or empty. A null
     * number still counts as shown. INVISIBLE, unlike GONE, keeps the cell's layout space.
     */
    private fun getVisibility(playerNumber: Int?, playerName: String?): Int {
        return when {
            playerNumber == 0 -> {
                if (playerName.orEmpty().isEmpty())
                    View.INVISIBLE
                else
                    View.VISIBLE
            }
            else -> View.VISIBLE
        }
    }

    override fun layoutId() = ResourceIdsPrimary.squad_list_row


    data class SquadListRowData(
        val homePlayerName: String? = null,
        val homePlayerNumber: Int? = null,
        val homePlayerPositionId: Int? = null,
        val awayPlayerName: String? = null,
        val awayPlayerNumber: Int? = null,
        val awayPlayerPositionId: Int? = null
    )

    companion object{
        const val MANAGER_NUMBER = "TD"
    }
}
