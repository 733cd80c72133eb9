/*
 * Subscribes a StompClient to a per-event topic built from eventId and subEventId, parses each
 * frame with Gson into ValdaLinModel, and publishes it through a StateFlow exposed by asFlow.
 * setEventIds must be called before SocketManager creates the connection: getUrl throws
 * IllegalStateException while either id is null, and createConnectionImpl reads the topic from the
 * current ids. Unlike the top-winner socket, there is no duplicate filter, so every parsed frame
 * is emitted. clearFlow resets the value and closes the connection inside one coroutine on the
 * manager's scope.
 */
package app.socket

import app.network.ServerAddress
import app.socket3.SocketConnection
import app.socket3.SocketManager
import com.milavo.domain.model.valdalin.ValdaLinModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Named

class WagerStatSocket @Inject constructor(
    @Named("streaming") private val wsHttpClient: okhttp3.OkHttpClient
) : SocketManager() {

    companion object {}

    private val statsFlow = MutableStateFlow<ValdaLinModel?>(null)

    /**
     * Both ids must be non-null before getUrl is called; they stay mutable, and new values reach
     * only connections created after the change.
     */
    private var eventId: Int? = null
    private var subEventId: Int? = null

    /**
     * Either argument may be null; a null makes the next getUrl call throw.
     */
    fun setEventIds(eventId: Int?, subId: Int?) {
        this.eventId = eventId
        this.subEventId = subId
    }

    override fun getTag(): String = "WagerStatSocket"
    
    override fun getUrl(): String {
        // Acts only as a guard, because the ids go into the topic rather than into the URL.
        if (eventId == null || subEventId == null) {
            throw IllegalStateException("❌ eventId is not set for wagerStatSocket")
        }
        // ✅ WebSocket endpoint'i kullan
        return ServerAddress.of("wss://socket-wager-stats.gaming.example/ws/event-play-stats/websocket")
    }
    
    override fun getHeaders(): Map<String, String> = emptyMap()

    override fun createConnectionImpl(options: app.socket3.SocketOptions): SocketConnection {
        // The topics are computed at this moment from the ids currently stored.
        return StompClient(options, wsHttpClient, getTopics())
    }

    override fun isAppActive(): Boolean {
        return app.push.SessionManager.isAppActive()
    }

    override fun onConnectionEstablished() {
        logDebug("wagerStatSocket socket connected")
    }

    override fun onDataReceived(eventName: String, data: String) {
        try {
            // A parse failure becomes null and is recorded in Crashlytics; the outer catch logs
            // any other error thrown during processing.
            val model = try {
                Gson().fromJson(data, ValdaLinModel::class.java)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance()
                    .log("wagerStatSocket parseSafe failed [WagerStatSocket]: ${e.message}")
                null
            }
            if (model != null) {
                // Each valid frame is emitted; because a StateFlow keeps only its latest value, a
                // slow collector sees just the newest stats.
                if (getScope()?.launch { statsFlow.emit(model) } != null) {
                    return
                }
            }
            logDebug("❌ WagerStatSocket parse edilemedi")
        } catch (e: Exception) {
            logError("Error processing WagerStatSocket data", e)
        }
    }

    override fun onConnectionLost(wasExpected: Boolean) {
        logDebug("wagerStatSocket socket disconnected")
    }

    override fun onConnectionError(error: Throwable) {
        logError("wagerStatSocket socket error", error)
        // Reconnection is scheduled only on errors; a lost connection is just logged.
        scheduleReconnect()
    }

    fun asFlow(): Flow<ValdaLinModel?> = statsFlow.asStateFlow()

    fun clearFlow() {
        // The value is reset inside the launched coroutine, so it is cleared only when getScope()
        // returns a scope and that coroutine runs.
        getScope()?.launch {
            statsFlow.value = null
            // Önce flow'u temizle
            try {
                // Socket disconnect'i güvenli bir şekilde yap
                
                if (!isConnected()) {
                    logDebug("ℹ️ Socket zaten kapatılmış")
                    return@launch
                }
                    
                this@WagerStatSocket.closeConnection()
                
                logDebug("🔌 Socket bağlantısı clearFlow sırasında kesildi")
            } catch (e: kotlinx.coroutines.CancellationException) {
                logDebug("🛑 Socket disconnect işlemi iptal edildi")
            } catch (e: Exception) {
                // Diğer hataları logla
                logDebug("⚠️ Socket disconnect hatası: ${e.message}")
            }
        }
        // Logged immediately, possibly before the coroutine above has cleared the value or closed
        // the connection.
        logDebug("🗑️ wagerStatSocket flow temizlendi ve durduruldu")
    }

    fun getTopics(): List<String> {
        // The ids are copied into locals so that both parts of the topic come from one read.
        // Example: eventId 12 and subEventId 3 give "/topic/event.12.3".
        val id = eventId
        val sub = subEventId
        return listOf("/topic/event.$id.$sub")
    }
}
