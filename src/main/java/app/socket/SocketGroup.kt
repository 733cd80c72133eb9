/*
 * Fans connection lifecycle calls out to the event and score sockets in the fixed order of the
 * sockets list: connect, disconnect, cleanup and a delayed disconnect. Each call is wrapped per
 * socket, so an exception from one socket is logged through that socket's own logError and the
 * loop still reaches the next socket.
 */
package app.socket
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Socket grubunu yöneten sınıf
 */
@Singleton
class SocketGroup @Inject constructor(
    val eventSocket: EventSocket,
    val scoreSocket: ScoreSocket
) {
    /**
     * The list fixes the order: the event socket is always handled before the score socket in
     * every operation below.
     */
    private val sockets = listOf(
        eventSocket,
        scoreSocket
    )

    suspend fun connect() {
        sockets.forEach { socket ->
            try {
                socket.openConnection()
            } catch (e: Exception) {
                socket.logError("Failed to connect socket", e)
            }
        }
    }

    suspend fun disconnect() {
        sockets.forEach { socket ->
            try {
                socket.closeConnection()
            } catch (e: Exception) {
                socket.logError("Failed to disconnect socket", e)
            }
        }
    }

    /**
     * Calls closeSocket, a separate call from the closeConnection used by disconnect.
     */
    suspend fun cleanup() {
        sockets.forEach { socket ->
            try {
                socket.closeSocket()
            } catch (e: Exception) {
                socket.logError("Failed to cleanup socket", e)
            }
        }
    }
    
    // Grace period süresi (milisaniye cinsinden)
    private val gracePeriodMillis: Long = 12000 // 12 saniye
    
    /**
     * Grace period ile socket'leri disconnect et
     * @param delayMillis Grace period süresi (milisaniye)
     */
    suspend fun disconnectWithGrace(delayMillis: Long = gracePeriodMillis) {
        // Every socket gets the same delay; with the default, each receives 12000 ms.
        sockets.forEach { socket ->
            try {
                socket.disconnectWithGracePeriod(delayMillis)
            } catch (e: Exception) {
                socket.logError("Failed to disconnect socket with grace period", e)
            }
        }
    }
}
