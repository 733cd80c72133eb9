/*
 * Maps a contract response to its domain model, copying version and contract unchanged.
 */
package app.mapper2

import com.milavo.data.remote.model.contract.ContractResponse
import com.milavo.domain.model.contract.ContractModel

fun ContractResponse.toContractModel(): ContractModel =
    ContractModel(
        version = version,
        contract = contract
    )
