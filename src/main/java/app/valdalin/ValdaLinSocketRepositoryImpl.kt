/*
 * Connects a wager-stat socket lazily when odds are first observed and tears it down when the
 * stream is closed. observeOdds points the socket at an event, starts a connection only while the
 * listening flag is off, and returns the socket's own flow. Every connect, reconnect and
 * disconnect runs in a private supervisor scope on the Default dispatcher, so callers never wait
 * on the socket. The listening flag is the shared state that decides whether a new connect is
 * scheduled.
 */
package app.valdalin

import android.util.Log
import app.data.api.OddsStream
import app.socket.WagerStatSocket
import com.milavo.domain.model.valdalin.ValdaLinModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import javax.inject.Inject

class ValdaLinSocketRepositoryImpl @Inject constructor(
    private val wagerStatSocket: WagerStatSocket
) : OddsStream {
    /**
     * Turns true as soon as a connect is scheduled, not when it succeeds, and falls back to false
     * when that attempt fails or stopListening runs.
     */
    private var listening: Boolean = false
    /**
     * Kept as a var because closeOddsStream completes this scope and swaps in a new one;
     * SupervisorJob keeps one throwing block from cancelling its siblings.
     */
    private var scope = CoroutineScope(
        SupervisorJob() + Dispatchers.Default
    )
    override fun observeOdds(eventId: Int, subEventId: Int): Flow<ValdaLinModel?>{
        // The ids are passed on every call, even while already listening, so a later call
        // retargets the same socket instead of opening another.
        wagerStatSocket.setEventIds(eventId = eventId, subId = subEventId)
        if(!listening) {
            startListening()
        }
        // The flow is returned at once, before the scheduled connection has opened.
        return wagerStatSocket.asFlow()
    }

    fun reconnect() {
        // If the socket is still connected, it is disconnected before openConnection is called.
        scope.launch {
            try {
                if (wagerStatSocket.isConnected()) {
                    wagerStatSocket.closeConnection()
                }
                wagerStatSocket.openConnection()
            } catch (_: CancellationException) {
                Log.d("ValdaLinSocketRepositoryImpl", "🛑 Socket reconnect işlemi iptal edildi")
            } catch (e: Exception) {
                Log.e("ValdaLinSocketRepositoryImpl", "❌ Socket reconnect hatası", e)
            }
        }
    }
    fun startListening() {
        if (listening) {
            Log.d("ValdaLinSocketRepositoryImpl", "⚠️ Socket zaten dinleniyor, tekrar başlatılmıyor")
            return
        }

        Log.d("ValdaLinSocketRepositoryImpl", "🎧 Socket dinlemeyi başlatıyor...")
        // Set before the launch so a second call arriving while the connection is still opening
        // stops at the early return above.
        listening = true

        try {
            if (!wagerStatSocket.isConnected()) {
                scope.launch {
                    try {
                        wagerStatSocket.openConnection()
                        Log.d("ValdaLinSocketRepositoryImpl", "✅ Socket bağlantısı başlatıldı")
                    } catch (_: CancellationException) {
                        Log.d("ValdaLinSocketRepositoryImpl", "🛑 Socket connect işlemi iptal edildi")
                        // Clearing the flag lets the next observeOdds call schedule a fresh
                        // connect.
                        listening = false
                    } catch (e: Exception) {
                        Log.e("ValdaLinSocketRepositoryImpl", "❌ Socket bağlantısı hatası", e)
                        listening = false
                    }
                }
            } else {
                Log.d("ValdaLinSocketRepositoryImpl", "✅ Socket zaten bağlı")
            }
        } catch (e: Exception) {
            Log.e("ValdaLinSocketRepositoryImpl", "❌ Socket dinlemeyi başlatırken hata", e)
            listening = false
            // listening stays false after reconnect is scheduled, so a later observeOdds call
            // still runs startListening.
            reconnect()
        }
    }

    fun stopListening() {
        // If an earlier connect failed and lowered the flag, this returns without scheduling any
        // close.
        if (!listening) return
        Log.d("ValdaLinSocketRepositoryImpl", "🛑 Socket dinlemeyi durduruyor...")
        // Lowered before the close runs, so an observeOdds call made right after schedules a new
        // connect.
        listening = false

        scope.launch {
            try {
                if (wagerStatSocket.isConnected()) {
                    wagerStatSocket.closeConnection()
                    Log.d("ValdaLinSocketRepositoryImpl", "✅ Socket bağlantısı kesildi")
                }
            } catch (_: CancellationException) {
                Log.d(
                    "ValdaLinSocketRepositoryImpl",
                    "🛑 Socket disconnect işlemi iptal edildi"
                )
            } catch (e: Exception) {
                Log.e("ValdaLinSocketRepositoryImpl", "❌ Socket disconnect hatası", e)
            }
        }
    }
    companion object {}

    override fun closeOddsStream() {
        Log.d("ValdaLinSocketRepositoryImpl", "🧹 ChatRepository cleanup başlatılıyor...")
        // stopListening only schedules the disconnect; clearFlow below is called without waiting
        // for it.
        stopListening()
        wagerStatSocket.clearFlow()
        scope.launch {
            try {
                wagerStatSocket.closeSocket()
                Log.d("ValdaLinSocketRepositoryImpl", "✅ ChatSocket cleanup tamamlandı")
            } catch (_: CancellationException) {
                Log.d("ValdaLinSocketRepositoryImpl", "🛑 ChatSocket cleanup işlemi iptal edildi")
            } catch (e: Exception) {
                Log.e("ValdaLinSocketRepositoryImpl", "❌ ChatSocket cleanup hatası", e)
            }
        }

        // Completed, not cancelled, so the disconnect and close launched above still run.
        (scope.coroutineContext[Job] as? CompletableJob)?.complete()
        // A completed scope never runs newly launched blocks. A fresh scope lets observeOdds
        // connect again after closing.
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

        Log.d("ValdaLinSocketRepositoryImpl", "✅ ChatRepository cleanup tamamlandı")
    }
}
