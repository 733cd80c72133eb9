/*
 * Holds banner content read from JSON through Gson, mapping short wire keys such as "gn" and "u"
 * to readable properties. Every property is a nullable String defaulting to null, so a missing key
 * leaves it null.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * The three button names and links pair up only by key suffix (bn/bl, bn1/bl1, bn2/bl2), and
 * maxWinningPrice stays text rather than a number.
 */
data class EkspresKenoBanner(
    @SerializedName("gn")
    val gameName: String? = null,
    @SerializedName("u")
    val imageUrl: String? = null,
    @SerializedName("bn")
    val buttonName: String? = null,
    @SerializedName("bn1")
    val buttonName1: String? = null,
    @SerializedName("bn2")
    val buttonName2: String? = null,
    @SerializedName("bl")
    val buttonLink: String? = null,
    @SerializedName("bl1")
    val buttonLink1: String? = null,
    @SerializedName("bl2")
    val buttonLink2: String? = null,
    @SerializedName("mwp")
    val maxWinningPrice: String? = null,
    @SerializedName("tl")
    val textLink: String? = null,
    @SerializedName("lt")
    val linkText: String? = null,
    @SerializedName("ht")
    val headerTex: String? = null
) : BaseModel()
