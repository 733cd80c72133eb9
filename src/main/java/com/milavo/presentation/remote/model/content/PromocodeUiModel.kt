/*
 * Wraps one non-null promocode message string for the presentation layer.
 */
package com.milavo.presentation.remote.model.content

data class PromocodeUiModel(
    val message: String
)
