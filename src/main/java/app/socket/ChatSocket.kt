/*
 * Connects to a per-event chat stream over STOMP and turns incoming frames into parsed
 * ChatsResponse messages and a user-count string, each held in its own StateFlow, with a third
 * flow mirroring log text for display. The current eventId, set by setEventId or switchEvent, must
 * exist before getUrl is called. It also decides which topics are subscribed when the connection
 * is built and which incoming frames are accepted. onDataReceived filters by that id, routes count
 * frames and chat frames apart, and drops a chat message whose key equals the one just before it.
 * clearFlows and switchEvent reset this state and close the connection.
 */
package app.socket

import app.network.ServerAddress
import android.util.Log
import app.push.SessionManager
import app.socket3.SocketConnection
import app.socket3.SocketManager
import app.socket3.SocketOptions
import com.milavo.domain.model.ChatsResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import javax.inject.Inject
import javax.inject.Named

/**
 * =============================================================
 *  ChatSocket — Chat Event Socket (Event concept)
 * =============================================================
 *
 *  Bu socket event + user-count datalarini biriktirir
 *
 * --------------------------------------------------------------
 *  Event akisi
 * --------------------------------------------------------------
 *
 *  CONNECT SUCCESS
 *
 *    onConnectionEstablished()
 *    log connected
 *
 * --------------------------------------------------------------
 *
 *  ON DATA RECEIVED
 *
 *    extractEventId()
 *    eventId validation
 *    user-count → parse int → emit
 *    event → parse → duplicate filter → emit ChatsResponse
 *
 * --------------------------------------------------------------
 *
 *  DISCONNECT
 *
 *    log disconnected
 *    wasClean ise scheduleExponentialReconnect()
 *
 * --------------------------------------------------------------
 *
 *  ERROR
 *
 *    onConnectionError() → scheduleExponentialReconnect()
 *
 * --------------------------------------------------------------
 *  StateFlow tablosu
 * --------------------------------------------------------------
 *
 *   chatResponseFlow -> veriler gelir
 *   userCountFlow  -> user count burada
 *   logFlow - logları buradan alıyoruz, socket durumunu ekrana basmak icin
 *
 */


class ChatSocket @Inject constructor(@Named("streaming") private val wsHttpClient: OkHttpClient) : SocketManager(){

    override fun getTag() = "ChatSocket"
    override fun isAppActive(): Boolean = SessionManager.isAppActive()
    /**
     * Holds only the latest chat message, and StateFlow delivers a value only when it differs from
     * the current one; null is the reset state after clearFlows or an event change.
     */
    private val chatResponseFlow = MutableStateFlow<ChatsResponse?>(null)
    /**
     * Latest user count as text, e.g. "12"; a second "12" in a row is not delivered again, because
     * StateFlow skips equal successive values.
     */
    private val userCountFlow = MutableStateFlow<String?>(null)

    override fun getHeaders(): Map<String, String> {
        return SessionManager.getHeaders()
    }
    private val logFlow = MutableStateFlow<String?>(null)  // ✅ Log mesajları (ekran)
    override fun logError(message: String, throwable: Throwable?) {
        super.logError(message, throwable)
        // Builds a line such as "[ERROR] socket error | IOException: timeout"; the class name and
        // the message part are each added only when present.
        val text = buildString {
            append("[ERROR] $message")
            if (throwable != null) {
                append(" | ${throwable::class.java.simpleName}")
                throwable.message?.let { append(": $it") }
            }
        }
        // When getScope returns null, the line reaches only the base logger and the flow keeps its
        // old value.
        getScope()?.launch {
            logFlow.emit(text)
        }
    }

    override fun logDebug(message: String) {
        super.logDebug(message)
        getScope()?.launch {
            logFlow.emit("[DEBUG] $message")
        }
    }
    override fun getUrl(): String {
        // Throws until setEventId or switchEvent has stored an id; the returned address does not
        // contain the id, which reaches the server only through topics.
        if (eventId == null) throw IllegalStateException("❌ eventId is not set for ChatSocket")
        return ServerAddress.of("wss://socket-social-service.example/ws/websocket")
    }
    override fun onConnectionEstablished() {
        logDebug("ChatSocket socket connected")
    }

