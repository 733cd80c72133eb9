/*
 * An event that carries an optional string attribute map, which Gson writes under "atts", and
 * reports a fixed event code.
 */
package com.obsalio

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EventDeferredDeeplink internal constructor(
    @Expose @SerializedName("atts")
    private val attributes: Map<String, String>? = null
) : ObsalioEvent() {

    override fun eventCode(): String = EVENT_CODE

    companion object {
        private const val EVENT_CODE = "n:dde"
    }
}
