/*
 * Mutable pairing of an Int event id with chat text, both defaulting to null.
 */
package com.milavo.domain.model.livechat

data class ChatRequestModel(var eventId: Int? = null, var chat: String? = null)
