/*
 * Sets up the application process and serves as a process-wide store. onCreate records the
 * instance, registers an injected lifecycle observer, starts the Adjust, Telnenix, Obsalio,
 * tracker, Crashlytics and reCAPTCHA SDKs, and pre-warms a WebView, an asset cache and
 * connections. The companion object holds state that other code reads without a context: the
 * current activity, login and flag state, a shared Gson, the reCAPTCHA client once it loads, and
 * request headers built from SessionManager. clearSession resets login-related state across
 * several helpers. onTrimMemory and onTerminate release images and sockets through a SupervisorJob
 * scope.
 */
package com.milavo.android

import app.account.CaptchaKey
import android.content.ComponentCallbacks2
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.ContextThemeWrapper
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.milavo.android.ui.scenes.BaseActivity
import com.milavo.android.utils.helpers.BehaviourCache
import com.milavo.android.utils.helpers.EmptyHelper
import com.milavo.android.utils.helpers.FavoriteMarketHelper
import com.milavo.android.utils.helpers.FilterHelper
import com.milavo.android.utils.helpers.ObsalioHelper
import com.milavo.android.utils.helpers.ResettableCounters
import com.milavo.android.utils.helpers.SocialFollowManager
import com.milavo.android.utils.helpers.UserDataCache
import com.milavo.android.utils.manager.MNotificationManager
import com.milavo.android.utils.manager.VeldeRioManager
import com.bumptech.glide.Glide
import com.telnenix.sdk.Telnenix
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.obsalio.NMActivityLifecycleCallbacks
import com.obsalio.Obsalio
import com.obsalio.ObsalioConfiguration
import com.obsalio.callbacks.NMInitSessionListener
import com.obsalio.nmfcm.NMFCMProvider
import dagger.hilt.android.HiltAndroidApp
import androidx.appcompat.app.AppCompatDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.lifecycle.AppLifecycleObserver
import app.push.SessionManager
import net.obmebex.NetworkQualityMonitor
import app.resources3.StyleIds
import app.resources3.BaseApplication
import app.socket.SocketGroup
import tracking.Tracker
import app.util.ConnectionWarmer
import app.util.ServiceAvailability
import app.util.WebViewAssetCache
import java.util.Date
import javax.inject.Inject

@HiltAndroidApp
class MyApplication : BaseApplication() {

    /**
     * Used for socket teardown in onTrimMemory and onTerminate. The SupervisorJob keeps one failed
     * launch from cancelling the scope, so a later disconnect can still run on it.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    @Inject lateinit var socketRegistry: SocketGroup
    @Inject
    lateinit var appLifecycleCallbacks: AppLifecycleObserver

    companion object {
        /**
         * This is lateinit, so reading it through getContext() or getScreenWidth() before
         * prepare(activity) has run throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var currentActivity: BaseActivity
        /**
         * Set in onCreate.
         */
        @JvmStatic
        lateinit var instance: MyApplication
            private set

        /** The application's context, for callers that have no context of their own. */
        @JvmStatic
        val appContext: Context
            get() = instance.applicationContext
        /**
         * primaryFlag and secondaryFlag are separate slots that setFlagActive and isFlagActive
         * choose between on each call, so each keeps its own value. Like the fields below, they
         * live only in memory and start as false or 0 in each new process.
         */
        private var primaryFlag = false
        private var secondaryFlag = false
        private var lastTimestamp: Long = 0
        private var loggedIn = false
        private var recaptchaClient: RecaptchaClient? = null
        /**
         * One Gson instance that every caller shares through getGson().
         */
        private val gson = Gson()
        /**
         * Unlike scope, this scope has no SupervisorJob and this class does not cancel it.
         * initRecaptcha runs on it.
         */
        val appScope = CoroutineScope(Dispatchers.Default)

        fun getGson(): Gson {
            return gson
        }

        fun getLastTimestamp(): Long {
            return lastTimestamp
        }

        fun setLastTimestamp(timestamp: Long) {
            lastTimestamp = timestamp
        }

        @JvmStatic
        fun getCurrentDate(): Date {
            return Date()
        }

        /**
         * The activity that getContext() and getScreenWidth() use; AppLifecycleObserver hands
         * each created or resumed activity here.
         */
        fun prepare(activity: BaseActivity) {
            currentActivity = activity
        }

        fun buildHeadersWithUserAgent(
            token: String?,
            userAgent: String
        ): HashMap<String, String> {
            // Starts from an empty map rather than from SessionManager's headers. The result has
            // the user-agent entry and at most one more: a null or empty token gives one entry,
            // and a token such as "abc" gives two.
            val map = HashMap<String, String>()
            map[CaptchaKey.X_USER_AGENT.key] = userAgent
            if (!token.isNullOrEmpty()) {
                map[CaptchaKey.X_G_RECAPTCHA.key] = token
            }
            return map
        }

        @JvmStatic
        fun getContext(): Context {
            // Returns the activity itself, not the application context, so the context has that
            // activity's theme.
            return currentActivity
        }

        fun setLoggedIn(isLoggedIn: Boolean) {
            loggedIn = isLoggedIn
        }

