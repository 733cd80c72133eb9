/*
 * Mutable row of one standings table: every count defaults to zero, and the text fields and team
 * default to null, so any field can be left unset.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel

data class StandingInfo(
    var points: Int = 0,
    var lost: Int = 0,
    var draw: Int = 0,
    var won: Int = 0,
    var played: Int = 0,
    var delta: Int = 0,
    var position: Int = 0,
    var against: Int = 0,
    var scored: Int = 0,
    var positionStatusId: Int = 0,
    var positionStatus: String? = null,
    var groupName: String? = null,
    var team: Team? = null
) : BaseModel()
