/*
 * Holds one odds entry for a match as an immutable data class extending BaseModel, with odd and
 * europeOdd each kept beside an old value.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel

/**
 * Every property has a default, so an instance can be built with no arguments, and unset odds read
 * as 0f rather than null.
 */
data class ValuableOdd(
    val sgId: Int? = null,
    val sportType: String? = null,
    val matchName: String? = null,
    val matchDate: Long? = null,
    val valueDate: Long? = null,
    val priority: String? = null,
    val sgMarketId: Int? = null,
    val leagueShortName: String? = null,
    val sgOutcomeNo: Int = 0,
    val market: String? = null,
    val selection: String? = null,
    val odd: Float = 0f,
    val europeOdd: Float = 0f,
    val oldEuropeOdd: Float = 0f,
    val oldOdd: Float = 0f,
    val status: Int? = null,
    val mbc: Int? = null,
) : BaseModel()
