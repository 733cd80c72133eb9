/*
 * Receives "topWinner" events over the connection built by SocketIOConnection, parses each payload
 * with Gson into SocketTopWinner, drops a payload identical to the one just before it, and
 * publishes the rest through a StateFlow exposed by asFlow. SocketManager drives the connection
 * and calls the overrides here. Connection errors schedule a reconnect, while a lost connection is
 * only logged. winnerFlow and lastEventKey are the shared state: clearFlow resets both at once and
 * then closes the connection asynchronously on the manager's scope.
 */
package app.socket

import app.network.ServerAddress
import app.socket3.SocketConnection
import app.socket3.SocketManager
import com.milavo.domain.model.SocketTopWinner
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Named

class TopWinnerSocket @Inject constructor(
    @Named("streaming") private val wsHttpClient: okhttp3.OkHttpClient
) : SocketManager() {

    companion object {}

    /**
     * Starts as null, so collectors of asFlow see null until the first winner arrives and again
     * after clearFlow.
     */
    private val winnerFlow = MutableStateFlow<SocketTopWinner?>(null)
    
    // ✅ Duplicate event kontrolü için son event key
    private var lastEventKey: String? = null

    override fun getTag(): String = "TopWinnerSocket"
    
    override fun getUrl(): String = ServerAddress.of("https://socket-virtual-game-service.gaming.example/topWinnerSpace")
    
    override fun getHeaders(): Map<String, String> = emptyMap()

    override fun createConnectionImpl(options: app.socket3.SocketOptions): SocketConnection {
        // The topic list is handed over only when the connection is created.
        return SocketIOConnection(options, wsHttpClient, getTopics())
    }

    override fun isAppActive(): Boolean {
        return app.push.SessionManager.isAppActive()
    }

    override fun onConnectionEstablished() {
        logDebug("TopWinner socket connected")
    }

    /**
     * The inner try turns a malformed payload into null and records the message in Crashlytics;
     * the outer catch logs anything else thrown while processing.
     */
    override fun onDataReceived(eventName: String, data: String) {
        try {
            val winner = try {
                Gson().fromJson(data, SocketTopWinner::class.java)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance()
                    .log("TopWinnerSocket parseSafe failed [topWinner]: ${e.message}")
                null
            }
            if (winner != null) {
                // ✅ Duplicate event kontrolü - aynı event'i tekrar işleme
                val eventKey = "${winner.gameId}_${winner.gameName}_${winner.netWinningAmount}"
                if (eventKey == lastEventKey) {
                    logDebug("⚠️ Duplicate event tespit edildi, işlenmiyor: ${winner.gameName}")
                    return
                }
                // The key is stored before emitting, so the same payload arriving again is dropped
                // even if this one was never emitted.
                lastEventKey = eventKey
                
                // emit runs in a coroutine on the manager's scope; because a StateFlow keeps only
                // its latest value, a slow collector can miss winners that arrive in between.
                if (getScope()?.launch { winnerFlow.emit(winner) } != null) {
                    return
                }
            }
            logDebug("❌ TopWinner parse edilemedi")
        } catch (e: Exception) {
            logError("Error processing topWinner data", e)
        }
    }

    override fun onConnectionLost(wasExpected: Boolean) {
        logDebug("TopWinner socket disconnected")
    }

    override fun onConnectionError(error: Throwable) {
        logError("TopWinner socket error", error)
        // Reconnection is scheduled only here, on errors; onConnectionLost does not reconnect.
        scheduleReconnect()
    }

    fun asFlow(): Flow<SocketTopWinner?> = winnerFlow.asStateFlow()

    /**
     * The key and the value are reset synchronously, so an event identical to the last one is
     * accepted again right after this call.
     */
    fun clearFlow() {
        // ✅ Duplicate kontrolü için son event key'ini temizle
        lastEventKey = null
        winnerFlow.value = null
        // Closing runs in a coroutine, so the final log line of this method can run before the
        // close finishes.
        getScope()?.launch {
            try {
                // Socket disconnect'i güvenli bir şekilde yap
                
                if (!isConnected()) {
                    logDebug("ℹ️ Socket zaten kapatılmış")
                    return@launch
                }
                    
                this@TopWinnerSocket.closeConnection()
                
                logDebug("🔌 Socket bağlantısı clearFlow sırasında kesildi")
            } catch (e: kotlinx.coroutines.CancellationException) {
                logDebug("🛑 Socket disconnect işlemi iptal edildi")
            } catch (e: Exception) {
                // Diğer hataları logla
                logDebug("⚠️ Socket disconnect hatası: ${e.message}")
            }
        }
        logDebug("🗑️ TopWinner flow temizlendi ve durduruldu")
    }

    fun getTopics(): List<String> = listOf("topWinner")
}
