/*
 * Groups a program's draw settings, its latest draw statistics and a map of maximum winnings, all
 * read by Gson from one response.
 */
package com.milavo.data.remote.model.keno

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
