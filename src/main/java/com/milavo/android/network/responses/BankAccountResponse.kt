/*
 * Wraps a nullable list of bank accounts, read from the JSON key data.
 */
package com.milavo.android.network.responses

import com.milavo.android.models.BankAccount
import com.milavo.domain.model.base.BaseModel

data class BankAccountResponse(
    var data: ArrayList<BankAccount>?=null
):BaseModel()
