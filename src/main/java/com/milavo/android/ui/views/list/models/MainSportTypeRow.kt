/*
 * Models a sport entry in the main sport list. It picks which event count to show, and whether to
 * show the outright icon, from the betting phase.
 */
package com.milavo.android.ui.views.list.models

import android.view.View
import app.list.ListItem
import app.resources3.ResourceIdsPrimary
import com.milavo.android.models.SportEventCount

class MainSportTypeRow(val iconPath: String,
                       val sportName: String,
                       val eventCount: SportEventCount,
                       val priority: Int,
                       val bettingPhase:Int) : ListItem {

    override fun layoutId(): Int {
        return ResourceIdsPrimary.mainSportTypeRow
    }

    /**
     * Phase 0 shows preCount; any other phase, including 2, shows longTermCount.
     */
    fun getCount(): String {
        // If betting phase prematch show prematch count else show long-term count
        return if(bettingPhase==0) eventCount.preCount.toString() else eventCount.longTermCount.toString()
    }

    fun getSportType(): String {
        return eventCount.sportType ?: ""
    }

    /**
     * Only phase 2 shows the outright icon.
     */
    fun getOutRightIconVisibility(): Int{
        return if(bettingPhase==2) View.VISIBLE else View.GONE
    }
}
