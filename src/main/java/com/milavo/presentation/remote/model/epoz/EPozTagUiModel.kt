/*
 * Holds a tag's display text and whether it is shown.
 */
package com.milavo.presentation.remote.model.epoz

data class EPozTagUiModel(
    val nameText: String,
    val isVisible: Boolean
)
