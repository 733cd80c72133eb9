/*
 * Holds the JSON body of the latest resulted draw, which Gson maps by the @SerializedName keys. A
 * key missing from the response leaves its field null, and a null inside a number array stays a
 * null element.
 */
package com.milavo.data.remote.model.ixnozo

import com.milavo.domain.model.base.BaseModel
import com.milavo.domain.model.ixnozo.Dividen
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor that Gson can
 * call before it sets the fields.
 */
data class KenoEkspresLastResultedDrawResponseModel(
    @SerializedName("drawId")
    val drawId: Int? = null,

    @SerializedName("winningNumbers")
    val winningNumbers: List<Int?>? = null,

    @SerializedName("secondWinningNumbers")
    val secondWinningNumbers: List<Int?>? = null,

    @SerializedName("winningBonusMultiplier")
    val winningBonusMultiplier: Int? = null,

    @SerializedName("externalDrawNo")
    val externalDrawNo: Int? = null,

    @SerializedName("dividends")
    val dividends: List<Dividen>? = null,

    @SerializedName("drawDate")
    val drawDate: Long? = null,

    @SerializedName("gameType")
    val gameType: String? = null,

    ) : BaseModel()
