package com.milavo.domain.model

import com.google.gson.annotations.SerializedName

/**
 * What a refused play carries beside its message: the bonus the member could play with instead.
 */
data class PlayErrorData(
    @SerializedName("availableBonusAmount")
    var availableBonusAmount: Double? = null
)
