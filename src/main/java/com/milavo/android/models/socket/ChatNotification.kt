/*
 * Holds a chat notification's code, message text and message id, all nullable and null by default.
 */
package com.milavo.android.models.socket

import com.milavo.domain.model.base.BaseModel

data class ChatNotification(
        val code: Int? = null,
        val message: String? = null,
        val msgId: String? = null
) : BaseModel()
