/*
 * Maps a draw-result JSON body through the @SerializedName keys into nullable fields. Unlike the
 * last-resulted model, it has no second winning-number list and no game type.
 */
package com.milavo.data.remote.model.ixnozo

import com.milavo.domain.model.base.BaseModel
import com.milavo.domain.model.ixnozo.Dividen
import com.google.gson.annotations.SerializedName

/**
 * All parameters default to null, which gives Gson a no-argument constructor to use.
 */
data class KenoEkspressDrawResultResponseModel(
    @SerializedName("drawId")
    val drawId: Int? = null,

    @SerializedName("winningNumbers")
    val winningNumbers: List<Int?>? = null,

    @SerializedName("winningBonusMultiplier")
    val winningBonusMultiplier: Int? = null,

    @SerializedName("externalDrawNo")
    val externalDrawNo: Int? = null,

    @SerializedName("dividends")
    val dividends: List<Dividen>? = null,

    @SerializedName("drawDate")
    val drawDate: Long? = null,

    ) : BaseModel()
