/*
 * Holds a user's balance figures, all zero by default; totalAmount is stored as given, not summed
 * here.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel

data class Balance(
        var amount: Double = 0.0,
        var bonusAmount: Double = 0.0,
        var userId: Int = 0,
        var totalAmount: Double = 0.0
) : BaseModel()