    @Volatile
    private var eventId: String? = null

    override fun onDataReceived(eventName: String, data: String) {
        try {
            // 🧠 Extract eventId directly from eventName
            val receivedEventId = extractEventId(eventName)
            // eventId is volatile and may be replaced by switchEvent meanwhile, so it is read once
            // and this snapshot is used for the comparison.
            val currentEventId = eventId

            // 🚫 Ignore messages from different eventIds
            if (receivedEventId == null || currentEventId == null || receivedEventId != currentEventId) {
                logDebug("⏭️ EventId uyuşmuyor, atlanıyor: eventName=$eventName, receivedId=$receivedEventId, currentId=$currentEventId")
                return
            }
            Log.d("ChatSocket", "onDataReceived: eventId:$eventId")

            // ===============================
            // 👥 USER COUNT EVENT
            // ===============================
            val isUserCount = eventName.contains(".user-count")
            if (isUserCount) {
                // toInt accepts only an optional sign and digits, so "007" becomes "7", while " 7"
                // or "abc" falls back to "0".
                val count = try {
                    data.toInt().toString()
                } catch (_: Exception) {
                    "0"
                }
                getScope()?.launch {
                    userCountFlow.emit(count)
                }
                return
            }

            // ===============================
            // 🧾 MAIN CHAT EVENT
            // ===============================
            val parsed = try {
                // A parse failure is reported to Crashlytics and yields null, which leads to the
                // debug log below rather than the outer catch.
                Gson().fromJson(data, ChatsResponse::class.java)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log("ChatSocket parseSafe failed [chatSocket]: ${e.message}")
                null
            }
            // Parse başarısızsa veya scope yoksa hata logu basılır
            parsed?.let { response ->
                // 📋 Duplicate olayların engellenmesi
                val payloadKey = "${response.nickname}_${response.comment}_${response.uid}_${response.id}"

                // Only the single previous key is remembered, so A, A collapses to one message but
                // A, B, A emits all three; a null field appears as the text "null" inside the key.
                if (payloadKey == lastPayloadKey) {
                    logDebug("⚠️ Duplicate event tespit edildi, işlenmiyor: ${response.id}")
                    return
                }
                // The key is stored before the emit is launched, so the next identical frame is
                // dropped even if this emit has not run yet.
                lastPayloadKey = payloadKey

                // 🔄 Yeni veriyi güncelle ve yayınla
                getScope()?.launch {
                    chatResponseFlow.emit(response)
                }
            } ?: logDebug("❌ ChatSocket parse edilemedi")

        } catch (e: Exception) {
            logError("Error processing ChatSocket data", e)
        }
    }
    companion object {}
    private var lastPayloadKey: String? = null  // Son alınan verinin anahtarı (duplike önleme)
    override fun onConnectionLost(wasClean: Boolean) {
        logDebug("ChatSocket socket disconnected")
        // A reconnect is scheduled here only when wasClean is true; an unclean loss schedules
        // nothing in this method.
        if (wasClean) scheduleExponentialReconnect()
    }

    override fun onConnectionError(error: Throwable) {
        logError("ChatSocket socket error", error)
        scheduleExponentialReconnect()
    }

    /**
     * Flow'ları sıfırlar ve bağlıysa socket bağlantısını keser.
     */
    fun clearFlows() {
        // 🧼 Local reset
        lastPayloadKey = null
        userCountFlow.value=null
        chatResponseFlow.value=null

        // 🧩 StateFlow stop etme yerine internal bağlantıyı durdur
        getScope()?.launch {
            try {
                if (!isConnected()) {
                    logDebug("ℹ️ Socket zaten kapatılmış")
                    return@launch
                }
                unsubscribeAndDisconnect()

                logDebug("🔌 Socket bağlantısı clearFlow sırasında kesildi (önce unsubscribe)")
            } catch (ce: CancellationException) {
                logDebug("🛑 Socket disconnect işlemi iptal edildi")
            } catch (e: Exception) {
                logDebug("⚠️ Socket disconnect hatası: ${e.message}")
            }
        }

        // The disconnect above runs asynchronously, so this line can be logged before the socket
        // is actually closed; the flows themselves were already reset synchronously.
        logDebug("🗑️ ChatSocket flow temizlendi ve durduruldu")
    }

