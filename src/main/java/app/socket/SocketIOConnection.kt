package app.socket

import app.socket3.SocketConnection
import app.socket3.SocketOptions
import io.socket.client.IO
import io.socket.client.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

/**
 * A socket.io namespace (the url's path) over the given OkHttp client, websocket transport only.
 * Reconnecting is left to SocketManager. Each event in topics is handed to the data listener with
 * its first argument as text.
 */
class SocketIOConnection(
    private val options: SocketOptions,
    private val httpClient: OkHttpClient,
    private val topics: List<String>
) : SocketConnection {

    private var socket: Socket? = null
    private var connectListener: (() -> Unit)? = null
    private var disconnectListener: ((Boolean) -> Unit)? = null
    private var dataListener: Function2<String, String, Unit>? = null
    @Volatile private var wasConnected = false

    override fun setConnectListener(listener: () -> Unit) {
        connectListener = listener
    }

    override fun setDisconnectListener(listener: (Boolean) -> Unit) {
        disconnectListener = listener
    }

    override fun setDataListener(listener: Function2<String, String, Unit>) {
        dataListener = listener
    }

    override suspend fun connect() {
        withContext(Dispatchers.IO) {
            val opts = IO.Options().apply {
                forceNew = true
                multiplex = false
                reconnection = false
                timeout = options.timeout
                transports = arrayOf("websocket")
                callFactory = httpClient
                webSocketFactory = httpClient
                extraHeaders = options.headers.mapValues { listOf(it.value) }
            }
            val s = IO.socket(options.url, opts)
            s.on(Socket.EVENT_CONNECT) {
                wasConnected = true
                connectListener?.invoke()
            }
            s.on(Socket.EVENT_DISCONNECT) {
                val had = wasConnected
                wasConnected = false
                disconnectListener?.invoke(had)
            }
            s.on(Socket.EVENT_CONNECT_ERROR) {
                disconnectListener?.invoke(false)
            }
            for (topic in topics) {
                s.on(topic) { args ->
                    dataListener?.invoke(topic, args.firstOrNull()?.toString().orEmpty())
                }
            }
            socket = s
            s.connect()
        }
    }

    override suspend fun disconnect() {
        withContext(Dispatchers.IO) {
            socket?.off()
            socket?.disconnect()
            socket = null
            wasConnected = false
        }
    }

    /** socket.io has no subscriptions to drop; the listeners go with disconnect. */
    override suspend fun unsubscribeAll() {
    }

    /** Engine.io pings on its own; a dropped socket is asked to connect again. */
    override suspend fun sendPing() {
        withContext(Dispatchers.IO) {
            socket?.let { if (!it.connected()) it.connect() }
        }
    }
}
