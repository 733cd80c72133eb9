/*
 * Display data for a draw: two winning-number lists, an optional Dividen list, a formatted date
 * and a styled title.
 */
package com.milavo.presentation.remote.model.ixnozo

import android.text.Spanned
import com.milavo.domain.model.ixnozo.Dividen

data class RendaTecDrawResultUiModel(
    val winningNumbers: List<Int>,
    val secondWinningNumbers: List<Int>,
    val dividens: List<Dividen>?,
    val formattedDate: String,
    val title: Spanned
)
