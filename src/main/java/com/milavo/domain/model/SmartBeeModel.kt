/*
 * Carries one event with UTM campaign fields and string parameters; every field is required.
 */
package com.milavo.domain.model

import com.milavo.domain.model.base.BaseModel
import java.util.HashMap

data class SmartBeeModel(
    val eventType: String,
    val idHash: String,
    val utmSource: String,
    val utmCampaign: String,
    val utmMedium: String,
    val parameters: HashMap<String, String>
) : BaseModel()
