package app.network

import java.net.URI
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor

/**
 * The one setting for where the app's servers are. Every API and socket address the code names
 * is read through [of] (web pages of the portal hosts too): with the system properties `server.address` (the REST API hosts),
 * `server.socket.address` (the socket hosts) and `server.websocket.address` (the plain web socket
 * hosts, ws and wss) unset, it is the address the code names; set, the
 * scheme, host and port are replaced and the path is kept. Runs and tests point them at the
 * server stand-in on this machine.
 */
object ServerAddress {

    @JvmStatic
    fun of(address: String): String {
        val uri = URI(address)
        if (uri.scheme == null || uri.host == null) return address
        // An address that already points at one of the set servers stays (a socket.io upgrade turned to ws goes on to its own server).
        val set = listOf("server.address", "server.socket.address", "server.websocket.address").mapNotNull { System.getProperty(it) }
        if (set.any { it.isNotEmpty() && URI(it).let { s -> s.host == uri.host && s.port == uri.port } }) return address
        val socket = uri.scheme.startsWith("ws") || uri.host.orEmpty().startsWith("socket")
        val server = System.getProperty(
            if (uri.scheme.startsWith("ws")) "server.websocket.address" else if (socket) "server.socket.address" else "server.address"
        )
        if (server.isNullOrEmpty()) return address
        val base = URI(server)
        val scheme = if (uri.scheme.startsWith("ws")) base.scheme.replace("http", "ws") else base.scheme
        return URI(scheme, uri.userInfo, base.host, base.port, null, null, null).toString() + uri.rawPath.orEmpty() +
            (uri.rawQuery?.let { "?$it" } ?: "") + (uri.rawFragment?.let { "#$it" } ?: "")
    }

    /** Sends each request of a client to the address [of] gives; add it last, so retries pass it too. */
    @JvmField
    val interceptor = Interceptor { chain ->
        val request = chain.request()
        val url = request.url.toString()
        // OkHttp gives a web socket's upgrade request an http address; it goes to a socket host.
        val target = if (request.header("Upgrade") == "websocket") {
            of(url.replaceFirst("http", "ws")).replaceFirst("ws", "http")
        } else {
            of(url)
        }
        chain.proceed(if (target == url) request else request.newBuilder().url(target.toHttpUrl()).build())
    }
}
