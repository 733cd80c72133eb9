/*
 * Groups three version records under the keys current, forced and silent. Each one starts as a
 * ConfigVersionInfo built with its own default values.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class ConfigVersion(
    @SerializedName("current")
    val current: ConfigVersionInfo = ConfigVersionInfo(),
    @SerializedName("forced")
    val forced: ConfigVersionInfo = ConfigVersionInfo(),
    @SerializedName("silent")
    val silent: ConfigVersionInfo = ConfigVersionInfo()
): BaseModel()
