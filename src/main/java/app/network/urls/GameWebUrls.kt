/*
 * Assembles absolute web URLs for embedded game pages, a live draw page and a web chat page. Each
 * one is built by concatenation or by placeholder replacement on fixed strings. The live draw URL
 * follows the mutable baseUrl property, while gameWebUrl uses its own base argument instead.
 */
package app.network.urls

import app.coupon.period.GameType
import app.extensions.orDefault

object GameWebUrls {
    /**
     * This value can be changed at runtime, and liveStreamUrl reads it on every call.
     */
    var baseUrl: String = "https://keno.games.example/"

    /** The Keno Ekspres live draw page, on the game host. */
    fun liveStreamUrl(): String = baseUrl + "keno-ekspres/live"

    fun gameWebUrl(
        baseUrl: String?,
        type: GameType?,
        token: String?,
        id: String?
    ): String {
        // Only GROOVE uses the arguments: it appends the given base, then the token as id and the
        // id as playType. Other listed types return fixed URLs, and null or unlisted types return
        // an empty string.
        return when (type) {
            GameType.DIGITAL_ZEPPELIN_GAME ->
                DIGITAL_ZEPPELIN_URL

            GameType.DIGITAL_QIZIL_TARLA_GAME ->
                DIGITAL_QIZIL_TARLA_URL

            GameType.DIGITAL_PLINKO_GAME ->
                DIGITAL_PLINKO_URL

            GameType.BINGO ->
                BINGO_ZEPPELIN_URL

            GameType.GROOVE ->
                GROOVE_URL + baseUrl + "?id=" + token.orDefault() +
                    "&playType=" + id.orDefault() + "&provider=groove"

            else -> ""
        }
    }

    fun webChatUrl(
        userName: String,
        memberCode: String,
        token: String
    ): String {
        // An empty member code or user name gets its placeholder filled with DEFAULT_NAME first.
        // The later replace with the empty value then finds nothing, so an empty userName gives
        // name=undefined.
        val url = if (memberCode.isEmpty()) WEBCHAT_URL.replace(
            "{memberCode}",
            DEFAULT_NAME
        ) else WEBCHAT_URL

        val modifiedURL = if (userName.isEmpty()) url.replace("{name}", DEFAULT_NAME) else url


        return modifiedURL.replace(
            "{name}",
            userName
        )
            .replace(
                "{memberCode}",
                memberCode
            )
            .replace(
                "{token}",
                token
            )
    }

    private const val DEFAULT_NAME = "undefined"

    private const val DIGITAL_ZEPPELIN_URL: String =
        "https://www.portal.example/digital-oyunlar-webview/zeppelin"

    private const val DIGITAL_QIZIL_TARLA_URL: String =
        "https://www.portal.example/digital-oyunlar-webview/qizil-tarlasi"

    private const val DIGITAL_PLINKO_URL: String =
        "https://www.portal.example/digital-oyunlar-webview/plinko"

    private const val BINGO_ZEPPELIN_URL: String =
        "https://www.portal.example/virtual-binqo-webview"

    private const val GROOVE_URL: String =
        "https://www.portal.example/groove-webview/"

    private const val WEBCHAT_URL: String =
        "https://webchat.games.example/I3Root/chatOrCallback.html?name={name}&webView=true&membercode={memberCode}&token={token}&source={source}"
}
