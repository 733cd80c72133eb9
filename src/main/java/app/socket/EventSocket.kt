/*
 * Listens on the single "event" topic over a Socket.IO connection and hands each parsed
 * SocketEvent to the VeldeRioManager singleton. No headers or event id are involved, and the
 * eventName of a frame is not inspected. JSON parse failures reach the debug log at most once per
 * 30-second window, coordinated across threads through an atomic timestamp. Only connection errors
 * schedule a reconnect; a lost connection is just logged.
 */
package app.socket

import app.network.ServerAddress
import android.util.Log
import app.push.SessionManager
import app.socket3.SocketConnection
import app.socket3.SocketManager
import app.socket3.SocketOptions
import com.milavo.android.models.socket.SocketEvent
import com.milavo.android.utils.manager.VeldeRioManager
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicLong
import okhttp3.OkHttpClient
import javax.inject.Inject
import javax.inject.Singleton
import javax.inject.Named

/**
 * =============================================================
 *  EventSocket — Event Stream Socket
 * =============================================================
 *
 * --------------------------------------------------------------
 *  Event akışı
 * --------------------------------------------------------------
 *
 *  CONNECT SUCCESS
 *
 *    (1)
 *
 *      onConnectionEstablished()
 *      log connected
 *
 *  --------------------------------------------------------------
 *
 *  DATA RECEIVED
 *
 *    (2)
 *
 *      onDataReceived()
 *      parse
 *      VeldeRioManager → updateEventFromSocket()
 *
 *  Eğer parse başarısız olursa:
 *    logDebug (en fazla 30 saniyede bir)
 *
 *  --------------------------------------------------------------
 *
 *  DISCONNECT
 *
 *    (3)
 *
 *      log disconnected
 *
 *  --------------------------------------------------------------
 *
 *  ERROR
 *
 *    onConnectionError() → scheduleExponentialReconnect()
 *
 */


@Singleton
class EventSocket @Inject constructor(@Named("streaming") private val wsHttpClient: OkHttpClient) : SocketManager() {
    val topics: List<String>
        get() = listOf("event")

    /**
     * Epoch milliseconds of the last logged parse failure; starting at 0 means the first failure
     * is always logged.
     */
    private val lastParseErrorTime = AtomicLong(0L)

    override fun getTag() = "EventSocket"
    override fun isAppActive(): Boolean = SessionManager.isAppActive()

    override fun getHeaders(): Map<String, String> {
        return emptyMap()
    }

    override fun onConnectionEstablished() {
        logDebug("Event socket connected")
    }

    override fun onDataReceived(eventName: String, data: String) {
        try {
            val parsed = try { Gson().fromJson(data, SocketEvent::class.java) } catch (e: Exception) {
                val now = System.currentTimeMillis()
                val prev = lastParseErrorTime.get()
                // Example: after a log at time T, a failure at T+5 s is skipped and one at T+31 s
                // is logged; compareAndSet lets only one of several threads failing in the same
                // window write the log.
                if (now - prev >= 30_000L && lastParseErrorTime.compareAndSet(prev, now)) {
                    logDebug("parseSafe failed [event]: ${e.message}")
                }
                null
            }

            if (parsed != null) {
                // Every successfully parsed frame is forwarded, whatever its eventName.
                VeldeRioManager.getInstance().updateEventFromSocket(parsed)
            } else {
                // Written for every failed frame, unlike the throttled debug log above.
                Log.d("ODDS_FLOW", "[1] parseSafe null döndü — JSON parse başarısız")
            }
        } catch (e: Exception) {
            logError("Error processing event data", e)
        }
    }

    companion object {}

    override fun onConnectionLost(wasClean: Boolean) {
        // No reconnect is scheduled on loss, whether the close was clean or not.
        logDebug("Event socket disconnected")
    }

    override fun onConnectionError(error: Throwable) {
        logError("Event socket error", error)
        scheduleExponentialReconnect()
    }

    override fun getUrl(): String {
         return ServerAddress.of("https://socket-service.example/eventSpace")
    }

    override fun createConnectionImpl(options: SocketOptions): SocketConnection {
        return SocketIOConnection(options, wsHttpClient, topics)
    }
}
