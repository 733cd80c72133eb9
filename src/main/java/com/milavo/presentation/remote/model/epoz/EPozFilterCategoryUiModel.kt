/*
 * Describes one filter category; it is active unless told otherwise, with no drawable by default.
 */
package com.milavo.presentation.remote.model.epoz

data class EPozFilterCategoryUiModel(
    val id: Int,
    val iconUrl: String,
    val iconDrawable: Int? = null,
    val nameText: String,
    val isActive: Boolean = true
)
