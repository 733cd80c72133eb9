/*
 * Body wrapping a single nullable comment string, extending ApiParameter.
 */
package com.milavo.android.network.requests

data class SocialCommentRequest(
    val comment : String?=null
) : ApiParameter()
