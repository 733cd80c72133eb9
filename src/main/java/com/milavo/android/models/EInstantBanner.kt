/*
 * Holds one banner entry that Gson parses from JSON. Short keys such as gid or ht map onto
 * readable property names. Every property is an optional String, so even numeric or flag-like
 * values arrive as text for callers to interpret.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so a key absent from the JSON leaves its property null. The
 * provider property accepts either lowercase p or uppercase P.
 */
data class EInstantBanner(
    @SerializedName("gid")
    val gameId: String? = null,
    @SerializedName("gn")
    val gameName: String? = null,
    @SerializedName("ht")
    val headerTitle: String? = null,
    @SerializedName("tt")
    val title: String? = null,
    @SerializedName("bn")
    val buttonName: String? = null,
    @SerializedName("s")
    val slugGameName: String? = null,
    @SerializedName("gbn")
    val playButtonName: String? = null,
    @SerializedName("dbn")
    val demoButtonName: String? = null,
    @SerializedName("hi")
    val isHotIcon: String? = null,
    @SerializedName("st")
    val description: String? = null,
    @SerializedName("n")
    val newBadge: String? = null,
    @SerializedName("ho")
    val historyOrientation: String? = null,
    @SerializedName(value = "p", alternate = ["P"])
    val provider: String? = null,
    @SerializedName("b")
    val badge: String? = null,
    @SerializedName("ActiveOnAndroid")
    val activeOnAndroid: String? = null,
    @SerializedName("is_andr")
    val isAndroid: String? = null,
    @SerializedName("sbcc")
    val bannerIndex: String? = null
) : BaseModel()
