/*
 * Holds a contract text and its version, both nullable and null by default.
 */
package com.milavo.data.remote.model.contract

import com.milavo.domain.model.base.BaseModel

data class ContractResponse(
    var version: String? = null,
    var contract: String? = null,
) : BaseModel()
