/*
 * Carries one push message's fields, built from a string-keyed map or from a Bundle. An absent id
 * becomes "0", and an absent title or message becomes empty text.
 */
package app.push

import android.os.Bundle

data class PushData(
    val id: String = "0",
    var title: String = "",
    var message: String = "",
    var bigImage: String? = null,
    val targetUrl: String? = null,
    val marketing: String? = null,
) {
    constructor(data: Map<String, Any?>) : this(
        id = data["id"] as String? ?: "0",
        title = data["title"] as String? ?: "",
        message = data["message"] as String? ?: "",
        bigImage = data["imageUrl"] as String?,
        targetUrl = data["targetUrl"] as String?,
        marketing = data["marketing"] as String?
    )

    constructor(bundle: Bundle) : this(
        id = bundle.getString("id") ?: "0",
        title = bundle.getString("title") ?: "",
        message = bundle.getString("message") ?: "",
        bigImage = bundle.getString("bigImage"),
        targetUrl = bundle.getString("targetUrl"),
        marketing = bundle.getString("marketing")
    )

    /**
     * Only the exact string "1" counts; null or any other value gives false.
     */
    fun isMarketing(): Boolean = marketing == "1"
}
