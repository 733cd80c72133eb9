/*
 * Gson maps the hot and cold number lists; unlike the other responses, it does not extend
 * BaseModel.
 */
package com.milavo.android.network.responses

import com.google.gson.annotations.SerializedName

data class LatestDrawStatisticsResponse(
    @SerializedName("hotNumbers")
    val hotNumbers: List<Int>? = null,

    @SerializedName("coldNumbers")
    val coldNumbers: List<Int>? = null

)