        @JvmStatic
        fun isLoggedIn(): Boolean {
            return loggedIn
        }

        fun getRecaptchaClient(): RecaptchaClient? {
            return recaptchaClient
        }

        fun setFlagActive(result: Boolean) {
            // The slot is chosen again on every call. For example, if usesSecondaryFlag() is true,
            // setFlagActive(true) writes only secondaryFlag. If it later returns false,
            // isFlagActive() reads primaryFlag, which is still false.
            if (SessionManager.usesSecondaryFlag())
                secondaryFlag = result
            else
                primaryFlag = result
        }

        fun isFlagActive(): Boolean {
            return if (SessionManager.usesSecondaryFlag())
                secondaryFlag
            else
                primaryFlag
        }

        fun getDefaultHeaders(): HashMap<String, String> {
            return SessionManager.getHeaders()
        }

        fun buildHeaders(token: String?): HashMap<String, String> {
            // Only a non-null, non-empty token adds the reCAPTCHA header. Otherwise the map from
            // SessionManager is returned without changes.
            val map = getDefaultHeaders()
            if (!token.isNullOrEmpty()) {
                map[CaptchaKey.X_G_RECAPTCHA.key] = token
            }
            return map
        }

        fun getScreenWidth(): Int {
            val metrics = DisplayMetrics()
            // If the activity has no window manager, getMetrics is not called and the new
            // DisplayMetrics gives a width of 0.
            val display = currentActivity.windowManager?.defaultDisplay
            display?.getMetrics(metrics)
            return metrics.widthPixels
        }

