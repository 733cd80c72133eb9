/*
 * Holds a popup's nullable title, image URL and forward link for display.
 */
package com.milavo.presentation.remote.model.content

data class PopupDetailUiModel(
    val title: String?,
    val imageUrl: String?,
    val forwardLink: String?
)
