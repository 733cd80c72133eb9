/*
 * Display data for one sport tab; priority is optional and defaults to null.
 */
package com.milavo.presentation.remote.model.valdalin

data class SportTabUiModel(
    val sportType: String?,
    val title: String,
    val iconRes: String?,
    val bettingPhase: String?,
    val priority: Int? = null
)
