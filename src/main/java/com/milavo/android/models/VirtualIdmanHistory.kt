/*
 * Holds one history record per instance as an immutable BaseModel data class whose properties are
 * all required and non-null.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel

data class VirtualIdmanHistory (
    val id: Int,
    val memberNo: Int,
    val amount: Double,
    val createdDate: Long,
    val balance: Float,
    val currency: String,
    val type: String,
    val title: String,
    val action: String
) : BaseModel()
