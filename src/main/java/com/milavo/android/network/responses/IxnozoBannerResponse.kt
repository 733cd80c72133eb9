/*
 * Holds one banner entry read from JSON, with Gson's SerializedName annotations mapping short wire
 * keys onto Kotlin properties, and extends BaseModel.
 */
package com.milavo.android.network.responses

import com.milavo.android.models.IxnozoMainBanner
import com.milavo.android.models.IxnozoOneBannerJptResponse
import com.milavo.android.models.IxnozoOneBannerWinResponse
import com.milavo.android.ui.views.list.models.IxnozoProgram
import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Keys l, u and t fill path, imageUrl and title, while lp, lrd, win and jpt are nullable and may
 * be absent, and ed, sd and pc keep their wire names.
 */
data class IxnozoBannerResponse(
    @SerializedName("l")
    val path: String,
    @SerializedName("u")
    val imageUrl: String,
    @SerializedName("t")
    val title: String,
    @SerializedName("d")
    val data: IxnozoMainBanner,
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
    val pc: String,
) : BaseModel()
