/*
 * Body holding one nullable description for a social share, extending ApiParameter.
 */
package com.milavo.android.network.requests

data class ShareOnSocialRequest(
    val description : String?=null
) : ApiParameter()
