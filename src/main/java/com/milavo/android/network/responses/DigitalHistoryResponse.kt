/*
 * Models one page of history entries, with paging counts and a nullable content list; both the
 * page and each entry extend BaseModel.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel
import java.util.ArrayList

data class DigitalHistoryResponse(
    val totalPages: Int?,
    val totalElements: Int?,
    val numberOfElements: Int?,
    val pageNumber: Int?,
    val pageSize: Int?,
    val content: ArrayList<VirtualHistory>?
) : BaseModel() {
    data class VirtualHistory(
        val gameId: String?,
        val gameType: String?,
        val gameName: String?,
        val operatorBetId: String?,
        val createdDate: Long?,
        val tax: Float?,
        val stake: Float?,
        val netWinnings: Float?,
        val transactionType: String?,
        val transactionId: String?,
        val provider: String?
    ) : BaseModel() {
        /**
         * String templates print a null field as "null", so a missing gameType gives "null - "
         * followed by transactionType.
         */
        fun getGameDescription(): String {
            return "$gameType - $transactionType"
        }

        /**
         * Uses the same "A - B" format as getGameDescription, but with gameName in place of
         * gameType.
         */
        fun getGameDescriptionV2(): String {
            return "$gameName - $transactionType"

        }
    }
}
