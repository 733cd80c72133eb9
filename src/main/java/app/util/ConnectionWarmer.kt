package app.util

import app.network.ServerAddress
import android.util.Log
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Opens connections to the game provider hosts in the background with HEAD requests,
 * so that later requests can reuse pooled connections.
 */
internal object ConnectionWarmer {

    private const val TAG = "ConnectionWarmer"

    // Provider hosts to warm
    private val warmUrls: List<String> = listOf(
        "https://lobby-s.games-one.example/",
        "https://play.games-one.example/",
        "https://gprouter.groovegaming.com/",
        "https://be.instantrgs.com/",
        "https://launch.highlight-games.bet/",
        "https://web.platform-seven.example/",
        "https://groovetech.consulabs.it/",
        "https://groovetech-clients.bryogames.com/",
        "https://groovetech.bryogames.com/",
        "https://factory.consulabs.it/",
        "https://hub.turbogames.io/",
        "https://tgrm.site/",
        "https://auth.bet-provider.example/",
        "https://az-gameapi.mobilproses.com/",
    )

    // Dedicated client with its own connection pool for warm-up requests
    private val client: OkHttpClient by lazy {
        // Each of the 14 hosts opens its own connection, but this pool keeps at most 5 idle ones,
        // each for up to 5 minutes. A 20 s call timeout caps any single warm-up.
        OkHttpClient.Builder()
            .connectionPool(ConnectionPool(maxIdleConnections = 5, keepAliveDuration = 5, timeUnit = TimeUnit.MINUTES))
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .callTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(ServerAddress.interceptor)
            .build()
    }

    /**
     * SupervisorJob keeps one failed warm-up from cancelling the others. IO suits the blocking
     * execute call.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Sends a HEAD request to each provider host in the background.
     * Failures are logged and otherwise ignored.
     */
    fun warmAll() {
        // Catches errors raised while scheduling the launches, which the per-URL handlers cannot
        // see.
        runCatching {
            warmUrls.forEach { url ->
                scope.launch {
                    // A failure here is logged per URL and never reaches the scope or other hosts.
                    runCatching {
                        val req = Request.Builder()
                            .url(url)
                            .head()
                            .header("User-Agent", "Sample-Android-Warmer/1.0")
                            .build()
                        // execute blocks this IO thread until headers arrive. use closes the
                        // response even if logging throws.
                        FirebasePerfOkHttpClient.execute(client.newCall(req)).use { resp ->
                            // Closing the response returns the connection to the pool.
                            Log.d(TAG, "warmed $url status=${resp.code}")
                        }
                    }.onFailure {
                        Log.w(TAG, "warm failed for $url", it)
                    }
                }
            }
        }.onFailure { Log.w(TAG, "warm dispatch failed", it) }
    }
}
