/*
 * Models one page of entries: the outer class carries paging counts and the content list, and each
 * nested VirtualHistory entry builds two display labels from its own fields.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel

data class VirtualHistoryResponse(
    val totalPages : Int?,
    val totalElements : Int?,
    val numberOfElements : Int?,
    val pageNumber : Int?,
    val pageSize : Int?,
    val content : ArrayList<VirtualHistory>?
) :BaseModel() {
    data class VirtualHistory(
        val gameId: Int?,
        val gameType: String?,
        val gameName: String?,
        val operatorBetId: String?,
        val createdDate: Long?,
        val tax: Float?,
        val stake: Float?,
        val netWinnings: Float?,
        val transactionType: String?,
        val transactionId: String?,
        val provider: String?,
        val slug: String?
    ):BaseModel() {

        /**
         * String templates print a null as the text "null", so gameType null with transactionType
         * "X" yields "null - X".
         */
        fun getGameDescription() = "$gameType - $transactionType"

        fun getGameDescriptionV2() = "$gameName - $transactionType"
    }
}
