/*
 * Holds a single nullable authUrl string, which may be absent.
 */
package com.milavo.presentation.remote.model.einsant

data class QuadSevenGameLaunchUiModel(
    val authUrl: String?
)
