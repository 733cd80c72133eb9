/*
 * Pairs a nullable version string with nullable contract text.
 */
package com.milavo.presentation.remote.model.contract

data class ContractUiModel(
    val version: String?,
    val contract: String?
)
