package com.milavo.android.network.requests

/**
 * Query of the social search; screenType ("COUPONS" or the users screen) picks what is searched.
 */
class SocialSearchRequest(val screenType: String, val query: String?) : ApiParameter() {

    val parameters: HashMap<String, Any>
        get() = hashMapOf("type" to screenType, "query" to query.orEmpty())
}
