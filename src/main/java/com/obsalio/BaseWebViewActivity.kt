/*
 * Hosts a popup in a WebView. onCreate rebuilds the Popup from the JSON extra that newIntent
 * writes, inflates the subclass layout, applies the popup's close-on-tap and auto-dismiss
 * settings, then passes the WebView and the subclass's callback and listener to the action
 * manager. Subclasses supply the layout and the two factories, and may override the no-op hooks
 * that onCreate and onDestroy call at fixed points. Each fully created instance is added to the
 * state manager's activity list and removed again in onDestroy.
 */
package com.obsalio

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import g.c_2
import kotlinx.coroutines.launch

/**
 * WebView-specific Activity for Obsalio Popups.
 */
abstract class BaseWebViewActivity : c_2() {

    /**
     * Set only in onCreate from the intent extra; null means the extra was missing or could not be
     * parsed, and the activity is finishing.
     */
    internal var popup: Popup? = null
        private set

    abstract val layoutResId: Int

    lateinit var obsalioWebView: WebView

    private val stateManager = getStateManager()
    private val requestSender = getRequestSender()
    private val actionManager = getActionManager()

    /**
     * Registered in onStart and removed in onStop, so it handles back presses only while the
     * activity is started. It steps back through WebView history first; otherwise it sends a
     * dismiss event when the popup has a non-empty id, and finishes in either case.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(enabled = true) {
        override fun handleOnBackPressed() {
            when {
                ::obsalioWebView.isInitialized && obsalioWebView.canGoBack() -> obsalioWebView.goBack()
                popup != null && !popup?.id.isNullOrEmpty() -> {
                    requestSender.sendRequestEvent(EventPopupDismiss(popup!!.id, popup!!.instanceId))
                    finish()
                }
                else -> finish()
            }
        }
    }

    open fun setupWindow() {}
    open fun setUpThemeIfNeeded() {}
    open fun onDestroyAdditionalCleanup() {}
    open fun onCreateAdditionalSetup() {}

    internal abstract fun createWebViewCallback(): ObsalioWebViewCallback?
    internal abstract fun createWebActionListener(): WebActionListener?

    override fun onCreate(savedInstanceState: Bundle?) {
        // On API 30 and above, the content is laid out behind the system bars instead of inset
        // from them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        popup = getPopupFromIntent(intent)
        // Runs before super.onCreate and setContentView, so a theme set by a subclass applies
        // before any view is inflated.
        setUpThemeIfNeeded()
        super.onCreate(savedInstanceState)

        // Returning here leaves obsalioWebView unassigned and skips registration, which is why
        // onDestroy and the back handler check isInitialized first.
        if (popup == null) {
            getLogger().e("Popup is null, finishing activity")
            finish()
            return
        }

        setContentView(layoutResId)
        setupWindow()
        setupPopupParams()

        // The layout given by layoutResId must contain a WebView with the id obsalio_web_view.
        obsalioWebView = findViewById(R.id.obsalio_web_view)
        actionManager.handleWebContent(
            obsalioWebView,
            createWebViewCallback(),
            createWebActionListener(),
            popup
        )
        onCreateAdditionalSetup()
        getStateManager().obsalioBaseWebViewActivities.add(this)
    }

    override fun onDestroy() {
        // clearCache(true) also removes disk-cached files. Any exception is ignored so that the
        // cleanup hook and the removal from the activity list still run.
        try {
            if (::obsalioWebView.isInitialized) {
                obsalioWebView.clearCache(true)
            }
        } catch (e: Exception) {
        }
        onDestroyAdditionalCleanup()
        getStateManager().obsalioBaseWebViewActivities.remove(this)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onStop() {
        onBackPressedCallback.remove()
        super.onStop()
    }

    /**
     * Setup popup parameters and click handlers
     */
    fun setupPopupParams() {
        // Reads "COC" from the action's "tprms" object. Only the exact string "true" makes a tap
        // on the container close the popup.
        popup?.let {
            it.action.getAsJsonObject("tprms")?.apply {
                get("COC")?.let { closeClickable ->
                    if (closeClickable.asString == "true") {
                        findViewById<View>(R.id.obsalio_web_view_container).setOnClickListener {
                            finish()
                        }
                    }
                }

                // "ptl" is read from the action itself, not from "tprms", but it is only checked
                // when "tprms" exists. For example, ptl 5 finishes the activity after 5000 ms. The
                // job runs in lifecycleScope, so it is cancelled if the activity is destroyed
                // first. A missing, zero, negative or non-numeric value schedules nothing.
                try {
                    val ptl = it.action.get(WEB_VIEW_DISMISS_TIME)?.asInt ?: 0
                    if (ptl > 0) {
                        lifecycleScope.launch {
                            kotlinx.coroutines.delay(ptl * 1000L)
                            finish()
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Returns null for a missing or empty extra and for any parse failure, including an Error
     * thrown during parsing, and logs the cause. onCreate then finishes the activity.
     */
    private fun getPopupFromIntent(intent: Intent?): Popup? {
        val json = intent?.getStringExtra(EXTRA_POPUP_DATA)
        if (json.isNullOrEmpty()) {
            return null
        }
        return try {
            val gson = GsonUtil.gson()
            val logger = getLogger()
            try {
                gson.fromJson(json, Popup::class.java)
            } catch (e: Error) {
                logger.e("GSON.fromJson() error occurred!! Reason :: Android OS.")
                null
            } catch (e: Exception) {
                logger.e(e, "GSON.fromJson() exception occurred!!. " + Popup::class.java.simpleName)
                null
            }
        } catch (e: Exception) {
            getLogger().e("Failed to parse popup from Intent: ${e.message}")
            null
        }
    }

    companion object {
        const val EXTRA_POPUP_DATA = "com.obsalio.extra.popup_data"
        protected const val WEB_VIEW_DISMISS_TIME = "ptl"

        /**
         * Serializes the popup with GsonUtil.gson() under EXTRA_POPUP_DATA, which is the same
         * source and key that getPopupFromIntent reads back.
         */
        internal fun <T : BaseWebViewActivity> newIntent(
            context: Context,
            activityClass: Class<out T>,
            popup: Popup
        ): Intent {
            return Intent(context, activityClass).apply {
                putExtra(EXTRA_POPUP_DATA, GsonUtil.gson().toJson(popup))
            }
        }
    }
}
