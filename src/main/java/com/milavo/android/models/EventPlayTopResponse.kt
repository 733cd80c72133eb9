/*
 * Holds a Gson-mapped response with time buckets, the chosen bucket, a list of tops and scores
 * keyed by string, read from "sc"; every field may be null.
 */
package com.milavo.android.models

import com.google.gson.annotations.SerializedName

data class EventPlayTopResponse(
    @SerializedName("timeBuckets")
    val timeBuckets: Map<String, List<Long>>?,
    @SerializedName("chosenTimeBucket")
    val chosenTimeBucket: Long?,
    @SerializedName("tops")
    val tops: List<TopsResponse>?,
    @SerializedName("sc")
    val score: Map<String, ScoreResponse>?
)
