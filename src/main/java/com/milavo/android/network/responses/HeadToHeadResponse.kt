/*
 * Holds a nullable, reassignable list of StatisticMatch items under data.
 */
package com.milavo.android.network.responses

import com.milavo.android.models.statistic.StatisticMatch
import com.milavo.domain.model.base.BaseModel

/**
 * A plain class rather than a data class, so equality is by reference.
 */
class HeadToHeadResponse(
    var data: ArrayList<StatisticMatch>? = null
) : BaseModel()
