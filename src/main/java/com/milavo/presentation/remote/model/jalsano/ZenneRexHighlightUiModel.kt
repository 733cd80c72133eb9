/*
 * Wraps one nullable string, authUrl, as an immutable value with data-class equality.
 */
package com.milavo.presentation.remote.model.jalsano

data class ZenneRexHighlightUiModel(
    val authUrl: String?
)
