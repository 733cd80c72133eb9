/*
 * Gson maps the keno express configuration reply, which combines program settings, the latest draw
 * statistics and the maximum-winnings block.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Every part defaults to null, so a reply without a key still parses.
 */
data class KenoExpressConfigResponse(
    @SerializedName("expressKenoProgram")
    val expressKenoProgram: ProgramConfigResponse? = null,

    @SerializedName("latestDrawStatistics")
    val latestDrawStatistics: LatestDrawStatisticsResponse? = null,

    @SerializedName("maxWinings")
    val maxWinings: KenoEkspresMaxWinningsResponse? = null
) : BaseModel()
