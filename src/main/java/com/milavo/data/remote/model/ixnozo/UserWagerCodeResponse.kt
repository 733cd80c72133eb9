package com.milavo.data.remote.model.ixnozo

import com.milavo.core.enums.DrawGameType
import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Aldığı kupon kodlarını api-den cəkərkən
 * istifadə edəcəyimiz modeldir.
 */
data class UserWagerCodeResponse(

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("code")
    val code: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("validTo")
    val validTo: Long? = null,

    @SerializedName("gameType")
    val gameType: DrawGameType? = null,

    @SerializedName("combinations")
    val combinations: Int? = null,

    ) : BaseModel()
