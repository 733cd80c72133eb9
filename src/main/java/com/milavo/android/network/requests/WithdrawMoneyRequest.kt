/*
 * Withdrawal request whose channel defaults to MOBILE; amount and accountId stay null unless
 * given.
 */
package com.milavo.android.network.requests

data class  WithdrawMoneyRequest (
    val channel: String? = "MOBILE",
    val amount: Float? = null,
    val accountId: Int? = null
) : ApiParameter()
