/*
 * Retry and failure logic for an OkHttp interceptor. executeWithRetry sends the request through
 * chain.proceed up to three times and turns 408, 429, 502, 503 and 504 responses into IOExceptions
 * so they share the exception path. isRetriable classifies each error and logException writes it
 * to Crashlytics; a retriable error is followed by a Thread.sleep sized by getAdaptiveDelay from
 * the attempt number and NetworkQualityMonitor. When the loop ends, handleFinalFailure replaces
 * the error with a synthesized HTTP 200 response that carries a JSON error body. The object keeps
 * no mutable state, and the sleeps block the thread that calls executeWithRetry.
 */
package com.milavo.android.network.base

import net.obmebex.NetworkQualityMonitor

import network.errorcodes.ServiceErrorCode

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

import javax.net.ssl.SSLException

import kotlin.math.pow

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.internal.http2.StreamResetException

object ExceptionHandler {

    /**
     * Counts total attempts, the first included, so the loop runs attempt 0, 1 and 2.
     */
    private const val MAX_RETRY = 3
    private const val BASE_DELAY_MS = 1000L
    // The HTTP codes that the interceptor throws as IOException and isRetriable retries.
    private val RETRYABLE_HTTP_CODES = setOf(503, 502, 504, 429, 408)

    // ── NetworkQualityMonitor-adaptasiyalı gecikmə ────────────────────────────
    //
    //  • isPoor()        → zəif şəbəkə: gecikməni 2 × genişləndir
    //  • isMobileNetwork → mobil şəbəkə: 1.5 × genişləndir
    //  • digər hallarda  → baza gecikmə
    //
    // Gecikmə hər cəhddə 1.5 dəfə artır və 30 saniyə ilə məhdudlaşır.
    private fun getAdaptiveDelay(attempt: Int): Long {
        // A poor network is checked first, so a poor mobile link gets 2.0, not 1.5; the
        // multipliers never stack.
        val multiplier = when {
            NetworkQualityMonitor.isPoor()          -> 2.0   // Zəif şəbəkə: 2× uzun
            NetworkQualityMonitor.isMobileNetwork() -> 1.5   // Mobil: 1.5× uzun
            else                                    -> 1.0
        }
        // On a poor network, attempt 0 gives 1000 × 2.0 × 1 = 2000 ms, attempt 1 gives 3000 ms and
        // attempt 2 gives 4500 ms.
        val exponential = BASE_DELAY_MS * multiplier * 1.5.pow(attempt.toDouble())
        // With the current constants the largest value is 4500 ms, so the 30 s cap takes effect
        // only if MAX_RETRY or the multipliers grow.
        return exponential.toLong().coerceAtMost(30_000L)
    }

    // ── Retriable yoxlaması ───────────────────────────────────────────────────
    //
    //  • SSLException və "canceled" mesajlı IOException yalnız son cəhddən
    //    əvvəl (attempt < MAX_RETRY - 1) yenidən cəhd edilir.
    private fun isRetriable(e: Throwable, attempt: Int): Boolean {
        val hasRetriesLeft = attempt < MAX_RETRY - 1

        // The first matching branch wins, so the specific exception types must stay above the
        // SocketException and IOException catch-alls, which are their superclasses.
        return when {
            // Şəbəkə & Socket
            e is ConnectException           -> true
            e is SocketTimeoutException     -> true
            // ConnectException and NoRouteToHostException are SocketExceptions; matching them here
            // retries them without passing through the message filter below.
            e is NoRouteToHostException     -> true
            e is UnknownHostException       -> true
            e is InterruptedIOException     -> true
            e is TimeoutException           -> true

            // Socket səviyyəsi
            e is SocketException            -> e.message?.lowercase()?.let {
                "connection reset" in it ||
                        "broken pipe"      in it ||
                        "socket closed"    in it ||
                        "network is unreachable" in it ||
                        "software caused connection abort" in it ||
                        "connection abort" in it
            } ?: false

            // HTTP/2 stream reset
            e is StreamResetException       -> true

            // HTTP/2 bağlantı qapanması
            e is ConnectionShutdownException -> true

            // SSL — yalnız cəhd qalıbsa
            e is SSLException               -> hasRetriesLeft && e.message?.lowercase()?.let {
                "connection reset" in it ||
                        "handshake failed" in it   ||
                        "ssl handshake aborted" in it
            } ?: false

            // IOException umbrella
            e is IOException                -> {
                // A null message becomes an empty string, which matches no substring or prefix, so
                // that IOException is not retried.
                val msg = e.message?.lowercase() ?: ""          // null-safe baxış
                when {
                    "canceled" in msg            -> hasRetriesLeft
                    "connection reset" in msg    -> true
                    "broken pipe" in msg         -> true
                    "unexpected end of stream" in msg -> true
                    "stream was reset" in msg    -> true
                    "socket closed" in msg       -> true
                    "required settings preface not received" in msg -> true
                    // This matches the exception thrown in executeWithRetry: "HTTP 503: Service
                    // Unavailable" lowercases to "http 503: service unavailable", which starts
                    // with "http 503:".
                    RETRYABLE_HTTP_CODES.any { msg.startsWith("http $it:") } -> true
                    else                         -> false
                }
            }

            else -> false
        }
    }

