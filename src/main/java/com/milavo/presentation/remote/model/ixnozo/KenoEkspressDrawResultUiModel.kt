/*
 * Holds nullable winning numbers and dividens, plus two Boolean null flags the caller sets, a
 * formatted date and a title.
 */
package com.milavo.presentation.remote.model.ixnozo

import com.milavo.domain.model.ixnozo.Dividen

data class KenoEkspressDrawResultUiModel(
    val winningNumbers: List<Int>?,
    val dividens: List<Dividen>?,

    val isResponseNull: Boolean,
    val isWinningNumbersNull: Boolean,
    val formattedDate: String,
    val title: String,
)
