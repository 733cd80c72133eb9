/*
 * Pairs a contract text with its version string; either one may be null.
 */
package com.milavo.domain.model.contract

data class ContractModel(
    val version: String?,
    val contract: String?
)
