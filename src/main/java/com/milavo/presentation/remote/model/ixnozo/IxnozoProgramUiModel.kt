/*
 * Holds preformatted expected-win text and an optional draw seconds value.
 */
package com.milavo.presentation.remote.model.ixnozo

data class IxnozoProgramUiModel(
    val expectedWinFormattedText: String?,
    val drawSeconds: Long?
)
