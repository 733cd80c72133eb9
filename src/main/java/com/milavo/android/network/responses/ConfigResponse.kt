package com.milavo.android.network.responses

import com.milavo.android.models.ConfigCommon
import com.milavo.android.models.ConfigCoupon
import com.milavo.android.models.ConfigEFT
import com.milavo.android.models.ConfigPayment
import com.milavo.android.models.ConfigVersion
import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * The app config. A block missing from the JSON stays null, so AppConfigHelper keeps its previous
 * value for it.
 */
data class ConfigResponse(
    @SerializedName("coupon")
    val coupon: ConfigCoupon? = null,
    @SerializedName("version")
    val version: ConfigVersion? = null,
    @SerializedName("eftInfos")
    val eftInfos: ConfigEFT? = null,
    @SerializedName("common")
    val common: ConfigCommon? = null,
    @SerializedName("payment")
    val payment: ConfigPayment? = null,
    @SerializedName("epozLatestWinsRules")
    val epozLatestWinsRules: List<Any?> = emptyList()
) : BaseModel()
