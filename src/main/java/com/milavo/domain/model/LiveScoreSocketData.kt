/*
 * An update keyed by eventId: eventId, type and setNumber default to zero, while minute, second,
 * scores, side and status stay null unless given.
 */
package com.milavo.domain.model

import com.milavo.domain.model.base.BaseModel

data class LiveScoreSocketData(
    val eventId: Int = 0,
    val minute: Int? = null,
    val second: Int? = null,
    val homeScore: Int? = null,
    val awayScore: Int? = null,
    val side: Int? = null,
    val status: Int? = null,
    val type: Int = 0,
    val setNumber: Int = 0
) : BaseModel()
