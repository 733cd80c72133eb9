/*
 * One version record holding a build number, a version string, an os code, display texts, a url
 * and an enable flag. build and version start from fixed defaults, the other nullable fields start
 * as null, and enable starts as false.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class ConfigVersionInfo(
    @SerializedName("build")
    val build: Int? = 1360,
    @SerializedName("version")
    val version: String? = "3.1.7",
    @SerializedName("os")
    val os: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("enable")
    val enable: Boolean = false,
): BaseModel()
