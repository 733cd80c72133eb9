package app.socket3

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.sync.Semaphore
import net.obmebex.NetworkQualityMonitor
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.pow

/**
 * Socket yönetimi için abstract base class
 *
 * Bu sınıf, farklı socket implementasyonları için ortak alt yapı ve yaşam döngüsü
 * yönetimini sağlar.
 *
 * Ana özellikler:
 * - Temiz bağlantı ve yaşam döngüsü
 * - Tekrar bağlanma stratejileri (exponential backoff)
 * - Olay yayınlama
 * - Crashlytics entegrasyonu
 * - Built-in health check mekanizması
 * - Memory cleanup stratejileri
 *
 * Alt sınıflar somut uygulamayı sağlamalı ve URL, başlıklar ve olay işlemeyi
 * tanımlamalıdır.
 */
@Suppress("SpellCheckingInspection")
abstract class SocketManager {

    private var scope: CoroutineScope? = null
    private var connection: SocketConnection? = null
    private var state: ConnectionState = ConnectionState.DISCONNECTED

    // Handles uncaught coroutine exceptions
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        onCoroutineException(exception)
    }

    // Connection management
    private var reconnectAttempts = AtomicInteger(0)
    private var maxReconnectAttempts = 8 // Maksimum yeniden bağlanma denemesi
    private val connectCount = AtomicInteger(0)
    private val disconnectCount = AtomicInteger(0)
    private val consecutiveFailures = AtomicInteger(0)
    private val maxConsecutiveFailures = 5

    private val reconnectDelayMs = 60_000L
    private val connectionMutex = kotlinx.coroutines.sync.Semaphore(1) // Lock

    // Built-in health check mechanism
    private var healthCheckJob: Job? = null
    private var memoryCleanupJob: Job? = null
    private val healthCheckIntervalMs = 30_000L // 30 seconds
    private val memoryCleanupIntervalMs = 300_000L // 5 minutes

    /**
     * Alt sınıf soket URL'si sağlamalıdır
     */
    abstract fun getUrl(): String

    /**
     * Alt sınıf HTTP başlıkları sağlamalıdır
     */
    protected abstract fun getHeaders(): Map<String, String>?

    /**
     * Alt sınıf günlük etiketi ve vb. sağlamalıdır
     */
    abstract fun getTag(): String

    /**
     * Uygulama durumunu kontrol etmek için (arka plana geçiş kontrolü)
     */
    abstract fun isAppActive(): Boolean

    open fun getConnectTimeoutMs(): Long {
        val baseTimeoutMs = 30000L // 30 saniye
        // Weight 1.0 gives 30000 ms; a weight of 0.5 gives 15000 ms, raised to 20000; a weight of
        // 2.5 gives 75000 ms, capped at 60000.
        return (baseTimeoutMs * NetworkQualityMonitor.getWeight()).toLong().coerceAtLeast(20000L).coerceAtMost(60000L)
    }

    // Event callback'leri (abstract method'lar durumuna göre)
    abstract fun onConnectionEstablished()
    abstract fun onDataReceived(event: String, data: String)
    abstract fun onConnectionLost(wasConnected: Boolean)
    abstract fun onConnectionError(error: Throwable)

    /**
     * Handles uncaught coroutine exceptions and schedules reconnects
     */
    private fun onCoroutineException(throwable: Throwable) {
        logError("❌ Yakalanmamış coroutine exception", throwable)

        // Cancellation ends here without counting a failure or scheduling any reconnect; every
        // other throwable counts toward the consecutive-failure limit below.
        when (throwable) {
            is CancellationException -> {
                // CancellationException is normal, don't log as error
                return
            }
        }

        // Increment consecutive failure counter
        val failures = consecutiveFailures.incrementAndGet()

        // If too many consecutive failures, escalate to reconnect
        if (failures > maxConsecutiveFailures) {
            logError("❌ Çok fazla ardışık hata ($failures), geri çekiliyor", null)
            scheduleFullReconnect()
            // The counter is cleared after the five-minute reconnect is scheduled, so later
            // failures start a fresh count of exponential retries instead of scheduling more full
            // reconnects.
            consecutiveFailures.set(0)
        } else {
            // Schedule gradual reconnect
            scheduleExponentialReconnect()
        }
    }

    fun isConnected(): Boolean = state == ConnectionState.CONNECTED

    /**
     * Error logging with Crashlytics integration
     */
    open fun logError(message: String, throwable: Throwable?) {
        Log.e(getTag(), message, throwable)

        // Crashlytics entegrasyonu
        try {
            // Only OutOfMemoryError, StackOverflowError and SecurityException go to Crashlytics;
            // everything else stays in logcat. A Crashlytics failure is caught so logError itself
            // never throws an Exception.
            val crashlytics = FirebaseCrashlytics.getInstance()

            // Only report critical errors to Crashlytics
            when (throwable) {
                is OutOfMemoryError,
                is StackOverflowError,
                is SecurityException -> {
                    crashlytics.recordException(throwable)
                }
            }
        } catch (e: Exception) {
            Log.e(getTag(), "Failed to log to Crashlytics", e)
        }
    }

    /**
     * Debug information logging
     */
    protected open fun logDebug(message: String) {
        Log.d(getTag(), message)
    }

    /**
     * Does nothing and is not open, so it cannot be overridden; its string arguments are still
     * built at every call.
     */
    protected fun logConnection(message: String) {}

    /**
     * Connects to the server.
     * Uses a semaphore to serialize connection attempts
     */
    suspend fun openConnection() {
        val connectId = connectCount.incrementAndGet()
            logConnection("connect()#$connectId başladı, status=$state, hasConnection=${connection != null}, connHash=${connection?.let { System.identityHashCode(it) }}")

        // Mevcut durumu kontrol et
        if (state == ConnectionState.CONNECTING || state == ConnectionState.CONNECTED) {
            logDebug("⏭️ Zaten bağlanıyor veya bağlı, atlanıyor")
                logConnection("connect()#$connectId atlandı, status=$state")
            return
        }

        val currentQuality = NetworkQualityMonitor.getQuality()
        if (currentQuality == NetworkQualityMonitor.QualityLevel.NO_CONNECTION) {
            logDebug("❌ Ağ bağlantısı yok, bağlantı atlanıyor")
                logConnection("connect()#$connectId ağ yok nedeniyle atlandı")
            return
        }

        logDebug("🔄 Bağlantı süreci başlatılıyor, ağ kalitesi: $currentQuality")

        // Acquire mutex to prevent concurrent reconnection
        connectionMutex.acquire()
        try {
            if (state == ConnectionState.CONNECTING || state == ConnectionState.CONNECTED) {
                logDebug("⏭️ Zaten bağlanıyor veya bağlı, atlanıyor")
                return
            }

            // State turns CONNECTED only when the connection's onConnected callback fires, not
            // when this method returns, so callers must poll isConnected().
            state = ConnectionState.CONNECTING
            logDebug("📊 Bağlantı durumu: $state")

            // The scope is rebuilt when missing or cancelled, for example after closeSocket.
            // SupervisorJob keeps one failed child from cancelling the health, cleanup and
            // reconnect jobs, and the handler sends uncaught errors to onCoroutineException.
            if (scope?.isActive != true) {
                scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + exceptionHandler)
            }
            // Socket options hazırla
            val options = SocketOptions(
                url = getUrl(),
                headers = getHeaders().orEmpty(),
                timeout = getConnectTimeoutMs(),
                reconnectAttempts = maxReconnectAttempts
            )

            logDebug("🔧 Socket options hazırlandı: url=${options.url}, timeout=${options.timeout}ms")

            // Socket connection oluştur - alt sınıflar implementasyonu sağlamalı
                    logConnection("connect()#$connectId eski connection temizleniyor, oldHash=${connection?.let { System.identityHashCode(it) }}")
            // The previous connection is closed before it is replaced, so this manager never holds
            // two live connections.
            connection?.disconnect()
            connection = null
            // Listeners are registered on the new connection before connect() is called, so an
            // early connected or event callback reaches this class.
            connection = createConnection(options)
                    logConnection("connect()#$connectId yeni connection oluşturuldu, newHash=${connection?.let { System.identityHashCode(it) }}")

            logDebug("🔗 Socket connection oluşturuldu")

            // Event listener'ları ayarla
            registerListeners()
            logDebug("👂 Connection listener'lar ayarlandı")

            // Connection başlat
            connection?.connect()
            logDebug("🚀 Connect() çağrıldı")

            // Health check ve memory cleanup başlat
            startHealthCheck()
            // The health loop runs only while state is CONNECTING or CONNECTED each time its
            // condition is checked; the cleanup loop runs until the scope is cancelled.
            startMemoryCleanup()

        } catch (e: Exception) {
            // FAILED is neither CONNECTING nor CONNECTED, so the next openConnection call is not
            // skipped by the early return.
            state = ConnectionState.FAILED
            consecutiveFailures.incrementAndGet()
                    logConnection("connect()#$connectId exception=${e.javaClass.simpleName}: ${e.message}")
            logError("❌ Bağlantı sırasında hata", e)
            onConnectionError(e)
        } finally {
            // Released in finally so an exception cannot leave the single permit held and block
            // every later connect.
            connectionMutex.release()
        }
        logDebug("🔓 Connection semaphore serbest bırakıldı")
            logConnection("connect()#$connectId tamamlandı, status=$state")
    }

    /**
     * Exponential backoff reconnection
     */
    suspend fun reconnectWithBackoff() {
        // This local value shadows the field of the same name; changing the field does not change
        // the number of attempts here.
        val maxReconnectAttempts = 8 // Gelişmiş bağlanma denemesi sınırı
        logDebug("🔄 Gelişmiş yeniden bağlanma başlatılıyor, max attempts: $maxReconnectAttempts")

        repeat(maxReconnectAttempts) { attempt ->
            if (isConnected()) {
                // repeat is inline, so this return leaves reconnectWithBackoff entirely, not just
                // the current attempt.
                return
            }

            if (!isAppActive()) {
                return
            }

            try {
                logDebug("🔄 Yeniden bağlanma... deneme ${attempt + 1}/$maxReconnectAttempts")

                // Timeout ile connection attempt
                val connectionSuccessful = withTimeoutOrNull(getConnectTimeoutMs()) {
                    openConnection()

                    // Bağlantının kurulmasını bekle
                    var waitTime = 0L
                    val checkInterval = 200L
                    val maxWaitTime = 10000L
                    // Polls every 200 ms for at most 10000 ms, i.e. 50 checks, and is also cut off
                    // by the outer timeout of 20000 to 60000 ms.
                    while (!isConnected() && waitTime < maxWaitTime) {
                        delay(checkInterval)
                        waitTime += checkInterval
                        if (!isAppActive()) {
                            logDebug("📱 Uygulama arka plana geçti, bağlantı bekletme durduruldu")
                            return@withTimeoutOrNull false
                        }
                    }

                    isConnected()
                }

                if (connectionSuccessful == true) {
                    logDebug("✅ Yeniden bağlanma başarılı: ${attempt + 1} deneme sonrası")
                    reconnectAttempts.set(0)
                    consecutiveFailures.set(0)
                    return // Başarılı bağlantı
                }

                // Timeout occurred
                if (connectionSuccessful == null) {
                    // Both thrown exceptions land in the catch below, so timeouts and plain
                    // failures share one retry path.
                    throw SocketTimeoutException("Bağlantı timeout: ${getConnectTimeoutMs()}ms")
                }

                throw Exception("Bağlantı kurulamadı")

            } catch (e: Throwable) {
                // XHR polling hatalarını özel olarak ele al
                if (e.message?.contains("xhr poll error") == true || 
                    e.message?.contains("polling") == true) {
                    // Polling errors wait an extra 1000 ms on top of the backoff delay.
                    logDebug("🔄 XHR polling hatası tespit edildi, farklı transport ile tekrar deneniyor")
                    delay(1000L)
                } else {
                    logError("❌ Yeniden bağlanma denemesi ${attempt + 1}/$maxReconnectAttempts başarısız", e)
                }

                // After the eighth attempt, or once the app is in the background, this falls back
                // to a single retry 60000 ms later.
                if (attempt < maxReconnectAttempts - 1 && isAppActive()) {
                    // attempt + 1 makes the first retry use 1.8^1 rather than 1.8^0.
                    val delayMs = calculateBackoffDelay(attempt + 1)
                    logDebug("⏰ ${delayMs}ms sonra tekrar deneniyor...")
                    delay(delayMs)
                } else {
                    logError("❌ Maksimum yeniden bağlanma denemesi aşıldı", null)
                    // Fall back to simple reconnect after delay
                    scheduleReconnect()
                    return // Fall back to simple reconnect
                }
            }
        }
    }

    private fun calculateBackoffDelay(attempt: Int): Long {
        val baseDelayMs = 1000L // 1 saniye
        val weightMultiplier = NetworkQualityMonitor.getWeight()
        // With weight 1.0 and attempt 3: 1000 * 1.8^3 = 5832 ms before jitter.
        val baseCalculatedDelay = (baseDelayMs * weightMultiplier * 1.8.pow(attempt)).toLong()
        val jitterRange = 0.2 // Jitter oranı
        // Math.random() is in [0, 1), so the multiplier is in [0.9, 1.1); 5832 ms becomes about
        // 5249 to 6415 ms.
        val jitterMultiplier = Math.random() * jitterRange + 0.9
        val withJitter = (baseCalculatedDelay * jitterMultiplier).toLong()
        // From attempt 6 at weight 1.0 (1000 * 1.8^6 = 34012 ms, times at least 0.9 is 30610 ms)
        // the result is always the 30000 ms cap.
        val finalDelay = withJitter.coerceAtMost(30000L)
        logDebug("⏰ Backoff delay hesaplandı: ${finalDelay}ms (attempt: $attempt)")
        return finalDelay
    }

    /**
     * Alt sınıfların soket bağlantısı oluşturmasını sağlar
     * @param options Bağlantı yapısını tanımlayan seçenekler
     * @return SocketConnection
     */
    abstract fun createConnectionImpl(options: SocketOptions): SocketConnection

    /**
     * The socket.io events a subclass listens to; none by default.
     */
    open fun eventNames(): List<String> = emptyList()

    /**
     * SocketOptions ile createConnectionImpl'i çağırın.
     */
    fun createConnection(options: SocketOptions): SocketConnection {
        return createConnectionImpl(options)
    }


    suspend fun closeConnection() {
        val disconnectId = disconnectCount.incrementAndGet()
            logConnection("disconnect()#$disconnectId başladı, status=$state, hasConnection=${connection != null}, connHash=${connection?.let { System.identityHashCode(it) }}")

        logDebug("🔌 Bağlantı kesiliyor...")

        // Setting DISCONNECTED first lets a later openConnection pass its early check and stops the
        // health loop at its next condition check.
        state = ConnectionState.DISCONNECTED

        // Health check ve memory cleanup job'larını durdur
        healthCheckJob?.cancel()
        memoryCleanupJob?.cancel()

        connection?.disconnect()
        connection = null

        logDebug("✅ Bağlantı kesildi, durum: $state")
                logConnection("disconnect()#$disconnectId tamamlandı, status=$state, hasConnection=${connection != null}")

    }

    /**
     * Grace period ile bağlantıyı kesmeye çalışır.
     * Uygulama hızla öne gelirse bağlantı korunur.
     */
    fun disconnectWithGracePeriod(gracePeriodMs: Long) {
        logDebug("⏰ Grace period ile bağlantı kesme: ${gracePeriodMs}ms")

        scope?.launch {
            delay(gracePeriodMs)

            // Does nothing if the scope is null; after the delay the connection is kept only when
            // the app is active.
            if (isAppActive()) {
                logDebug("📱 Uygulama ön plana geldi, bağlantı korunuyor")
            } else {
                logDebug("📱 Uygulama hala arka planda, bağlantı kesiliyor")
                closeConnection()
            }
        }
    }

    /**
     * Güvenli bağlantı referansı döndürür
     */
    fun getConnection(): SocketConnection? = connection

    /**
     * Coroutine scope'u döndürür
     */
    fun getScope(): CoroutineScope? = scope

    // Helper functions for common socket patterns
    private fun onConnected() {
        state = ConnectionState.CONNECTED
        reconnectAttempts.set(0)
        consecutiveFailures.set(0)

        logDebug("✅ Bağlantı başarılı, durum: $state")
        onConnectionEstablished()
    }

    private fun onDisconnected(wasConnected: Boolean) {
        state = ConnectionState.DISCONNECTED
        logDebug("🔌 Bağlantı kesildi, durum: $state")
        onConnectionLost(wasConnected)
    }

    private fun dispatchData(event: String, data: String) {
        scope?.launch {
            // Any received event clears the failure count. Errors from onDataReceived are caught
            // here, so they never reach onCoroutineException.
            consecutiveFailures.set(0)

            try {
                onDataReceived(event, data)
            } catch (e: Exception) {
                logError("❌ onDataReceived hatası: $event", e)
            }
        }
    }

    /**
     * Schedules a delayed full reconnection attempt (5 minutes)
     * Used when too many consecutive failures occur
     */
    private fun scheduleFullReconnect() {
        logDebug("⏰ 5 dakika sonra tam yeniden bağlanma planlanıyor")

        scope?.launch {
            delay(300_000L) // Wait 5 minutes

            // Reset counters and attempt full reconnect
            reconnectAttempts.set(0)
            consecutiveFailures.set(0)

            // If the app is in the background when the delay ends, no connect is made and nothing
            // else is scheduled.
            if (isAppActive()) {
                logDebug("🔄 Gecikmeli tam yeniden bağlanma başlatılıyor")
                openConnection()
            }
        }
    }

    /**
     * Schedules a delayed reconnection attempt
     */
    protected fun scheduleReconnect() {
        logDebug("⏰ 1 dakika sonra yeniden bağlanma planlanıyor")

        scope?.launch {
            delay(reconnectDelayMs)

            // Reset attempt counter and try to reconnect
            reconnectAttempts.set(0)
            consecutiveFailures.set(0)

            if (isAppActive()) {
                logDebug("🔄 Gecikmeli yeniden bağlanma başlatılıyor")
                openConnection()
            }
        }
    }

    /**
     * Schedules an exponential backoff reconnection attempt
     */
    protected fun scheduleExponentialReconnect() {
        // Counts scheduled retries; it is cleared only by onConnected, the delayed reconnects and
        // a successful reconnectWithBackoff. Retries 1 to 8 use backoff, the ninth escalates to
        // the five-minute reconnect.
        val failures = reconnectAttempts.incrementAndGet()
        if (failures <= maxReconnectAttempts) {
            val delayMs = calculateBackoffDelay(attempt = failures)
            logDebug("🔄 Exponential yeniden bağlanma planlanıyor: ${delayMs}ms (deneme $failures)")
            scope?.launch {
                delay(delayMs)
                // isActive is false once the scope is cancelled, so a closed manager does not
                // reconnect after the delay.
                if (isAppActive() && isActive) {
                    logDebug("🔄 Exponential yeniden bağlanma başlatılıyor")
                    openConnection()
                }
            }
        } else {
            logError("❌ Maksimum exponential yeniden bağlanma denemesi aşıldı", null)
            scheduleFullReconnect()
        }
    }

    // Helper functions for common socket patterns
    private fun registerListeners() {
        connection?.run {
            setConnectListener { onConnected() }
            setDisconnectListener { wasConnected -> onDisconnected(wasConnected) }
            setDataListener { event, data -> dispatchData(event, data) }
        }
    }

    /**
     * Sends a ping and waits for the connection to be up; returns 1 on success, 0 on failure
     */
    private suspend fun performHealthCheck(): Int {
        // Returns 1 if state is CONNECTED within 5000 ms, checked every 200 ms; otherwise
        // reconnectWithBackoff runs before 0 is returned.
        return try {
            // Bağlantı kontrolü
            if (!isConnected()) {
                logDebug("❌ Health check sırasında bağlantı kaybedildi")
                reconnectWithBackoff()
                return 0
            }

            // Socket seviyesinde ping testi
            logDebug("🏓 Ping gönderiliyor...")
            connection?.sendPing()

            // Ping response bekleme (5 saniye timeout)
            var pingTimeout = 0L
            val pingCheckInterval = 200L
            val maxPingTimeout = 5000L

            while (pingTimeout < maxPingTimeout) {
                delay(pingCheckInterval)
                pingTimeout += pingCheckInterval

                if (isConnected()) {
                    logDebug("✅ Health check başarılı")
                    return 1
                }
            }

            logDebug("⏰ Health check timeout - ping response alınamadı")
            reconnectWithBackoff()
            return 0
            
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logError("❌ Health check failed", e)
            reconnectWithBackoff()
            0
        }
    }

    /**
     * Built-in health check mechanism to detect and recover from connection issues.
     * Pings the server periodically and reconnects if needed.
     */
    private fun startHealthCheck() {
        healthCheckJob?.cancel()
        healthCheckJob = scope?.launch {
            logDebug("🏥 Health check başlatıldı, interval: $healthCheckIntervalMs" + "ms")

            var consecutiveHealthCheckFailures = 0
            val maxHealthCheckFailures = 3

            while (isActive && (state == ConnectionState.CONNECTED || state == ConnectionState.CONNECTING)) {
                delay(healthCheckIntervalMs)

                try {
                    logDebug("🔍 Health check yapılıyor...")
                    val healthCheckResult = performHealthCheck()

                    if (healthCheckResult == 0) {
                        consecutiveHealthCheckFailures++
                        logDebug("❌ Health check başarısız: $consecutiveHealthCheckFailures/$maxHealthCheckFailures")

                        // After three failures in a row openConnection is called, which returns at
                        // once if state is CONNECTING or CONNECTED.
                        if (consecutiveHealthCheckFailures >= maxHealthCheckFailures) {
                            logDebug("🚨 Çoklu health check başarısızlığı, tam yeniden bağlanma başlatılıyor")
                            openConnection()
                            consecutiveHealthCheckFailures = 0
                        }
                    } else {
                        // Reset failure counter on successful health check
                        consecutiveHealthCheckFailures = 0
                        logDebug("✅ Health check başarılı: $healthCheckResult bağlantı sağlıklı")
                    }

                } catch (e: Exception) {
                    logError("❌ Health check exception", e)
                    consecutiveHealthCheckFailures++
                }
            }

            logDebug("⏹️ Health check durduruldu")
        }
    }

    /**
     * Periodically monitors memory usage and forces garbage collection when it is high.
     */
    private fun startMemoryCleanup() {
        memoryCleanupJob?.cancel()
        memoryCleanupJob = scope?.launch {
            logDebug("🧹 Memory cleanup başlatıldı, interval: $memoryCleanupIntervalMs" + "ms")

            while (isActive) {
                delay(memoryCleanupIntervalMs)

                try {
                    logDebug("🧹 Memory cleanup yapılıyor...")

                    // Force garbage collection if memory usage is high
                    val runtime = Runtime.getRuntime()
                    val usedMemory = runtime.totalMemory() - runtime.freeMemory()
                    val maxMemory = runtime.maxMemory()
                    val memoryUsage = usedMemory.toDouble() / maxMemory.toDouble()

                    // Example: 420 MB used of a 512 MB max is about 0.82, so GC is requested; 400
                    // MB is about 0.78 and only logged.
                    if (memoryUsage > 0.8) { // 80% memory usage threshold
                        logDebug("⚠️ Yüksek memory kullanımı: ${(memoryUsage * 100).toInt()}%, GC zorlanıyor")
                        System.gc()
                    } else {
                        logDebug("📊 Memory kullanımı normal: ${(memoryUsage * 100).toInt()}%")
                    }

                } catch (e: Exception) {
                    logError("❌ Memory cleanup failed", e)
                }
            }

            logDebug("⏹️ Memory cleanup durduruldu")
        }
    }

    /**
     * Cancels the coroutine scope and disconnects the socket
     */
    suspend fun closeSocket() {
        // Tüm coroutine scope'ları temizle
        scope?.cancel()

        // The scope was cancelled first so pending reconnects, health checks and cleanup stop; the
        // next openConnection builds a new scope.
        logDebug("📡 Socket bağlantısı kapatılıyor...")
        closeConnection()

        logDebug("✅ Socket cleanup tamamlandı")
    }
    
}
