package com.milavo.domain.model.valdalin

/**
 * Unlike EventTallaRaModel, ids are Long and odds Double; playCount may be null.
 */
data class ValdaLinModel(
    val eventId: Long,
    val marketId: Long,
    val outcomeNo: Int,
    val maxOdd: Double,
    val minOdd: Double,
    val playCount: Int?,
    val playDate: Long, //timestamp
    val bettingPhase: Int,
    val marketType: Int,
    val marketSubType: Int,
    val marketSpecialOddsValue: String?,
    val marketMultiSpecialOddsValue: String?,
)
