/*
 * Body carrying one nullable url; it does not extend ApiParameter.
 */
package com.milavo.android.network.requests

data class ShortenerSharedLinkRequest(
    val url : String?=null
)
