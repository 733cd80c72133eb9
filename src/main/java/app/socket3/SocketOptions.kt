/*
 * Holds the connection settings for a socket: url, headers, timeout and reconnect timing.
 */
package app.socket3

data class SocketOptions(
    val url: String,
    val headers: Map<String, String> = emptyMap(),
    val timeout: Long,
    val reconnectAttempts: Int,
    val reconnectDelay: Long = 1000L,
    val reconnectDelayMax: Long = 5000L
)
