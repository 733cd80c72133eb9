/*
 * Holds one team's lineup: starting and bench players as Starting lists, manager, names and a team
 * id.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel

data class LineUpTeam(
    var bench: ArrayList<Starting>? = null,
    var starting: ArrayList<Starting>? = null,
    var manager: Manager? = null,
    var teamId: Int = 0,
    var mediumName: String? = null,
    var shortName: String? = null,
    var name: String? = null
) : BaseModel()
