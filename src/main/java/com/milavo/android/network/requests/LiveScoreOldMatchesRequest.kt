package com.milavo.android.network.requests

/**
 * Query for the finished matches of one day; date is that day as epoch milliseconds.
 */
class LiveScoreOldMatchesRequest(val date: Long) : ApiParameter() {

    fun getParameters(): HashMap<String, Any> = hashMapOf("date" to date)
}
