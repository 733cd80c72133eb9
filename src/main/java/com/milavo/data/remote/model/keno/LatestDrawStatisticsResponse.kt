/*
 * Carries the latest hot and cold number lists; either stays null when its key is absent.
 */
package com.milavo.data.remote.model.keno

import com.google.gson.annotations.SerializedName

data class LatestDrawStatisticsResponse(

    @SerializedName("hotNumbers")
    val hotNumbers: List<Int>? = null,

    @SerializedName("coldNumbers")
    val coldNumbers: List<Int>? = null,

    )
