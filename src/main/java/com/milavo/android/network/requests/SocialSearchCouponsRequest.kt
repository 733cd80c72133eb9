package com.milavo.android.network.requests

/**
 * Query for the shared coupons that hold one event.
 */
class SocialSearchCouponsRequest(val eventId: Int) : ApiParameter() {

    val parameters: HashMap<String, Any>
        get() = hashMapOf("eventId" to eventId)
}
