/*
 * Wraps a lineup's two teams, a date and sgId, all defaulted so an empty object can be built.
 */
package com.milavo.android.network.responses

import com.milavo.android.models.LineUpTeam
import com.milavo.domain.model.base.BaseModel

data class LineUpResponse(
    var awayTeam: LineUpTeam? = null,
    var homeTeam: LineUpTeam? = null,
    var date: String? = null,
    var sgId: Int = 0
) : BaseModel() {

    /**
     * Gives empty text, never null, when the team or its name is missing.
     */
    val awayTeamName: String
        get() = awayTeam?.name.orEmpty()
    val homeTeamName: String
        get() = homeTeam?.name.orEmpty()
}
