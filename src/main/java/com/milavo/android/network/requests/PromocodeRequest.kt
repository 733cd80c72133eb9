/*
 * Body carrying one nullable promoCode, serialized under its Kotlin field name.
 */
package com.milavo.android.network.requests

data class PromocodeRequest(
    val promoCode : String?=null
) : ApiParameter()