        fun clearSession() {
            // Clears login state across the helpers in this order, then subscribes to the
            // "AppNotLoggedIn" topic.
            SessionManager.setAuthToken(null)
            SessionManager.setSessionId(null)
            SocialFollowManager.clearSecondaryIds()
            ResettableCounters.resetAll()
            UserDataCache.getAnnouncementCount()
            FilterHelper.resetRefreshing()
            FavoriteMarketHelper.clearFavoriteMarkets()
            VeldeRioManager.getInstance().getFilters().resetSort()
            com.milavo.android.utils.helpers.BehaviourCache.clear()
            MNotificationManager.getInstance().subscribeToTopic("AppNotLoggedIn")
            Telnenix.setContactKey("")
        }
    }

    fun prepare() {
    }

    override fun onCreate() {
        // Assigned before super.onCreate() so that code run during that call can already read
        // instance and appContext.
        instance = this
        // Hilt injects socketRegistry and appLifecycleCallbacks during this call, so the
        // registrations below must come after it.
        super.onCreate()
        prepare()

        // Started here and stopped in onTerminate.
        NetworkQualityMonitor.init(this)

        // The same observer receives activity callbacks and process lifecycle events.
        registerActivityLifecycleCallbacks(appLifecycleCallbacks)
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleCallbacks)

        configureAdjust()
        initTelnenix()
        initObsalio()

        // Forces the light theme for the whole app, whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        Tracker.get().start("YOUR_TRACKER_APP_ID")

        setCrashlyticsVersion()

        initRecaptcha()

        // May defer itself until the process lifecycle reaches STARTED.
        prewarmWebView()

        // A failure only disables the asset cache; startup continues.
        runCatching {
            WebViewAssetCache.initialize(this)
        }.onFailure { ex ->
            Log.w("MyApplication", "WebViewAssetCache.init failed; asset cache disabled", ex)
        }

        // A failure only skips the warm-up; sockets then connect cold.
        runCatching {
            ConnectionWarmer.warmAll()
        }.onFailure { ex ->
            Log.w("MyApplication", "ConnectionWarmer.warm failed; cold connect will be used", ex)
        }

    }

    override fun onTerminate() {
        super.onTerminate()

        NetworkQualityMonitor.stop()
        appLifecycleCallbacks.closeSockets()
        // closeSockets runs at once. disconnect and cleanup then run in that order on
        // Dispatchers.Default, and the scope is cancelled only after both finish, so the teardown
        // is not cut short.
        scope.launch {
            socketRegistry.disconnect()
            socketRegistry.cleanup()
        }.invokeOnCompletion { scope.cancel() }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)

        // BACKGROUND and MODERATE only drop Glide's memory cache. COMPLETE also resets counters,
        // clears cached data and disconnects sockets. An exception in these steps is caught by
        // runCatching and does not leave the callback.
        when (level) {
            ComponentCallbacks2.TRIM_MEMORY_BACKGROUND,
            ComponentCallbacks2.TRIM_MEMORY_MODERATE -> {
                // Clear Glide memory + force GC
                runCatching {
                    Glide.get(this).clearMemory()
                    System.gc()
                }
            }
            ComponentCallbacks2.TRIM_MEMORY_COMPLETE -> {
                // Release counters, cached data and images, and disconnect sockets.
                runCatching {
                    ResettableCounters.resetAll()
                    UserDataCache.getAnnouncementCount()
                    Glide.get(this).clearMemory()
                    // Launched asynchronously, so System.gc() below does not wait for the
                    // disconnect.
                    scope.launch { socketRegistry.disconnect() }
                    System.gc()
                }
            }
            else -> {
                // Other levels keep caches and connections.
            }
        }
    }

    fun initRecaptcha() {
        // getClient suspends, so it runs on appScope. Until it succeeds, getRecaptchaClient()
        // returns null, and after a failure it stays null with only a debug log.
        appScope.launch {
            Recaptcha.getClient(
                this@MyApplication,
                "YOUR_RECAPTCHA_SITE_KEY"
            ).onSuccess {
                recaptchaClient = it
            }.onFailure {
                Log.d("MyApplication", "RecaptchaClient initialization failed: $it")
            }
        }
    }

    fun configureAdjust() {
        val configToken: String
        val configEnvironment: String

        // GMS is checked first, so a device with both GMS and HMS uses the GMS token.
        if (ServiceAvailability.isGmsAvailable(this)) { //Check Google Mobile Services availability
            configToken = "YOUR_ADJUST_APP_TOKEN_GMS"
            configEnvironment = AdjustConfig.ENVIRONMENT_PRODUCTION
        } else if (ServiceAvailability.isHuaweiAvailable(this)) { //Check Huawei services availability
            configToken = "YOUR_ADJUST_APP_TOKEN_HMS"
            configEnvironment = AdjustConfig.ENVIRONMENT_PRODUCTION
        } else {
            // Neither GMS nor HMS is present - there will be no Adjust attribution on this device.
            configToken = ""
            configEnvironment = ""
        }
        // With neither service present the token stays empty, and this check is what skips
        // initSdk.
        if (configToken.isNotEmpty()) {
            val config = AdjustConfig(
                this,
                configToken,
                configEnvironment
            )
            // Verbose logging is set on both the GMS and the HMS paths.
            config.setLogLevel(LogLevel.VERBOSE)
            Adjust.initSdk(config)
        }
    }

    fun initTelnenix() {
        // Throwable is caught, so even an Error from Telnenix init does not abort onCreate.
        try {
            Telnenix.init(applicationContext, "YOUR_TELNENIX_INTEGRATION_KEY")
            Telnenix.setLogStatus(false)
            Telnenix.setDevelopmentStatus(false)
        } catch (ex: Throwable) {
            // Startup continues without Telnenix.
        }
    }

    fun initObsalio() {
        // Obsalio's activity callbacks are registered before Obsalio.init.
        registerActivityLifecycleCallbacks(NMActivityLifecycleCallbacks(this))

        val obsalioConfiguration = ObsalioConfiguration.Builder()
            .apiKey("YOUR_OBSALIO_API_KEY")
            .firebaseSenderId("YOUR_FIREBASE_SENDER_ID")
            .logging(false)
            .addProvider(NMFCMProvider())
            .nmPushActionCallbacks(ObsalioHelper.PushCallbacks())
            .nmInAppMessageActionCallbacks(ObsalioHelper.InAppMessageCallbacks())
            .nmWebWidgetCallbacks(ObsalioHelper.WebWidgetCallbacks())
            .build(this)

        // Init results arrive on ObsalioSessionListener and are only logged.
        Obsalio.init(obsalioConfiguration, ObsalioSessionListener())

        EmptyHelper.INSTANCE.noOp()
    }

    class ObsalioSessionListener : NMInitSessionListener {
        override fun onSuccess() {
            Log.d("MyApplication", "obsalio init success")
        }

        override fun onFailure(message: String?) {
            Log.d("MyApplication", "obsalio init failure $message")
        }
    }

    fun setCrashlyticsVersion() {
        // The value is a fixed literal and is not read from the build, so it does not follow the
        // build's version on its own.
        FirebaseCrashlytics.getInstance().setCustomKey("app_version", "3.1.7")
    }

    // Creates a hidden, themed WebView and starts Safe Browsing.
    // Failures are only logged so that startup is not aborted.
    private var webView: WebView? = null

    private fun prewarmWebView() {
        runCatching {
            // Only prewarm while the process is at least started
            if (!ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_START) {
                            source.lifecycle.removeObserver(this)
                            prewarmWebView()
                        }
                    }
                })
                // runCatching is inline, so this return leaves prewarmWebView itself and skips the
                // WebView creation below.
                return
            }
            val themedCtx = ContextThemeWrapper(applicationContext, StyleIds.webViewTheme)
            val wv = WebView(themedCtx)
            wv.loadUrl("about:blank")
            // Kept in a field so the WebView stays referenced. It is assigned before Safe Browsing
            // starts, so a Safe Browsing failure, caught by the inner runCatching, still keeps it.
            webView = wv
            runCatching {
                // The callback only logs whether Safe Browsing started. Nothing else waits on it.
                WebView.startSafeBrowsing(applicationContext) { success ->
                    Log.d("MyApplication", "SafeBrowsing init success=$success")
                }
            }.onFailure { ex ->
                Log.w("MyApplication", "startSafeBrowsing failed; SafeBrowsing cold path will be used", ex)
            }
        }.onFailure { ex ->
            Log.w("MyApplication", "prewarmWebView failed; cold init path will be used", ex)
        }
    }
}
