/*
 * Runs a STOMP session over an OkHttp WebSocket behind the SocketConnection interface. connect
 * creates a coroutine scope and opens the socket. When the socket opens, the listener sends
 * CONNECT; on CONNECTED it subscribes every path in subscriptionPaths, starts a 10-second
 * heartbeat and calls the connect listener. MESSAGE frames with a non-empty body go to the data
 * listener, keyed by their destination with one leading prefix removed. The socket, scope and
 * connected flag are shared by the caller's coroutines, the OkHttp callbacks and the heartbeat
 * job, and disconnect tears all three down.
 */
package app.socket

import android.util.Log
import app.socket3.SocketConnection
import app.socket3.SocketOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * StompClient adlı custom bir STOMP istemcisi implementasyonu
 * SocketConnection arayüzünü implement eder
 */
class StompClient(
    private val options: SocketOptions,
    private val wsHttpClient: OkHttpClient,
    private val subscriptionPaths: List<String>
) : SocketConnection {

    /**
     * Assigned by connect and cleared by disconnect. Every send uses a safe call, so sends do
     * nothing while it is null.
     */
    private var socket: WebSocket? = null
    /**
     * connect replaces it on every call. The heartbeat job runs in it, and disconnect cancels it.
     */
    private var scope: CoroutineScope? = null
    private var connectListener: (() -> Unit)? = null
    private var disconnectListener: ((Boolean) -> Unit)? = null
    private var dataListener: Function2<String, String, Unit>? = null
    /**
     * Volatile because it is written from OkHttp callbacks and disconnect, and read by the
     * heartbeat loop on an IO thread.
     */
    @Volatile private var connected = false

    /**
     * Never reset, so ids keep growing across reconnects: with two paths, the first CONNECTED uses
     * sub-1 and sub-2, and the next uses sub-3 and sub-4.
     */
    private val subscriptionCounter = AtomicInteger(0)
    private var heartbeatJob: Job? = null
    /**
     * Holds only the ids of the current session. It is cleared by resubscribeAll, disconnect and
     * unsubscribeAll.
     */
    private val subscriptionIds = CopyOnWriteArrayList<String>()

    companion object {}

    /**
     * STOMP Frame yapısı
     */
    data class StompFrame(
        val command: String,
        val headers: Map<String, String>,
        val body: String
    )

    /**
     * Özel hata loglama fonksiyonu
     */
    private fun logError(message: String, throwable: Throwable?) {
        /**
         * Every call goes to Logcat, but only calls with a throwable reach Crashlytics. An ERROR
         * frame, logged with null, therefore stays local.
         */
        Log.e("StompConnection", message, throwable)
        if (throwable != null) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
            FirebaseCrashlytics.getInstance().log("STOMP Error: $message - ${throwable.message}")
        }
    }

    /**
     * Debug loglama fonksiyonu
     */
    private fun logDebug(message: String) {
        Log.d("StompConnection", message)
    }

    /**
     * WebSocket listener for STOMP protocol
     */
    inner class SocketListener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            logDebug("✅ WebSocket açıldı")
            sendConnectFrame()
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            logDebug("📨 WebSocket mesajı alındı: ${text.take(100)}${if (text.length > 100) "..." else ""}")

            // A server heartbeat "\n" parses to a frame whose command is empty. No branch matches
            // it, so it is ignored, as is any other unknown command.
            val frame = parseFrame(text) ?: return

            when (frame.command) {
                "CONNECTED" -> {
                    logDebug("✅ STOMP bağlantısı kuruldu")
                    // Bağlantı başarılı - subscriptionları yap ve heartbeat başlat
                    connected = true
                    // connected must already be true here, because the heartbeat loop runs only
                    // while the flag holds. Subscriptions are sent before the connect listener is
                    // told.
                    resubscribeAll()
                    startHeartbeat()
                    connectListener?.invoke()
                }
                "MESSAGE" -> {
                    // If the destination header is missing, the key becomes the empty string.
                    val destination = frame.headers["destination"] ?: ""
                    val body = frame.body
                    logDebug("📨 MESSAGE alındı: destination=$destination, bodyLength=${body.length}")
                    if (body.isNotEmpty()) {
                        // Each prefix is removed at most once, in this order. "/topic/orders"
                        // becomes "orders", while "/user/queue/x" becomes "queue/x" because
                        // "/queue/" was already checked.
                        val topicKey = destination
                            .removePrefix("/topic/")
                            .removePrefix("/queue/")
                            .removePrefix("/user/")
                            .removePrefix("/client/")
                        dataListener?.invoke(topicKey, body)
                    } else {
                        logDebug("⚠️ MESSAGE body boş, işlenmiyor")
                    }
                }
                "RECEIPT" -> {
                    logDebug("📬 RECEIPT alındı")
                }
                "ERROR" -> {
                    val errorMessage = frame.headers["message"] ?: "Unknown error"
                    logError("❌ STOMP ERROR frame: $errorMessage", null)
                    // An ERROR frame cancels the socket, so it is reported once through onFailure
                    // with true. onClosed uses false.
                    connected = false
                    stopHeartbeat()
                    webSocket.cancel()
                }
            }
        }

        /**
         * true marks an abnormal end, so the listener can tell it apart from a normal close.
         */
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            logError("❌ WebSocket hatası", t)
            connected = false
            stopHeartbeat()
            disconnectListener?.invoke(true)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            logDebug("🔌 WebSocket kapanıyor: code=$code, reason=$reason")
        }

        /**
         * Reports false, meaning a normal closure. After close(1000) in disconnect, this arrives
         * once the close handshake completes.
         */
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            logDebug("🔌 WebSocket kapandı: code=$code, reason=$reason")
            connected = false
            stopHeartbeat()
            disconnectListener?.invoke(false)
        }
    }

    /**
     * Parse incoming STOMP frame
     */
    private fun parseFrame(text: String): StompFrame? {
        return try {
            // Splits on "\n" only. A trailing "\r" is removed by the trim calls on the command and
            // headers, and isBlank still finds the separator line.
            val lines = text.split("\n")
            if (lines.isEmpty()) return null

            val command = lines[0].trim()
            val headers = mutableMapOf<String, String>()
            var bodyStartIndex = 1

            // Parse headers
            for (i in 1 until lines.size) {
                val line = lines[i]
                // The first blank line ends the headers. For a repeated header, the later value
                // overwrites the earlier one, and lines without a colon are skipped.
                if (line.isBlank()) {
                    bodyStartIndex = i + 1
                    break
                }
                val parts = line.split(":", limit = 2)
                if (parts.size == 2) {
                    headers[parts[0].trim()] = parts[1].trim()
                }
            }

            // Parse body
            var body = if (bodyStartIndex < lines.size) {
                // The body's trailing NUL is removed only when it is the last character, and the
                // body is then trimmed.
                lines.subList(bodyStartIndex, lines.size)
                    .joinToString("\n")
                    .removeSuffix("\u0000")
                    .trim()
            } else {
                ""
            }

            // Handle content-length header
            val contentLength = headers["content-length"]?.toIntOrNull()
            // Only truncates, and counts characters: content-length:5 with the body "hello world"
            // gives "hello". A shorter body is left as it is.
            if (contentLength != null && body.length > contentLength) {
                body = body.substring(0, contentLength)
            }

            logDebug("🔍 STOMP Frame parsed: command=$command, headers=$headers, bodyLength=${body.length}")

            StompFrame(command, headers, body)
        } catch (e: Exception) {
            // Any parse exception turns into null, so onMessage drops that frame.
            logError("❌ STOMP frame parse hatası", e)
            null
        }
    }

    /**
     * Send STOMP CONNECT frame
     */
    private fun sendConnectFrame() {
        // Offers the server 10000 ms heartbeats each way. Option headers with null values are left
        // out, and a blank line plus NUL ends the frame.
        val connectFrame = buildString {
            append("CONNECT\n")
            append("accept-version:1.0,1.1,1.2\n")
            append("heart-beat:10000,10000\n")
            // connectionHeaders ekleniyor
            for ((key, value) in options.headers) {
                if (value != null) {
                    append("$key:$value\n")
                }
            }
            append("\n")
            append("\u0000") // null terminator
        }
        logDebug("📤 STOMP CONNECT frame gönderiliyor (connectionHeaders: ${options.headers.keys.joinToString()})")
        socket?.send(connectFrame)
    }

    /**
     * Start heartbeat loop (10 seconds interval)
     */
    private fun startHeartbeat() {
        // Cancels any earlier loop so that only one heartbeat job runs. If connect has not
        // created a scope, no job is started.
        stopHeartbeat()
        Log.i("StompConnection", "->startHeartbeat()")

        // If connect has not yet run, scope is null, so heartbeatJob stays null.
        heartbeatJob = scope?.launch {
            // The flag is checked again after each delay, so the loop can end up to 10 s after a
            // disconnect.
            while (connected) {
                ensureActive()  // coroutine cancel edilmişse burada durur
                delay(10000)
                try {
                    ensureActive()
                    if (connected) {
                        socket?.send("\n")
                        logDebug("💓 Heartbeat gönderildi")
                    }
                } catch (e: CancellationException) {
                    // On the JVM, kotlinx CancellationException is this same type. Rethrowing lets
                    // stopHeartbeat's cancel end the job instead of the Exception clause logging
                    // it.
                    throw e  // cancel'ı yukarı fırlat — temiz şekilde durur
                } catch (e: Exception) {
                    logError("❌ Heartbeat hatası", e)
                    // Any other send error ends the loop but leaves connected unchanged.
                    break
                }
            }
            logDebug("💓 Heartbeat loop'u durduruldu")
        }
    }

    /**
     * Stop heartbeat loop
     */
    private fun stopHeartbeat() {
        // Cancellation is cooperative: the job stops at its next delay or ensureActive.
        heartbeatJob?.cancel()
        heartbeatJob = null
        logDebug("💓 Heartbeat durduruldu")
    }

    /**
     * Re-subscribe all topics after reconnection
     */
    private fun resubscribeAll() {
        // Runs on every CONNECTED, so old ids are dropped before new ones are made. An empty path
        // list sends nothing.
        subscriptionIds.clear()
        for (path in subscriptionPaths) {
            val id = "sub-${subscriptionCounter.incrementAndGet()}"
            subscriptionIds.add(id)
            val frame = buildString {
                append("SUBSCRIBE\n")
                append("id:$id\n")
                append("destination:$path\n")
                append("\n")
                append("\u0000")
            }
            logDebug("👂 Subscribe ediliyor: $path (id: $id)")
            socket?.send(frame)
        }
    }

    /**
     * Set disconnect listener
     * Bu fonksiyon, SocketConnection interface'inden geliyor
     */
    override fun setDisconnectListener(listener: (Boolean) -> Unit) {
        // Replaces any earlier listener instead of adding to it. The same holds for the connect
        // and data listeners.
        disconnectListener = listener
        logDebug("👂 Disconnect listener ayarlandı")
    }

    override fun setConnectListener(listener: () -> Unit) {
        connectListener = listener
        logDebug("👂 Connect listener ayarlandı")
    }

    override suspend fun connect() {
        withContext(Dispatchers.IO) {
            try {
                logDebug("🔄 STOMP bağlantısı başlatılıyor: ${options.url}")
                // A new scope with a SupervisorJob is made on each call and stored in the shared
                // field.
                scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

                // Offers STOMP 1.2, 1.1 and 1.0 as WebSocket subprotocols, matching the
                // accept-version header of the CONNECT frame.
                val request = Request.Builder()
                    .url(options.url)
                    .addHeader("Sec-WebSocket-Protocol", "v12.stomp, v11.stomp, v10.stomp")
                    .build()

                logDebug("🔧 WebSocket request hazırlandı: ${options.url}")

                // newWebSocket returns at once, so connect returns before the handshake. The open,
                // CONNECTED and failures all arrive later through SocketListener.
                socket = wsHttpClient.newWebSocket(request, SocketListener())
                logDebug("🚀 WebSocket connect() çağrıldı")
            } catch (e: Exception) {
                logError("❌ STOMP bağlantı hatası", e)
                throw e
            }
        }
    }

    override suspend fun disconnect() {
        withContext(Dispatchers.IO) {
            try {
                logDebug("🔌 STOMP bağlantısı kesiliyor: ${options.url}")
                // Clearing the flag and the ids first stops the heartbeat loop, and a later
                // unsubscribeAll then sends nothing.
                connected = false
                subscriptionIds.clear()

                // DISCONNECT frame gönder
                val disconnectFrame = buildString {
                    append("DISCONNECT\n")
                    append("\n")
                    append("\u0000")
                }
                // DISCONNECT carries no receipt header, so nothing waits for a reply before the
                // close.
                socket?.send(disconnectFrame)

                // Resource leak önleme: Scope ve connection'ı kapat
                scope?.cancel()  // StompClient'ın scope'u (SupervisorJob())
                scope = null

                // WebSocket'i kapat
                socket?.close(1000, "Client disconnect")
                socket = null

                logDebug("✅ STOMP bağlantısı başarıyla kesildi")

            } catch (e: Exception) {
                // Errors are logged and swallowed here, unlike connect, which rethrows them.
                logError("❌ STOMP bağlantı kesme hatası", e)
            }
        }
    }

    /**
     * Set data listener
     */
    override fun setDataListener(listener: Function2<String, String, Unit>) {
        dataListener = listener
        logDebug("👂 Data listener ayarlandı, subscribe path'leri: $subscriptionPaths")
    }

    override suspend fun unsubscribeAll() {
        withContext(Dispatchers.IO) {
            // With no active subscriptions it returns without sending a frame.
            if (subscriptionIds.isEmpty()) return@withContext
            try {
                // Takes a snapshot and clears the list before sending, so the list is already
                // empty even if a send throws partway through.
                val idsToUnsubscribe = subscriptionIds.toList()
                subscriptionIds.clear()
                for (id in idsToUnsubscribe) {
                    val unsubscribeFrame = buildString {
                        append("UNSUBSCRIBE\n")
                        append("id:$id\n")
                        append("\n")
                        append("\u0000")
                    }
                    logDebug("👋 Unsubscribe gönderiliyor: id=$id")
                    socket?.send(unsubscribeFrame)
                }
                logDebug("👋 ${idsToUnsubscribe.size} topic aboneliği iptal edildi")
            } catch (e: Exception) {
                logError("❌ Unsubscribe hatası", e)
            }
        }
    }

    /**
     * SocketConnection interface implementasyonu
     */
    override suspend fun sendPing() {
        // STOMP için heartbeat ile handle ediliyor
        withContext(Dispatchers.IO) {
            try {
                logDebug("🏓 STOMP heartbeat aktif (otomatik)")
                // Sends the same single newline as the heartbeat loop, whether or not connected is
                // set, and does nothing while socket is null.
                socket?.send("\n")
            } catch (e: Exception) {
                logError("❌ Ping hatası", e)
            }
        }
    }
}
