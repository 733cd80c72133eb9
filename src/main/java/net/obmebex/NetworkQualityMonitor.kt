/*
 * Rates the device's current network connection from two sources: system connectivity callbacks
 * that set the transport type, the metered flag and a bandwidth score, and a background loop that
 * times TCP connects to estimate round-trip time and count consecutive failed probe runs. init
 * must run first, since it stores the managers, registers the callback and starts the loop. stop
 * cancels the loop and unregisters the callback. The query methods only read the shared atomic and
 * volatile fields, so each answer reflects the latest probe or callback. Before any data arrives,
 * the fields hold 500 ms, zero failures and a zero score, and with these isPoor reports true.
 */
package net.obmebex

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

object NetworkQualityMonitor {

    /**
     * Ordered from worst to best; getQuality returns one of these.
     */
    enum class QualityLevel {
        NO_CONNECTION, VERY_POOR, POOR, FAIR, GOOD, EXCELLENT
    }

    enum class NetworkType {
        WIFI, MOBILE_4G, MOBILE_3G, MOBILE_2G, ETHERNET, VPN, UNKNOWN
    }

    private var appContext: Context? = null
    private var connectivityManager: ConnectivityManager? = null

    /**
     * Best probe time in ms; 9999 marks a lost network or a run where every target failed, and
     * 5000 marks a probe run that threw.
     */
    private val rttMillis = AtomicLong(500L)
    /**
     * Consecutive failed probe runs, reset to 0 by any successful connect; at 3, isConnected turns
     * false.
     */
    private val failureCount = AtomicInteger(0)
    /**
     * Set from the link's downstream bandwidth in applyCapabilities, and kept at its last value
     * when a network reports no bandwidth.
     */
    private val bandwidthScore = AtomicInteger(0)

    @Volatile
    private var currentNetworkType: NetworkType = NetworkType.UNKNOWN

    @Volatile
    var isMetered: Boolean = false

    /**
     * SupervisorJob keeps the scope usable after stop, which cancels only its children, so a later
     * init can launch a new loop.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    fun init(context: Context) {
        appContext = context.applicationContext
        connectivityManager = appContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        telephonyManager = appContext?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        registerCallback()
        startProbing()
    }

    /**
     * Checks run from most to least severe, and the first match wins. Example: 4G with score 7,
     * rtt 200 and no failures is not poor, but it is under the 4G cap of 10, so the result is FAIR
     * even though isFastConnection would be true.
     */
    fun getQuality(): QualityLevel {
        if (!isConnected()) return QualityLevel.NO_CONNECTION
        if (failureCount.get() > 2) return QualityLevel.VERY_POOR
        if (isPoor()) return QualityLevel.POOR

        when (currentNetworkType) {
            NetworkType.MOBILE_2G -> return QualityLevel.POOR
            NetworkType.MOBILE_3G -> if (bandwidthScore.get() < 5) return QualityLevel.FAIR
            NetworkType.MOBILE_4G -> if (bandwidthScore.get() < 10) return QualityLevel.FAIR
            else -> {}
        }

        return when {
            isFastConnection() -> QualityLevel.EXCELLENT
            else -> QualityLevel.GOOD
        }
    }

    /**
     * Example: WiFi with an rtt of 1600 ms is poor whatever its score, and 3G with a score of 2 is
     * poor even at a low rtt.
     */
    fun isPoor(): Boolean {
        if (failureCount.get() > 1) return true

        when (currentNetworkType) {
            NetworkType.MOBILE_2G -> return true
            NetworkType.MOBILE_3G -> {
                if (bandwidthScore.get() < 3) return true
            }
            else -> {}
        }

        return rttMillis.get() > 1500 || bandwidthScore.get() < 2
    }

    /**
     * Any failure since the last successful probe rules out fast. Ethernet counts as fast with no
     * probe check, while VPN and UNKNOWN rely on rtt alone.
     */
    fun isFastConnection(): Boolean {
        if (failureCount.get() > 0) return false

        return when (currentNetworkType) {
            NetworkType.WIFI -> bandwidthScore.get() > 8 || rttMillis.get() < 300L
            NetworkType.MOBILE_4G -> bandwidthScore.get() > 5 || rttMillis.get() < 300L
            NetworkType.ETHERNET -> true
            else -> rttMillis.get() < 300L
        }
    }

