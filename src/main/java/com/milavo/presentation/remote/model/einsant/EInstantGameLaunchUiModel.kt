/*
 * Wraps one nullable url string; callers must handle its absence.
 */
package com.milavo.presentation.remote.model.einsant

data class EInstantGameLaunchUiModel(
    val url: String?
)
