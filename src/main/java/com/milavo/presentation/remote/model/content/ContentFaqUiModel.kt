/*
 * Holds one FAQ entry, its description already styled as a Spanned for display.
 */
package com.milavo.presentation.remote.model.content

import android.text.Spanned

data class ContentFaqUiModel(
    val priority: Int?,
    val titleText: String?,
    val descriptionText: Spanned?
)