    /**
     * Needs both a system active network and fewer than three consecutive failed probe runs.
     */
    fun isConnected(): Boolean {
        connectivityManager?.activeNetwork ?: return false
        return failureCount.get() < 3
    }

    fun isMobileNetwork(): Boolean {
        return currentNetworkType in listOf(
            NetworkType.MOBILE_2G,
            NetworkType.MOBILE_3G,
            NetworkType.MOBILE_4G
        )
    }

    /**
     * Clearing networkCallback lets a later init register again, since registerCallback returns
     * early while one is held; errors from unregistering are ignored, so the field is still
     * cleared.
     */
    fun stop() {
        scope.coroutineContext.cancelChildren()

        networkCallback?.let {
            try {
                connectivityManager?.unregisterNetworkCallback(it)
            } catch (_: Throwable) {}
        }
        networkCallback = null
    }

    /**
     * The multiplier rises as the link gets slower; a poor link gives 3.0 before any type is
     * checked, and a non-poor Ethernet, VPN or unknown link falls through to 2.5.
     */
    fun getWeight(): Double {
        return when {
            isPoor() -> 3.0
            currentNetworkType == NetworkType.MOBILE_2G -> 4.0
            currentNetworkType == NetworkType.MOBILE_3G -> 2.5
            currentNetworkType == NetworkType.MOBILE_4G -> 2.0
            currentNetworkType == NetworkType.WIFI -> 1.5
            else -> 2.5
        }
    }

    /**
     * Reads the current active network rather than the one a callback names, and changes nothing
     * if there is none.
     */
    private fun refreshCapabilities() {
        val network = connectivityManager?.activeNetwork ?: return
        val capabilities = connectivityManager?.getNetworkCapabilities(network) ?: return
        applyCapabilities(capabilities)
    }

    private fun applyCapabilities(capabilities: NetworkCapabilities) {
        // WiFi is tested first, so a network that reports both WiFi and VPN transports counts as
        // WiFi.
        currentNetworkType = when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                estimateTypeFromBandwidth(capabilities)
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> NetworkType.VPN
            else -> NetworkType.UNKNOWN
        }

