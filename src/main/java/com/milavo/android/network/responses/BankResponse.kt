/*
 * Wraps a nullable list of banks, which Gson reads from the key data.
 */
package com.milavo.android.network.responses

import com.milavo.android.models.Bank
import com.milavo.domain.model.base.BaseModel

data class BankResponse(
    val data: ArrayList<Bank>?=null
) : BaseModel()
