/*
 * Pairs a required external draw number string with an Int drawSeconds value.
 */
package com.milavo.presentation.remote.model.ixnozo

data class IxnozoDrawUiModel (
    val externalDrawNo:String,
    val drawSeconds:Int,
)
