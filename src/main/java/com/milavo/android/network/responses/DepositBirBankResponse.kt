/*
 * Holds one optional iframeUrl string parsed from JSON by Gson.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * The property is a read-only val that defaults to null.
 */
data class DepositBirBankResponse(
    @SerializedName("iframeUrl") val iframeUrl: String? = null,
) : BaseModel()
