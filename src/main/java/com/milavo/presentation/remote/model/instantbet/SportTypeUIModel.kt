/*
 * Describes one sport type for display; isSelected is false unless the caller passes true.
 */
package com.milavo.presentation.remote.model.instantbet

data class SportTypeUIModel(
    val id: Int,
    val name: String,
    val iconUrl: String,
    val isSelected: Boolean = false
)
