/*
 * Holds a tournament name and its Standings, both mutable and null by default.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel

data class TournamentStandings(
    var name: String? = null,
    var standings: Standings? = null
) : BaseModel()
