/*
 * Immutable popup descriptor with a nullable id, type and optional list of page strings.
 */
package com.milavo.presentation.remote.model.content

data class PopupCombinedUiModel(
    val id: String?,
    val type: String?,
    val pages: List<String>?
)
