package app.util

import android.content.Context
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import java.io.File

/**
 * WebView asset cache whose [interceptRequest] currently always returns `null`,
 * meaning the WebView handles every request the normal way.
 */
object WebViewAssetCache {

    /**
     * @param context Only used to ensure the on-disk cache directory exists.
     *   Failures are logged and leave the cache uninitialized.
     */
    fun initialize(context: Context) {
        // Repeat calls are no-ops once a call has succeeded; a failed call leaves initialized
        // false, so a later call retries.
        if (initialized) return
        try {
            val dir = File(context.cacheDir, CACHE_DIR_NAME).apply {
                if (!exists()) mkdirs()
            }
            // cacheDir is written before the volatile initialized flag, so a thread that sees
            // initialized as true also sees cacheDir.
            cacheDir = dir
            initialized = true
        } catch (t: Throwable) {
            Log.w(TAG, "init failed; asset cache disabled", t)
        }
    }

    /**
     * Currently always returns `null`, so the WebView fetches the resource
     * normally from the network.
     */
    fun interceptRequest(gameKey: String, request: WebResourceRequest): WebResourceResponse? {
        // Ignores gameKey, request and the initialization state.
        return null
    }

    // -------- internals --------

    private const val TAG = "WebViewAssetCache"
    private const val CACHE_DIR_NAME = "webview-assets"

    @Volatile private var initialized = false
    @Volatile private var cacheDir: File? = null
    @Suppress("unused")
    private val lock = Any()

    @Suppress("unused")
    private val blockedHosts = setOf(
        "7777gaming.tech", "groovegaming.com", "instantrgs.com",
        "highlight-games.bet", "7platform.net",
    )

    @Suppress("unused")
    private val cacheableExtensions = setOf(
        "js", "css", "png", "jpg", "jpeg", "webp", "svg", "gif",
        "woff", "woff2", "ttf", "otf", "mp3", "ogg", "wav", "m4a", "json",
    )

    @Suppress("unused")
    private val assetIndex = HashMap<String, MutableMap<String, String>>()

}
