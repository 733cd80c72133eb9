/*
 * Gson model for keno configuration combining program settings, latest draw statistics and a map
 * of maximum winnings.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class SuperKenoConfigResponse(
    @SerializedName("superKenoProgram")
    val expressKenoProgram: ProgramConfigResponse? = null,
    @SerializedName("latestDrawStatistics")
    val latestDrawStatistics: LatestDrawStatisticsResponse? = null,
    @SerializedName("maxWinings")
    val maxWinings: HashMap<String, Int>? = null

) : BaseModel()
