/*
 * Holds common configuration read through Gson, with each JSON key mapped to a nullable field.
 * Accessor methods turn those nullable values into plain Booleans by choosing a default when the
 * key is absent or null.
 */
package com.milavo.android.models

import app.extensions.orDefault
import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class ConfigCommon(
    val eventListMaxCacheTime: Int = 15,
    @SerializedName("wcWidgetUrl")
    val wcWidgetUrl: String? = null,
    @SerializedName("isJaldaRix")
    val isJaldaRix: Boolean? = null,
    @SerializedName("nsoftGames")
    val nsoftGames: ArrayList<String>? = null,
    @SerializedName("zenmeRexTemplate")
    val zenmeRexTemplate: Boolean? = null,
    @SerializedName("isBioLoginEnabled")
    val isBioLoginEnabled: Boolean? = null,
    @SerializedName("euro2024WidgetUrl")
    val euro2024WidgetUrl: String? = null,
    @SerializedName("raffleEnabled")
    val raffleEnabled: Boolean? = null,
    @SerializedName("birpay")
    val birpayEnabled: Boolean? = null,
    @SerializedName("isObsalioEnabled")
    val isObsalioEnabled: Boolean? = null,
    @SerializedName("worldcup2026")
    var worldCupData: List<Int>? = null,
): BaseModel() {
    /**
     * A missing or null value counts as active, so only an explicit false turns it off.
     */
    fun getZenmeRexTemplateActive(): Boolean {
        return zenmeRexTemplate ?: true
    }

    /**
     * Reads isJaldaRix, and null gives true, so the result stays true unless the config sends
     * false.
     */
    fun isCybeMexActive(): Boolean {
        return isJaldaRix ?: true
    }

    /**
     * Both null and "" give false, while any non-empty URL gives true.
     */
    fun isEuro2024CupActive(): Boolean {
        return !euro2024WidgetUrl.isNullOrEmpty()
    }

    /**
     * Unlike the two accessors above, which fall back to true, this one gives false when the value
     * is null.
     */
    fun isRaffleEnabled(): Boolean {
        return raffleEnabled ?: false
    }

    fun isBirpayEnabled(): Boolean {
        return birpayEnabled.orDefault()
    }
}
