/*
 * Implements ConfigApi on top of ChatSocket, forwarding each config call to the socket and
 * managing connection state around it. Connect and disconnect work runs as coroutines in a private
 * IO scope, so these methods return before the connection changes. fetchConfig switches the event
 * and restarts listening before returning the chat response flow. clearConfigCache tears
 * everything down and swaps in a new scope, so the repository can be used again afterwards.
 */
package app.socket2

import android.util.Log
import app.data.api.ConfigApi
import app.socket.ChatSocket
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

open class ChatSocketRepository @Inject constructor(
    private val socket: ChatSocket
) : ConfigApi {

    /**
     * Replaced, not reused, after clearConfigCache; the SupervisorJob keeps one failed socket job
     * from cancelling the others.
     */
    private var scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Set as soon as listening is requested, not when the connection succeeds; cleared by
     * stopListening or by a failed connect attempt.
     */
    private var listening = false

    companion object {}

    override suspend fun fetchConfig(eventId: String) =
        socket.switchEvent(eventId)
            .also {
                // Clearing the flag forces startListening past its guard, so the connection is
                // checked again after every event switch.
                listening = false
                startListening()
            }.run {
            socket.chatResponses
        }

    /**
     * Listening is stopped and flows are cleared synchronously. The close job and any pending
     * disconnect then run in the old scope, which is completed rather than cancelled so those jobs
     * can finish.
     */
    override fun clearConfigCache() {
        Log.d("ChatSocketRepository", "🧹 ChatRepository cleanup başlatılıyor...")

        // Dinlemeyi durdur
        stopListening()

        // Emit flows'ları temizle
        socket.clearFlows()

        // Socket bağlantısını kapat
        scope.launch {
            // This job runs in the scope completed just below; any cancellation here is only
            // logged.
            try {
                socket.closeSocket()
                Log.d("ChatSocketRepository", "✅ ChatSocket cleanup tamamlandı")
            } catch (e: kotlinx.coroutines.CancellationException) {
                Log.d("ChatSocketRepository", "🛑 ChatSocket cleanup işlemi iptal edildi")
            } catch (e: Exception) {
                Log.e("ChatSocketRepository", "❌ ChatSocket cleanup hatası", e)
            }
        }

        // Scope'u temizle
        (scope.coroutineContext[Job] as? CompletableJob)?.complete()
        // A completed scope rejects new launches, so a fresh one lets later startListening and
        // reconnect calls run.
        scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        Log.d("ChatSocketRepository", "✅ ChatRepository cleanup tamamlandı")
    }

    /**
     * Sets the event id on the socket as a side effect, then returns the socket's userCounts.
     */
    override fun getMarketConfig(eventId: String) = socket.apply {
        setEventId(eventId)
    }.userCounts

    override fun observeConfig() = socket.logs

    /**
     * Drops an existing connection first, so calling this while connected yields a fresh
     * connection rather than a second one.
     */
    fun reconnect() {
        scope.launch {
            try {
                if (socket.isConnected()) {
                    socket.unsubscribeAndDisconnect()
                }
                socket.openConnection()
            } catch (e: kotlinx.coroutines.CancellationException) {
                Log.d("ChatSocketRepository", "🛑 Socket reconnect işlemi iptal edildi")
            } catch (e: Exception) {
                Log.e("ChatSocketRepository", "❌ Socket reconnect hatası", e)
            }
        }
    }

    fun startListening() {
        if (listening) {
            Log.d("ChatSocketRepository", "⚠️ Socket zaten dinleniyor, tekrar başlatılmıyor")
            return
        }
        
        Log.d("ChatSocketRepository", "🎧 Socket dinlemeyi başlatıyor...")
        // Set before the connect coroutine starts, so a second call during connection returns
        // early instead of opening again.
        listening = true
        try {
            if (!socket.isConnected()) {
                scope.launch {
                    try {
                        socket.openConnection()
                        Log.d("ChatSocketRepository", "✅ Socket bağlantısı başlatıldı")
                    } catch (e: kotlinx.coroutines.CancellationException) {
                        Log.d("ChatSocketRepository", "🛑 Socket connect işlemi iptal edildi")
                        listening = false
                    } catch (e: Exception) {
                        Log.e("ChatSocketRepository", "❌ Socket bağlantısı hatası", e)
                        listening = false
                    }
                }
            } else {
                Log.d("ChatSocketRepository", "✅ Socket zaten bağlı")
            }
        } catch (e: Exception) {
            // Reached only by exceptions thrown outside the launched coroutine, such as from the
            // isConnected check; the flag is reset and a full reconnect is tried.
            Log.e("ChatSocketRepository", "❌ Socket dinlemeyi başlatırken hata", e)
            listening = false
            reconnect()
        }
    }

    open fun stopListening() {
        if (!listening) {
            return
        }
        
        Log.d("ChatSocketRepository", "🛑 Socket dinlemeyi durduruyor...")
        // Cleared at once while the disconnect runs later, so startListening can proceed again
        // before the socket has actually disconnected.
        listening = false
        
        scope.launch {
            try {
                if (socket.isConnected()) {
                    socket.unsubscribeAndDisconnect()
                    Log.d("ChatSocketRepository", "✅ Socket bağlantısı kesildi (önce unsubscribe)")
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                Log.d("ChatSocketRepository", "🛑 Socket disconnect işlemi iptal edildi")
            } catch (e: Exception) {
                Log.e("ChatSocketRepository", "❌ Socket disconnect hatası", e)
            }
        }
    }
}
