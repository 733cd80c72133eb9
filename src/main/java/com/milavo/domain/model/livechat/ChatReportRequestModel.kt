/*
 * Links a chat id to an event id; both fields are mutable and null by default.
 */
package com.milavo.domain.model.livechat

data class ChatReportRequestModel(var chatId: String? = null, var eventId: String? = null)
