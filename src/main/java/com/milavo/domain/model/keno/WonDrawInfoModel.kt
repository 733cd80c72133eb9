/*
 * Identifies one won draw by its number and date text; either may be absent.
 */
package com.milavo.domain.model.keno

data class WonDrawInfoModel(
    val drawNo: Int?,
    val drawDate: String?
)
