// Stand-in for com.telnenix.sdk.util.TelnenixUtils (Telnenix marketing SDK, served by no registry):
// tells the SDK's own push messages, those whose data names Telnenix as their source, from others.
package com.telnenix.sdk.util

object TelnenixUtils {
    @JvmStatic
    fun showTelnenixNotification(data: Map<String, String>): Boolean = data["source"] == "TELNENIX"
}
