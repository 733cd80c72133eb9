/*
 * Carries standings tables together with the ids of a home and an away team, all nullable.
 */
package com.milavo.android.network.responses

import com.milavo.android.models.TournamentStandings
import com.milavo.domain.model.base.BaseModel

data class StandingResponse(
    var homeTeamId: Int? = null,
    var awayTeamId: Int? = null,
    var tournamentStandings: ArrayList<TournamentStandings>? = null
    ) : BaseModel(){

}
