/*
 * Mutable, optional consent flags for SMS, email, call center and personal-data sharing, sent as
 * an ApiParameter.
 */
package com.milavo.android.network.requests

data class UserPreferencesPutRequest(
    var smsAllowed: Boolean? = null,
    var emailAllowed: Boolean? = null,
    var callCenterAllowed: Boolean? = null,
    var sharePersonalData: Boolean? = null,
) : ApiParameter() {
}
