/*
 * Popup id and type with its list of pages; every field nullable.
 */
package com.milavo.domain.model.content

data class PopupCombinedModel(
    val id: String?,
    val type: String?,
    val pages: List<String>?
)
