/*
 * Listens for "score" events over a SocketIOConnection built with the injected streaming
 * OkHttpClient, and turns each payload into a live score update. Each message is parsed with Gson
 * into SocketScore, passed to VeldeRioManager, mapped to LiveScoreSocketData and emitted into a
 * StateFlow that callers read through asScoreFlow. The flow starts at null and keeps only the
 * newest update. Parse failures produce no update and are logged at most once per 30 seconds.
 * Connection errors are logged and followed by an exponential reconnect, while a lost connection
 * is only logged.
 */
package app.socket

import app.network.ServerAddress
import app.push.SessionManager
import app.socket3.SocketConnection
import app.socket3.SocketManager
import app.socket3.SocketOptions
import com.milavo.android.models.socket.SocketScore
import com.milavo.android.utils.manager.VeldeRioManager
import com.milavo.domain.model.LiveScoreSocketData
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import javax.inject.Inject
import javax.inject.Singleton
import javax.inject.Named

/**
 * Live score socket client.
 */
@Singleton
class ScoreSocket @Inject constructor(@Named("streaming") wsHttpClient: OkHttpClient) : SocketManager() {

    companion object {}

    override fun getTag(): String = "ScoreSocket"

    override fun getUrl(): String = ServerAddress.of("https://socket-service.velderio.example/scoreSpace")

    override fun getHeaders(): Map<String, String> = emptyMap()

    override fun isAppActive(): Boolean = SessionManager.isAppActive()

    private val httpClient: OkHttpClient = wsHttpClient

    // Latest score update received from the socket
    private val scoreFlow = MutableStateFlow<LiveScoreSocketData?>(null)

    // Time of the last logged parse failure, used to throttle the log
    private val lastParseErrorLog = AtomicLong(0L)

    /**
     * Flow of score updates for repository consumption.
     */
    fun asScoreFlow(): Flow<LiveScoreSocketData?> = scoreFlow.asStateFlow()

    override fun onConnectionEstablished() {
        logDebug("Score socket connected")
    }

    override fun onDataReceived(eventName: String, data: String) {
        try {
            val scoreData: SocketScore? = try {
                Gson().fromJson(data, SocketScore::class.java)
            } catch (e: Exception) {
                val now = System.currentTimeMillis()
                // The first failure always logs because the stored time starts at 0. If two
                // threads fail together, compareAndSet lets only the one that still sees the old
                // time write the new time and log.
                val last = lastParseErrorLog.get()
                // Log parse failures at most once every 30 seconds
                if (now - last >= 30000L && lastParseErrorLog.compareAndSet(last, now)) {
                    logDebug("parseSafe failed [score]: " + e.message)
                }
                null
            }
            // A null result from a failed parse skips the whole update, so neither the manager nor
            // the flow sees it.
            scoreData?.let { dirty ->
                VeldeRioManager.getInstance().updateScoreFromSocket(dirty)

                val liveScoreData = dirty.toLiveScoreData()

                // Emit to flow (scope may be null)
                getScope()?.launch {
                    scoreFlow.emit(liveScoreData)
                }
            }
        } catch (e: Exception) {
            logError("Error processing score data", e)
        }
    }

    override fun onConnectionLost(clean: Boolean) {
        logDebug("Score socket disconnected")
    }

    override fun onConnectionError(error: Throwable) {
        logError("Score socket error", error)
        // Reconnection is scheduled only here, not in onConnectionLost.
        scheduleExponentialReconnect()
    }

    override fun eventNames(): List<String> = listOf("score")

    override fun createConnectionImpl(options: SocketOptions): SocketConnection {
        return SocketIOConnection(options, httpClient, eventNames())
    }
}
