/*
 * Payment limits and the threeDSon flag, each starting from a fixed default value.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel

data class ConfigPayment(
    val minWithdraw: Int = 10,
    val maxWithdraw: Int = 2000,
    val cashByCode: Int = 1500,
    val transferredToNotSavedCard: Int = 2000,
    val minDeposit: Int = 1,
    val threeDSon: Boolean = false
): BaseModel()
