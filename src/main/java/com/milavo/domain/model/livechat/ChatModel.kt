/*
 * One chat entry with author details, comment text, two flags and a Long timestamp; all fields
 * default to null, so an empty instance is possible.
 */
package com.milavo.domain.model.livechat

data class ChatModel(
    val id: String? = null,
    val uid: String? = null,
    val comment: String? = null,
    val profilePhoto: String? = null,
    val nickname: String? = null,
    val isC: Boolean? = null,
    val isD: Boolean? = null,
    val currentDate: Long? = null
)
