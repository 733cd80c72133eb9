/*
 * Wraps StatisticMatch items under data, which defaults to null, so readers must check before
 * iterating.
 */
package com.milavo.android.network.responses

import com.milavo.android.models.statistic.StatisticMatch
import com.milavo.domain.model.base.BaseModel
import java.util.ArrayList

data class LiveScoreMatchesResponse(
    var data: ArrayList<StatisticMatch>? = null
) : BaseModel()
