/*
 * Holds one outcome of an event market as plain immutable values, with equality and copy generated
 * by the data class.
 */
package com.milavo.domain.model.valdalin

/**
 * Ids and counts are Int and maxOdd is Float; specialOddValue, playCount, sportType and header may
 * be null.
 */
data class EventTallaRaModel(
    val eventId: Int,
    val marketId: Int,
    val timeInMs: Long,
    val marketType:Int,
    val marketSubType:Int,
    val outcomeNo: Int,
    val specialOddValue:String?,
    val playCount: Int?,
    val maxOdd: Float,
    val sportType: String?,
    val bettingPhase: Int,
    val header: String?
)
