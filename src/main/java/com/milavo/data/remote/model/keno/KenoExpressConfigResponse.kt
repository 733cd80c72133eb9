/*
 * Groups the Keno express configuration reply into program settings, latest draw statistics and
 * maximum winnings, each parsed from its own nested JSON object.
 */
package com.milavo.data.remote.model.keno

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * All three sections default to null, so any absent section stays null.
 */
data class KenoExpressConfigResponse(

    @SerializedName("expressKenoProgram")
    val expressKenoProgram: ProgramConfigResponse? = null,

    @SerializedName("latestDrawStatistics")
    val latestDrawStatistics: LatestDrawStatisticsResponse? = null,

    @SerializedName("maxWinings")
    val maxWinings: KenoEkspresMaxWinningsResponse? = null,

    ): BaseModel()
