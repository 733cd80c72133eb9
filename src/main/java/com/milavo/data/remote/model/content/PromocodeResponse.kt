/*
 * Holds a promocode result: an optional amount and message, both null unless set.
 */
package com.milavo.data.remote.model.content

data class PromocodeResponse(
    val amount: Int? = null,
    val message: String? = null
)
