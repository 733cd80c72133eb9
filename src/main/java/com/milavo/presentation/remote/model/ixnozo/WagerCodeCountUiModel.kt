/*
 * Holds the display state of the wager code count for one game type.
 */
package com.milavo.presentation.remote.model.ixnozo

import com.milavo.core.enums.DrawGameType

data class WagerCodeCountUiModel(
    val gameType: DrawGameType?,
    val isCodeNumberVisible: Boolean,
    val codeNumberTitle: String
)
