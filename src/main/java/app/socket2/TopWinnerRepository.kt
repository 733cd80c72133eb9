/*
 * Keeps one top-winner socket connection open while scores are observed, and closes it on demand.
 * The first observeScores call starts listening, which opens the connection on a background
 * coroutine if needed, and the caller gets the socket's flow directly. The shared isListening flag
 * stops start and stop from running twice. refreshScores ends everything by closing the socket,
 * clearing its flow and completing the scope.
 */
package app.socket2

import android.util.Log
import app.data.api.LiveScoreSource
import app.socket.TopWinnerSocket
import com.milavo.domain.model.SocketTopWinner
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Top winner repository that manages the socket connection lifecycle.
 */
class TopWinnerRepository @Inject constructor(private val socket: TopWinnerSocket) : LiveScoreSource {

    /**
     * SupervisorJob keeps one failed child from cancelling the scope; Dispatchers.Default runs
     * socket calls off the caller's thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var isListening = false

    override fun observeScores(): Flow<SocketTopWinner?> {
        if (!isListening) {
            startListening()
        }
        // The flow is returned at once, even while the connection launched by startListening is
        // still pending.
        return socket.asFlow()
    }



    /**
     * This tears the repository down. The scope is completed last, so the pending disconnect and
     * close still run before it finishes.
     */
    override fun refreshScores() {
        Log.d("TopWinnerRepository", "🧹 TopWinnerRepository cleanup başlatılıyor...")
        stopListening()
        scope.launch {
            // CancellationException is caught before Exception because it is a subclass of it, so
            // a cancelled close is logged at debug level rather than as an error.
            try {
                socket.closeSocket()
            } catch (e: CancellationException) {
                Log.d("TopWinnerRepository", "🛑 TopWinnerRepository cleanup işlemi iptal edildi")
            } catch (e: Exception) {
                Log.e("TopWinnerRepository", "❌ TopWinnerRepository cleanup hatası", e)
            }
        }
        // Completion follows the launch, so the close is already a child and the scope finishes
        // only after it ends; anything launched after completion is cancelled before its body
        // runs.
        socket.clearFlow()
        (scope.coroutineContext[Job] as CompletableJob).complete()
        Log.d("TopWinnerRepository", "✅ TopWinnerRepository cleanup tamamlandı")
    }

    /**
     * An open connection is dropped first, so openConnection always starts from a disconnected
     * socket.
     */
    fun reconnect() {
        scope.launch {
            try {
                if (socket.isConnected()) {
                    socket.closeConnection()
                }
                socket.openConnection()
            } catch (e: CancellationException) {
                Log.d("TopWinnerRepository", "🛑 Socket reconnect işlemi iptal edildi")
            } catch (e: Exception) {
                Log.e("TopWinnerRepository", "❌ Socket reconnect hatası", e)
            }
        }
    }

    fun startListening() {
        if (isListening) {
            Log.d("TopWinnerRepository", "⚠️ Socket zaten dinleniyor, tekrar başlatılmıyor")
            return
        }
        
        Log.d("TopWinnerRepository", "🎧 Socket dinlemeyi başlatıyor...")
        isListening = true
        
        // This outer try covers only the synchronous isConnected check and the launch; errors
        // inside the coroutine are caught there, so only a failure here resets the flag and falls
        // back to reconnect.
        try {
            if (!socket.isConnected()) {
                scope.launch {
                    try {
                        socket.openConnection()
                    } catch (e: CancellationException) {
                        Log.d("TopWinnerRepository", "🛑 Socket bağlantısı iptal edildi")
                    } catch (e: Exception) {
                        Log.e("TopWinnerRepository", "❌ Socket bağlantısı hatası", e)
                    }
                }
            } else {
                Log.d("TopWinnerRepository", "✅ Socket zaten bağlı")
            }
        } catch (e: Exception) {
            Log.e("TopWinnerRepository", "❌ Socket dinlemeyi başlatırken hata", e)
            isListening = false
            reconnect()
        }
    }

    fun stopListening() {
        // With no active listen there is nothing to close, so a repeated call returns at once.
        if (!isListening) return
        
        Log.d("TopWinnerRepository", "🛑 Socket dinlemeyi durduruyor...")
        isListening = false
        
        scope.launch {
            try {
                if (socket.isConnected()) {
                    socket.closeConnection()
                    Log.d("TopWinnerRepository", "✅ Socket bağlantısı kesildi")
                }
            } catch (e: CancellationException) {
                Log.d("TopWinnerRepository", "🛑 Socket disconnect işlemi iptal edildi")
            } catch (e: Exception) {
                Log.e("TopWinnerRepository", "❌ Socket disconnect hatası", e)
            }
        }
    }

}
