/*
 * Carries only a nullable url that users must check for null.
 */
package com.milavo.presentation.remote.model.einsant

data class PrepareWebViewUiModel(
    val url: String?
)
