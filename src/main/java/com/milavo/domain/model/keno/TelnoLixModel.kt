/*
 * Holds a prize result: status, prize and tax amounts, and the winning draws; every field may be
 * null.
 */
package com.milavo.domain.model.keno

data class TelnoLixModel(
    val status: String?,
    val prizeAmount: Double?,
    val tax: Double?,
    val wonDrawInfoList: List<WonDrawInfoModel>?
)
