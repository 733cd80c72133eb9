/*
 * Gson reads a banner entry from JSON, mapping each short key to a named property; the last draw,
 * program, win and jackpot parts come from their own nested response classes.
 */
package com.milavo.data.remote.model.keno

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a missing key can leave a non-null String or object null and
 * a missing Long at 0; only lp, lrd, win and jpt are declared nullable.
 */
data class IxnozoBannerResponse(

    @SerializedName("l")
    val path : String,

    @SerializedName("u")
    val imageUrl : String,

    @SerializedName("t")
    val title : String,

    @SerializedName("d")
    val data : IxnozoMainBanner,

    @SerializedName("lp")
    val ixnozoProgram: IxnozoProgram?,

    @SerializedName("lrd")
    val resultedDraw: KenoEkspresLastResultedDrawResponse?,

    @SerializedName("win")
    val win: List<IxnozoOneBannerWinResponse>?,

    @SerializedName("jpt")
    val jpt: List<IxnozoOneBannerJptResponse>?,

    @SerializedName("ed")
    val ed: Long,

    @SerializedName("sd")
    val sd: Long,

    @SerializedName("pc")
    val pc: String

) : BaseModel()
