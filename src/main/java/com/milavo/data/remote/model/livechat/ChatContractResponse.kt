/*
 * Gson model holding one content string.
 */
package com.milavo.data.remote.model.livechat

import com.milavo.domain.model.base.BaseModel

/**
 * Read from the JSON key content, which is the property name itself.
 */
data class ChatContractResponse(
    var content: String? = null
) : BaseModel()