    // ── Crashlytics loqu ──────────────────────────────────────────────────────
    // Yenidən cəhd edilməyən xəta həm də recordException ilə qeyd olunur.
    private fun logException(e: Throwable, request: String, attempt: Int, isRetryScheduled: Boolean) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        // The label is the class name plus the HTTP/2 error code for a stream reset, or the first
        // 50 characters of the message for other IO errors, e.g. "SocketException(Broken pipe)".
        val hex = buildString {
            append(e::class.java.simpleName)
            // İstisnanın növünə görə qısa təsvir
            if (e is StreamResetException) append("(${e.errorCode})")
            else if (e is SocketException) append("(${e.message?.take(50)})")
            else if (e is IOException)     append("(${e.message?.take(50)})")
        }
        // "failed" is logged when isRetriable allowed another try and "stopped" when it did not;
        // attempt is zero-based, so the first request logs as Retry #0.
        crashlytics.log("Retry #$attempt ${if (isRetryScheduled) "failed" else "stopped"} for $request -> $hex: ${e.message}")
        if (!isRetryScheduled) crashlytics.recordException(e)   // yalnız final fail-də qeyd et
    }

    // ── Retry executor — core ─────────────────────────────────────────────────
    //
    // 408, 429, 502, 503, 504 cavabları IOException kimi yenidən cəhd edilir.
    // Cəhdlər bitdikdə və ya xəta retriable olmadıqda son xəta
    // handleFinalFailure-a ötürülür.
    fun executeWithRetry(chain: okhttp3.Interceptor.Chain, request: Request): Response {
        // Set by every catch, so handleFinalFailure gets the most recent error whenever the loop
        // ends without returning.
        var lastException: Throwable? = null

        for (attempt in 0 until MAX_RETRY) {
            try {
                val response = chain.proceed(request)

                // Only the codes in RETRYABLE_HTTP_CODES take the retry path; a 404 or a 500, for
                // example, is returned unchanged to the caller.
                if (!response.isSuccessful) {
                    val code = response.code
                    if (code in RETRYABLE_HTTP_CODES) {
                        // The discarded response is closed before the next proceed call so that it
                        // releases its connection.
                        response.close()
                        // Throwing here sends the status into the catch block like a network
                        // error, and the "HTTP <code>:" format is what isRetriable's prefix check
                        // matches.
                        throw IOException("HTTP ${response.code}: ${response.message}")
                    }
                    // Digər xətalı cavablar olduğu kimi qaytarılır
                    return response
                }
                return response
            } catch (e: Throwable) {
                // Throwable is caught, so even non-IO errors are logged; isRetriable returns false
                // for them, which ends the loop.
                lastException = e
                val willRetry = isRetriable(e, attempt)
                logException(e, request.url.toString(), attempt, willRetry)

                // For example, attempt 1 on a normal network gives 1500 ms, which the jitter turns
                // into a sleep of 1350 to 1500 ms.
                if (willRetry) {
                    // Adaptiv gecikmə — monitor-dan, sabit deyil
                    val delayMs = getAdaptiveDelay(attempt)
                    // Jitter — gecikmənin 90–100%-i
                    val jitter = (delayMs * (0.9 + Math.random() * 0.1)).toLong()
                    // On interrupt the flag is restored and the loop stops, so handleFinalFailure
                    // reports the last network error rather than the interruption.
                    try { Thread.sleep(jitter) }
                    catch (ie: InterruptedException) { Thread.currentThread().interrupt(); break }
                } else {
                    // isRetriable false olarsa döngüdən çıx
                    break
                }
            }
        }

        // This line is reached after a non-retriable error, after an interrupt, or after a
        // retriable error on the last attempt.
        return handleFinalFailure(lastException, request, chain)
    }

    // ── Reason-specific error responses ──────────────────────────────────────
    // Uğursuzluq 200 kodlu JSON xəta cavabına çevrilir.
    fun handleFinalFailure(e: Throwable?, request: Request, chain: Interceptor.Chain): Response {
        // Xəta növünə görə kod və message
        val code = when {
            // DNS
            e is UnknownHostException -> Pair(
                "Server\u0259 qo\u015fulmaq m\u00fcmk\u00fcn deyil. \u0130nternet ba\u011flant\u0131n\u0131z\u0131 yoxlay\u0131n.",
                "DNS_ERROR",
            )
            // Bağlantı rədd edildi
            e is ConnectException -> Pair(
                "\u0130nternet s\u00fcr\u0259ti il\u0259 ba\u011fl\u0131 \u00e7\u0259tinlik ba\u015f verdi, xahi\u015f edirik sonra yenid\u0259n c\u0259hd ed\u0259siniz.",
                "CONNECTION_ERROR",
            )
            // Timeout
            e is SocketTimeoutException   -> Pair(
                "\u0130nternet s\u00fcr\u0259ti il\u0259 ba\u011fl\u0131 \u00e7\u0259tinlik ba\u015f verdi, xahi\u015f edirik sonra yenid\u0259n c\u0259hd ed\u0259siniz.",
                "TIMEOUT_ERROR",
            )
            // This branch follows ConnectException, so only other SocketExceptions such as
            // NoRouteToHostException get SOCKET_ERROR; SocketTimeoutException is likewise matched
            // above the InterruptedIOException branch it also belongs to. An IOException made from
            // a retryable HTTP status, or a null e, falls to else.
            e is SocketException -> Pair(
                "\u0130nternet s\u00fcr\u0259ti il\u0259 ba\u011fl\u0131 \u00e7\u0259tinlik ba\u015f verdi, xahi\u015f edirik sonra yenid\u0259n c\u0259hd ed\u0259siniz.",
                "SOCKET_ERROR",
            )
            // HTTP/2 stream reset
            e is StreamResetException     -> Pair(
                "Ba\u011flant\u0131 k\u0259sildi. Yenid\u0259n c\u0259hd edin.",
                "STREAM_RESET",
            )
            // InterruptedIOException
            e is InterruptedIOException -> Pair(
                "\u018fm\u0259liyyat l\u0259\u011fv edildi. Yenid\u0259n c\u0259hd edin.",
                "INTERRUPTED_ERROR",
            )
            // Digər client-side xətalar
            else -> Pair(
                "\u0130nternet s\u00fcr\u0259ti il\u0259 ba\u011fl\u0131 \u00e7\u0259tinlik ba\u015f verdi, xahi\u015f edirik sonra yenid\u0259n c\u0259hd ed\u0259siniz.",
                ServiceErrorCode.CLIENT_SIDE_ERROR,
            )
        }

        val errorMessage = code.first
        val errorCode = code.second

        // Crashlytics-ə yazılır
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log("Final failure for request: ${request.url} --> ${e?.javaClass?.simpleName}: ${e?.message}")
        if (e != null) crashlytics.recordException(e)   // yalnız final fail-də qeyd et

        // The status is always 200, so a failure can be told apart only by "success": false and
        // the one-element error array in this body.
        val errorBody = """
            {
                "success": false,
                "error": [
                    {
                        "message": "$errorMessage",
                        "code": "$errorCode"
                    }
                ]
            }
        """.trimIndent().toResponseBody("application/json; charset=utf-8".toMediaTypeOrNull())

        // The reason phrase is the chosen message, the request comes from chain.request() rather
        // than the request parameter, and the protocol is fixed at HTTP/1.1.
        return Response.Builder()
            .code(HttpURLConnection.HTTP_OK)
            .body(errorBody)
            .protocol(Protocol.HTTP_1_1)
            .message(errorMessage)
            .request(chain.request())
            .build()
    }
}
