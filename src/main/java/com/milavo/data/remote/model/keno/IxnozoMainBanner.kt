/*
 * Describes one promotional banner as Gson reads it from a remote response, mapping short JSON
 * keys to readable properties through SerializedName annotations. It extends BaseModel and carries
 * data only, with no behaviour of its own.
 */
package com.milavo.data.remote.model.keno

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String that defaults to null, so a payload that omits any key still
 * produces an instance with that field left null. Fields that look numeric, such as the maximum
 * winning price, also stay as text here.
 */
data class IxnozoMainBanner(
    @SerializedName("gn") val gameName: String? = null,
    @SerializedName("u") val imageUrl: String? = null,
    @SerializedName("bn") val buttonName: String? = null,
    @SerializedName("bn1") val buttonName1: String? = null,
    @SerializedName("bn2") val buttonName2: String? = null,
    @SerializedName("bl") val buttonLink: String? = null,
    @SerializedName("bl1") val buttonLink1: String? = null,
    @SerializedName("bl2") val buttonLink2: String? = null,
    @SerializedName("mwp") val maxWinningPrice: String? = null,
    @SerializedName("tl") val textLink: String? = null,
    @SerializedName("lt") val linkText: String? = null,
    @SerializedName("ht") val headerTex: String? = null,
    @SerializedName("btnlnk") val btnlnk: String? = null,
    @SerializedName("rqtm") val rqtm: String? = null,
    @SerializedName("btn") val btn: String? = null,
    @SerializedName("cc") val contentColor: String? = null,
    @SerializedName("s") val slug: String? = null,

    @SerializedName("mwt") val maxWinningTitle: String? = null,
    @SerializedName("dpn") val demoButtonName: String? = null,
    @SerializedName("dbl") val demoButtonLink: String? = null,
    @SerializedName("pbn") val playButtonName: String? = null,
    @SerializedName("pbl") val playButtonLink: String? = null,


    ) : BaseModel()
