// Stand-in for com.obsalio.NMUser (Obsalio SDK, served by no registry).
package com.obsalio

class NMUser {
    var userId: String? = null
    var msisdn: String? = null
    var email: String? = null
}
