/*
 * Copies a contract's version and text into its UI model without changing either value.
 */
package com.milavo.presentation.remote.mapper

import com.milavo.domain.model.contract.ContractModel
import com.milavo.presentation.remote.model.contract.ContractUiModel

fun ContractModel.toUiModel() = ContractUiModel(
    version = this.version,
    contract = this.contract,
)
