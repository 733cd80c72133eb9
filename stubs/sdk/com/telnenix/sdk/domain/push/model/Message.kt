// Stand-in for com.telnenix.sdk.domain.push.model.Message (Telnenix marketing SDK, served by no
// registry): a push message read from its data.
package com.telnenix.sdk.domain.push.model

class Message(val data: Map<String, String>) {
    /** Who sent the message: "TELNENIX", "TELNENIX_SILENT" (shows nothing) or another source. */
    val messageSource: String? get() = data["source"]
    val title: String get() = data["title"].orEmpty()
    val message: String get() = data["message"].orEmpty()

    companion object {
        @JvmStatic
        fun createFromMap(data: Map<String, String>) = Message(data)
    }
}
