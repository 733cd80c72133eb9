/*
 * Groups an event type and idHash with three UTM fields and a mutable map of extra string
 * parameters.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel

data class SmartBeeModel(
    val eventType: String,
    val idHash: String,
    val utmSource: String,
    val utmCampaign: String,
    val utmMedium: String,
    val parameters: HashMap<String, String>
) : BaseModel()
