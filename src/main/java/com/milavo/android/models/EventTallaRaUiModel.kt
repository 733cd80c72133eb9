/*
 * One display row: formatted texts, ids, and the nullable Event, Market and Outcome behind it.
 */
package com.milavo.android.models

import android.text.SpannableString

/**
 * playCount may be null even though playCountText is always present.
 */
data class EventTallaRaUiModel(
    val time: String,
    val marketName: SpannableString,
    val marketType: Int,
    val marketSubType: Int,
    val outcomeNo: Int,
    val specialOddValue: String?,
    val playCountText: String,
    val eventId: Int,
    val marketId: Int,
    val bettingPhase: Int,
    val timeInMs: Long,
    val headerText: String,
    val playCount: Int?,
    val event: Event?,
    val market: Market?,
    val outcome: Outcome?
)
