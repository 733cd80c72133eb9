/*
 * Holds three mutually exclusive standings filters (overall, home, away) as bindable toggles for
 * the standing_actions_row layout. The initial selection comes from standingsType, and any other
 * value starts with none selected.
 */
package com.milavo.android.ui.views.list.models

import androidx.databinding.Bindable
import androidx.databinding.BaseObservable
import com.milavo.android.BR
import app.list.ListItem
import app.resources3.ResourceIdsPrimary

class StandingActionsRow(
    standingTableTitle: String,
    standingTableVisibility: Int,
    standingsType: String
) : BaseObservable(), ListItem {

    val standingTableTitle = standingTableTitle
    val standingTableVisibility = standingTableVisibility

    @Bindable
    var allStanding = standingsType == "OVERALL"
        set(value) {
            if (value) {
                homeStanding = false
                awayStanding = false
            }

            field = value
            notifyPropertyChanged(BR.allStanding)
        }

    @Bindable
    var homeStanding = standingsType == "HOME"
        set(value) {
            if (value) {
                allStanding = false
                awayStanding = false
            }

            field = value
            notifyPropertyChanged(BR.homeStanding)
        }

    @Bindable
    var awayStanding = standingsType == "AWAY"
        set(value) {
            if (value) {
                allStanding = false
                homeStanding = false
            }

            field = value
            notifyPropertyChanged(BR.awayStanding)
        }

    override fun layoutId() = ResourceIdsPrimary.standing_actions_row
}