    // Extract eventId from eventName
    // eventName format: "event.live-chat.702032805.user-count" or "event.live-chat.702032805"
    private fun extractEventId(eventName: String): String? {
        // Pattern: event.live-chat.{eventId}.user-count OR event.live-chat.{eventId}
        val afterPrefix = eventName.substringAfter("event.live-chat.")
        // Example: "event.live-chat.42.user-count" and "event.live-chat.42" both give "42", and
        // because substringAfter matches anywhere, "/topic/event.live-chat.42" gives "42" too. A
        // name without the prefix is kept whole and then fails the id comparison unless it equals
        // eventId.
        val eventIdPart = afterPrefix.substringBefore(".user-count")
        return eventIdPart.takeIf { it.isNotBlank() }
    }

    val chatResponses: Flow<ChatsResponse?>
        get() = chatResponseFlow.asStateFlow()
    val logs: Flow<String?>
        get() = logFlow.asStateFlow()     // ✅ Log akışı

    // ============================================================
    // Stomp topic list
    // Chat için: live-chat + user-count
    // ============================================================
    val topics: List<String>
        get() {
            // Read when createConnectionImpl builds the connection, so the eventId at that moment
            // fixes the subscriptions; with id "42" they are "/topic/event.live-chat.42" and
            // "/topic/event.live-chat.42.user-count".
            return listOfNotNull(
                "/topic/event.live-chat.$eventId",
                "/topic/event.live-chat.$eventId.user-count"
            )
        }

    override fun createConnectionImpl(options: SocketOptions): SocketConnection {
        return StompClient(options, wsHttpClient, topics)
    }

    val userCounts: Flow<String?>
        get() = userCountFlow.asStateFlow()

    // ============================================================
    // Event switch: disconnect (reconnect yok)
    // ============================================================
    suspend fun switchEvent(newEventId: String?) {
        val oldEventId = eventId
        if (oldEventId == newEventId) return

        logDebug("🔄 prepareForEventSwitch: $oldEventId -> $newEventId")

        // Closing first stops frames for the old topics, and the id check in onDataReceived drops
        // any that still arrive; nothing in this method connects again for the new id.
        if (isConnected()) {
            logDebug("👋 Bağlıyken event değişiyor: unsubscribe + disconnect")
            unsubscribeAndDisconnect()
            logDebug("👋 Eski topic'lerden çıkıldı, bağlantı kesildi")
        }

        lastPayloadKey = null
        chatResponseFlow.value = null
        userCountFlow.value = null
        // The id changes only after the old connection is closed; setting null makes getUrl throw
        // until an id is stored again.
        eventId = newEventId
        logDebug("🔄 EventId güncellendi: $newEventId")
    }

    /**
     * EventId değişirse flow'ları sıfırlar.
     */
    fun setEventId(id: String) {
        val old = eventId
        // Unlike switchEvent, this neither suspends nor disconnects, so an open connection stays
        // subscribed to the old topics while the id filter now drops their frames.
        eventId = id
        if (old != id) {
            lastPayloadKey = null
            chatResponseFlow.value = null
            userCountFlow.value = null
            logDebug("🔄 EventId değişti: $old -> $id, flow'lar sıfırlandı")
        }
    }

    suspend fun unsubscribeAndDisconnect() {
        // Subscriptions are dropped before closing. With no connection, only closeConnection runs.
        getConnection()?.unsubscribeAll()
        closeConnection()
    }
}