        isMetered = !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)

        val downKbps = capabilities.linkDownstreamBandwidthKbps
        // A bandwidth of zero or less leaves the previous score in place.
        if (downKbps > 0) {
            // Whole Mbps scaled down by 0.65, never below 1
            val score = (downKbps / 1000 * 0.65).toInt().coerceAtLeast(1)
            bandwidthScore.set(score)
        }
    }

    /**
     * Example: 5000 kbps gives MOBILE_3G, while a link reporting no bandwidth falls back to the
     * radio type from TelephonyManager.
     */
    private fun estimateTypeFromBandwidth(capabilities: NetworkCapabilities): NetworkType {
        val down = capabilities.linkDownstreamBandwidthKbps
        return when {
            down >= 20000 -> NetworkType.MOBILE_4G
            down >= 3000 -> NetworkType.MOBILE_3G
            down > 0 -> NetworkType.MOBILE_2G
            else -> getCellularType()
        }
    }

    /**
     * Every path without a definite answer yields MOBILE_3G: missing permission, a null manager,
     * an unlisted radio type or an exception.
     */
    private fun getCellularType(): NetworkType {
        return try {
            if (!hasPhoneStatePermission()) {
                return NetworkType.MOBILE_3G
            }

            when (telephonyManager?.networkType) {
                TelephonyManager.NETWORK_TYPE_LTE,
                TelephonyManager.NETWORK_TYPE_NR -> NetworkType.MOBILE_4G

                TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_HSUPA,
                TelephonyManager.NETWORK_TYPE_HSPAP,
                TelephonyManager.NETWORK_TYPE_UMTS -> NetworkType.MOBILE_3G

                TelephonyManager.NETWORK_TYPE_GPRS,
                TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_CDMA,
                TelephonyManager.NETWORK_TYPE_1xRTT -> NetworkType.MOBILE_2G

                else -> NetworkType.MOBILE_3G
            }
        } catch (_: SecurityException) {
            NetworkType.MOBILE_3G
        } catch (_: Exception) {
            NetworkType.MOBILE_3G
        }
    }

    private var telephonyManager: TelephonyManager? = null

    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * A missing context or a failed check counts as no permission.
     */
    private fun hasPhoneStatePermission(): Boolean {
        val ctx = appContext ?: return false
        return try {
            ContextCompat.checkSelfPermission(ctx, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED
        } catch (_: Exception) {
            false
        }
    }

    private fun registerCallback() {
        if (networkCallback != null) return

        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        // These handlers and the probe loop write the same fields from different threads, which is
        // why those fields are atomic or volatile.
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                refreshCapabilities()
            }

            override fun onCapabilitiesChanged(network: Network, caps: NetworkCapabilities) {
                // Updates for networks other than the active one are ignored, so a background
                // network cannot overwrite the type, metered flag or score.
                if (network == connectivityManager?.activeNetwork) applyCapabilities(caps)
            }

            // If another network is still active, its capabilities replace the lost one. Otherwise
            // the type resets and rtt becomes 9999 until the next probe, while the failure count
            // and score stay as they were.
            override fun onLost(network: Network) {
                val active = connectivityManager?.activeNetwork
                if (active != null && active != network) {
                    refreshCapabilities()
                    return
                }
                currentNetworkType = NetworkType.UNKNOWN
                rttMillis.set(9999L)
            }
        }

        connectivityManager?.registerNetworkCallback(request, networkCallback!!)
    }

    private fun startProbing() {
        // The first probe runs at once, and after that one runs every 45 s until stop() cancels
        // it.
        scope.launch {
            // isActive ends the loop once stop cancels the scope's children; delay is also a
            // cancellation point.
            while (isActive) {
                measureRtt()
                delay(45000L)
            }
        }
    }

    // Takes the fastest TCP connect time to a few DNS endpoints as the round-trip estimate
    private suspend fun measureRtt() {
        // A parse error in the property, such as a port that is not a number, lands in the outer
        // catch, which sets 5000 ms and counts one failure.
        try {
            // The system property network.probe.targets ("host:port,host:port") points the probes
            // elsewhere; runs and tests point them at this machine.
            val targets = System.getProperty("network.probe.targets")?.split(",")
                ?.map { it.substringBeforeLast(':') to it.substringAfterLast(':').toInt() }
                ?: listOf(
                    "8.8.8.8" to 53,
                    "1.1.1.1" to 53,
                    "203.0.113.10" to 53
                )

            var bestRtt = Long.MAX_VALUE

            for ((host, port) in targets) {
                try {
                    // The timing covers resolving the host as well, because the InetSocketAddress
                    // is built inside the timed block.
                    val start = System.currentTimeMillis()

                    // Each target has a 5 s connect timeout, and a failure on one target is
                    // swallowed so the remaining targets still run.
                    withTimeout(8000L) {
                        Socket().use { s ->
                            s.connect(InetSocketAddress(host, port), 5000)
                        }
                    }

                    val elapsed = System.currentTimeMillis() - start
                    if (elapsed < bestRtt) {
                        bestRtt = elapsed
                    }
                } catch (_: Exception) {}
            }

            // One successful target is enough to record its time and clear the failures. Example:
            // times of 40 ms, a failure and 25 ms record 25; if every target fails, rtt becomes
            // 9999 and the failure count rises by one.
            if (bestRtt != Long.MAX_VALUE) {
                rttMillis.set(bestRtt)
                failureCount.set(0)
            } else {
                rttMillis.set(9999L)
                failureCount.incrementAndGet()
            }
        } catch (_: Exception) {
            rttMillis.set(5000L)
            failureCount.incrementAndGet()
        }
    }
}
