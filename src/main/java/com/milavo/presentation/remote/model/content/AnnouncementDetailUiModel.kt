/*
 * Holds the text content of a single announcement detail, which may be null.
 */
package com.milavo.presentation.remote.model.content

data class AnnouncementDetailUiModel(
    val content: String?
)
