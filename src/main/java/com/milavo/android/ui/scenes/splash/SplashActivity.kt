/*
 * Drives the splash screen: it starts the first config and popup requests, reacts to each result,
 * and finally opens MainActivity. On creation it fetches the app config and the combined popup
 * list. A loaded config may request a banner and, unless the update check returns true, the
 * VeldeRio config. A VeldeRio config with markets starts the coupon fetch and the saved user
 * session. The popup result routes users who are not logged in. Logged-in users are routed once
 * the login check answers, and the routedToMain flag keeps a second navigation from happening.
 */
package com.milavo.android.ui.scenes.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.coupon.period.HomepageSection
import app.extensions.isTrue
import app.extensions.onSuccess
import app.extensions.onSuccessData
import app.extensions.orDefault
import app.push.PushData
import app.push.SessionManager
import app.resources3.LayoutIds
import app.resources3.ResourceIdsPrimary
import app.resources3.StringResources
import app.resources3.StyleIds
import app.ui.binding.SplashScreenBinding
import callbacks.DialogCallback
import app.util2.DeviceInfo
import com.milavo.android.MyApplication
import com.milavo.domain.util.Resource
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.network.responses.CommonConfigResponse
import com.milavo.android.network.responses.ConfigResponse
import com.milavo.android.network.responses.VeldeRioConfigResponse
import com.milavo.android.ui.scenes.main.MainActivity
import com.milavo.android.ui.scenes.raffle.RaffleState
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Prefs
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AppConfigHelper
import com.milavo.android.utils.helpers.FavoriteMarketHelper
import com.milavo.android.utils.helpers.SelectionStateStore
import com.milavo.android.utils.manager.MNotificationManager
import javax.inject.Inject
import com.milavo.android.utils.manager.VeldeRioManager
import com.milavo.android.models.FavoriteLocalMarket
import com.milavo.domain.model.MenuItemModel
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.model.content.BannerUiModel
import com.milavo.presentation.remote.model.content.PopupCombinedUiModel
import com.milavo.presentation.util.UiState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    /**
     * Injected by Hilt after construction. It stays null until injection has run.
     */
    @Inject
    @JvmField
    var notificationManager: MNotificationManager? = null
    var veldeRioManager: VeldeRioManager? = null
    /**
     * Deep link that is handed on after navigation. Either a successful Firebase dynamic link or
     * the raw intent data sets it.
     */
    var pendingLink: Uri? = null
    /**
     * Set by the first routeToMain call. Every later call then returns early.
     */
    private var routedToMain = false
    override val layoutId: Int get() = ResourceIdsPrimary.splashLayout

    override fun getViewModelClass(): Class<out BaseViewModel> = SplashViewModel::class.java

    /**
     * The cast fails if the base class builds a view model other than the class returned by
     * getViewModelClass.
     */
    private inline val vm get() = viewModel as SplashViewModel

    override val defaultStatusBarColor: Int get() = StringResources.stringRes27


    /**
     * Subscribes to the two topics only once per install. Afterwards the Prefs flag stays true, so
     * later launches skip the subscription.
     */
    private fun initNotificationChannels() {
        (binding as SplashScreenBinding).setLifecycleOwner(this)

        with(Prefs.getInstance()) {
            if (!getBoolean("isAppLoggedIn", false)) {
                MNotificationManager.getInstance().subscribeToTopic("AppNotLoggedIn")
                MNotificationManager.getInstance().subscribeToTopic("Announcement")
                putBoolean("isAppLoggedIn", true)
            }
        }
    }

    private fun observeViewModel() {
        veldeRioManager = VeldeRioManager.getInstance()

        with(vm) {
            // An ERROR or non-SUCCESS result is passed on without data, which leads to the retry
            // popup.
            veldeRioLiveData.observe(this@SplashActivity) {
                handleConfigResult(this@SplashActivity, it)
            }
            activeCouponsLiveData.observe(this@SplashActivity) {
                refreshOnSuccess(this@SplashActivity, it)
            }
            bannerLiveData.observe(this@SplashActivity) {
                handleBannerResult(it)
            }
            loginLiveData.observe(this@SplashActivity) {
                handleUserInfoResult(this@SplashActivity, it)
            }
            configLiveData.observe(this@SplashActivity) {
                handleConfigLoaded(this@SplashActivity, it)
            }
            favoriteMarketsLiveData.observe(this@SplashActivity) {
                handleMenuConfigResource(it)
            }
            // These requests start before the popup and common-config observers are attached.
            // LiveData still delivers the latest value to an observer attached later.
            fetchFavoriteMarketList()
            fetchCommonConfigs()

            popupLiveData.observe(this@SplashActivity) { state ->
                handlePopupsAndAnnouncements(this@SplashActivity, state)
            }
            commonConfigsLiveData.observe(this@SplashActivity) {
                handleCommonConfigResource(it)
            }
        }
    }

    fun handleDynamicLinks() {

        // The success listener may store the Firebase link after the synchronous check below. In
        // that case it overwrites whatever the check stored.
        val dynamicLink = FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
        dynamicLink
            .addOnSuccessListener(this) { data ->
                storeDynamicLink(this, data)
            }
            .addOnFailureListener(this) { e ->
                Log.w("", "getDynamicLink:onFailure", e)
            }

        // A second task is requested here, and only its state at this moment is checked. If it has
        // not already succeeded, the plain intent URI is kept as the link.
        if (!FirebaseDynamicLinks.getInstance().getDynamicLink(intent).isSuccessful)
            pendingLink = intent.data
    }

    /**
     * Routes only users with no saved credentials or with isLogin false. For logged-in users,
     * routing waits for the login result in handleUserInfoResult.
     */
    fun checkLoginAndRoute() {
        Log.i("SplashActivity", "->checkLoggedinRouteToMain()")
        if (vm.getSavedCredentials() == null || vm.getSavedCredentials()?.isLogin == false) {
            Log.i("SplashActivity", "checkLoggedinRouteToMain->routeToMain()")
            routeToMain()
        }
    }

    /**
     * Only runs when the saved credentials are marked as logged in. The token is stored first,
     * because checkAccessToken reads it back from SessionManager.
     */
    fun setupUserSession() {
        val cred = vm.getSavedCredentials()
        if (cred?.isLogin == true) {
            SessionManager.setAuthToken(cred.getToken())
            checkAccessToken()

            vm.checkLogin()
            // runCatching swallows any exception from the member lookup, so a failure here never
            // stops the splash flow.
            runCatching {
                val member = SessionManager.getMember()
                member?.externalId?.let {
                    FirebaseCrashlytics.getInstance().setUserId(it)
                }
            }
        }
    }

    /**
     * The raw resource is read and parsed on the IO dispatcher. The result is assigned on the main
     * thread, because lifecycleScope runs there. The coroutine is cancelled if the activity is
     * destroyed first.
     */
    fun loadHamburgerMenuItemsFromJson() {
        lifecycleScope.launch {

            val hamburgerMenuItem = withContext(Dispatchers.IO) {
                applicationContext.resources.openRawResource(StyleIds.styleTheme)
                    .bufferedReader().use { it.readText() }.let { json ->
                        Gson().fromJson<List<MenuItemModel>>(
                            json,
                            object : TypeToken<List<MenuItemModel>>() {}.type
                        )
                    }
            }

            AppConfigHelper.menuItems = hamburgerMenuItem
        }
    }


    /**
     * A null auth token does nothing. An empty access token routes straight to main, and a present
     * one checks the stored play-coupon close dates.
     */
    fun checkAccessToken() {
        SessionManager.getAuthToken()?.let { accessToken ->

            if (accessToken.accessToken.isNullOrEmpty()) {
                Log.i("SplashActivity", "authToken->routeToMain()")
                routeToMain()
            } else {
                vm.checkStoredPlayCouponCloseDates()
            }
        }
    }

    fun processVeldeRioConfig(
        response: VeldeRioConfigResponse? = null, model: ServiceErrorModel? = null
    ) {
        // A response with a null or empty market list is handled the same way as a failed request.
        if (response == null || response.markets.isNullOrEmpty()) {
            showRetryPopup(model?.message) { vm.fetchVeldeRioConfig() }
        } else {
            veldeRioManager?.initConfig(response)
            vm.fetchActiveCoupons()
            // The user session is set up only after a velderio config with markets has been
            // applied.
            setupUserSession()
        }
    }

    /**
     * The service error message is shown when there is one. Otherwise the generic error title is
     * used. OK runs retry, and Cancel closes every activity in the task.
     */
    private fun showRetryPopup(message: String?, retry: () -> Unit) {
        PopupDisplay.showTypedPopup(
            context = this, subtitle = message.orDefault(getString(LayoutIds.errorTitle)),
            buttonText = getString(LayoutIds.okButton),
            listener = object : DialogCallback {
                override fun onConfirm() {
                    retry()
                }

                override fun onCancel() {
                    finishAffinity()
                }
            })
    }

    fun routeToMain() {
        Log.i("SplashActivity", "->routeToMain()")
        if (routedToMain) return
        routedToMain = true
        // Navigation runs on the main looper 1800 ms later. Because of that, the splash screen
        // stays visible even when routing is decided at once.
        Handler(Looper.getMainLooper()).postDelayed({
            val intent = Intent(applicationContext, MainActivity::class.java).apply {
                // CLEAR_TASK together with NEW_TASK removes this splash activity from the back
                // stack.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
            notificationManager?.handleNotLoggedIn(applicationContext)
            // The pending link is passed on after MainActivity is started.
            pendingLink?.let {
                dynamicLinksManager.setAvatarUri(it)
                vm.trackDeepLink(it)
            }
        }, 1800)
    }


    /**
     * RESULT_OK with request code 4 retries the VeldeRio config. Any cancelled result closes the
     * splash screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 4)
            vm.fetchVeldeRioConfig()
        else if (resultCode == RESULT_CANCELED)
            finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Notification setup runs before the observers are attached. The observers must be in
        // place before the fetch calls below publish results.
        MNotificationManager.getInstance().cleanupExpiredSubscriptions()
        initNotificationChannels()
        observeViewModel()


        (binding as SplashScreenBinding).statusLabel.text = String.format(
            "%s(%s)", DeviceInfo.getVersionName(applicationContext),
            Utils.getAppVersionCode(),
            "prod"
        )

        // The extras are saved as push data only when they carry a non-empty id or targetUrl.
        intent.extras?.let {
            val id: String? = it.getString("id")
            val targetUrl: String? = it.getString("targetUrl")
            if (!id.isNullOrEmpty() || !targetUrl.isNullOrEmpty()) {
                SessionManager.savePushData(PushData(it))
            }
        }

        handleDynamicLinks()
        loadHamburgerMenuItemsFromJson()
        vm.fetchConfig()
        vm.fetchCombinedPopupList()
    }

    private fun storeDynamicLink(
        activity: SplashActivity,
        data: PendingDynamicLinkData?
    ) {
        data?.let { activity.pendingLink = it.link }
    }

    private fun storeMenuItems(data: List<FavoriteLocalMarket>) {
        FavoriteMarketHelper.loadFavoriteMarkets(data)
    }

    private fun handleMenuConfigResource(resource: Resource<*>) {
        resource.onSuccessData { storeMenuItems(it as List<FavoriteLocalMarket>) }
    }

    /**
     * A null or non-ConfigResponse payload shows the retry popup only on ERROR. Any other status,
     * such as loading, is ignored.
     */
    private fun handleConfigLoaded(activity: SplashActivity, resource: Resource<*>) {
        val config = resource.data as? ConfigResponse
        if (config == null) {
            if (resource.status == Resource.Status.ERROR)
                activity.showRetryPopup(resource.errorModel?.message) { activity.vm.fetchConfig() }
            return
        }
        val configHelper = AppConfigHelper()
        // The config is applied with the application's current date. The raffle check and the
        // update check on the next lines read this state.
        configHelper.updateConfig(
            config, MyApplication.getCurrentDate()
        )
        if (AppConfigHelper.common.isRaffleEnabled())
            activity.vm.fetchBanner("ANDROID_1001_SEVINC_SLIDER")
        // When checkForUpdate() returns false, the VeldeRio config is requested next.
        if (!configHelper.checkAppUpdate())
            activity.vm.fetchVeldeRioConfig()
    }

    /**
     * The Boolean result is ignored. Any successful login check only leads to fetching the
     * notification settings.
     */
    private fun onSessionChecked(activity: SplashActivity, b: Boolean?) {
        activity.vm.fetchNotificationSettings()
    }

    /**
     * Routing happens whether the login check succeeded or failed. Only success fetches the
     * notification settings.
     */
    private fun handleUserInfoResult(activity: SplashActivity, resource: Resource<*>) {
        resource.onSuccess { onSessionChecked(activity, it as Boolean?) }
        Log.i("SplashActivity", "userInfoResult->routeToMain()")
        activity.routeToMain()
    }

    /**
     * Only the first banner's URL is kept. An empty list leaves RaffleState.bannerUrl unchanged.
     */
    private fun handleBannerResult(state: UiState<*>) {
        if (state is UiState.Success) {
            val bannerUI = state.data as List<BannerUiModel>
            if (bannerUI.isNotEmpty()) {
                RaffleState.bannerUrl = bannerUI.first().bannerUrl
            }
        }
    }

    /**
     * Active coupons lead to the event-list version fetch only on SUCCESS. Other statuses are
     * dropped.
     */
    private fun refreshOnSuccess(activity: SplashActivity, resource: Resource<*>) {
        if (resource.status == Resource.Status.SUCCESS) {
            activity.vm.fetchEventListVersion()
        }
    }

    /**
     * Any status other than SUCCESS or ERROR calls processVeldeRioConfig with no arguments. That
     * opens the retry popup with the generic error title.
     */
    private fun handleConfigResult(activity: SplashActivity, resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> activity.processVeldeRioConfig(resource.data as VeldeRioConfigResponse?)
            Resource.Status.ERROR -> activity.processVeldeRioConfig(model = resource.errorModel)
            else -> activity.processVeldeRioConfig()
        }
    }

    /**
     * A null list changes nothing. toBooleanStrictOrNull accepts only the exact strings "true" and
     * "false", so a value such as "TRUE" falls back to false.
     */
    private fun applyCommonConfigs(list: List<CommonConfigResponse>?) {
        list?.let { commonList ->
            val isSbChatActive =
                commonList.find { it.key == "is_sb_chat_active" }?.value?.toBooleanStrictOrNull() ?: false

            val isSbChatMdActive = commonList.find { it.key == "is_sb_chat_md_active" }?.value?.toBooleanStrictOrNull()
                ?: false


            AppConfigHelper().apply {

                // Keeps MOST_PLAYED entries whose value is rejected by isTrue and whose key ends
                // in MATCH_DETAILS. Each kept key is reduced to its middle part, so
                // "most_played_football_match_details" becomes "FOOTBALL".
                setSubMenuFilters(commonList.filter { config ->

                    !config.value.isTrue() && config.categoryCode.equals(
                        "MOST_PLAYED", ignoreCase = true
                    ) && config.key.orEmpty().endsWith("MATCH_DETAILS", ignoreCase = true)

                }.map {
                    it.key.orEmpty().uppercase().substringAfter("MOST_PLAYED_")
                        .substringBefore("_MATCH_DETAILS")
                })
                setObsalioEnabled(isSbChatActive)
                setOptionalFlag(isSbChatMdActive)
            }


        }

    }

    private fun handleCommonConfigResource(resource: Resource<*>) {
        resource.onSuccess { applyCommonConfigs(it as List<CommonConfigResponse>?) }
    }

    private fun handlePopupsAndAnnouncements(activity: SplashActivity, state: UiState<*>) {
        if (state is UiState.Success) {
            val popups = state.data as List<PopupCombinedUiModel>

            // Latest popup that targets at least one page
            val mainPopup = popups.lastOrNull {
                // Type is compared to the lower-case string exactly, so only "popup" matches and
                // neither "POPUP" nor "Popup" does.
                it.type == "POPUP".lowercase() && it.pages.isNullOrEmpty().not()
            }

            // Set to null when no popup with pages exists.
            SelectionStateStore.currentId = mainPopup?.id

            // Register each announcement for every page it targets
            popups.filter { it.type == "ANNOUNCEMENT".lowercase() }.let {
                if (it.isNotEmpty()) {
                    it.forEach { item ->
                        item.pages?.forEach { page ->
                            runCatching { HomepageSection.valueOf(page) }.getOrNull()?.let {
                                SelectionStateStore.setSelection(it, item.id.orEmpty())
                            }
                        }
                    }
                }
            }


            // Routing waits for the popup list, so the popup and announcement selections are
            // stored before navigation.
            activity.checkLoginAndRoute()
        }

        // A failed popup request still routes. The error itself is not used.
        if (state is UiState.Error) {
            state.uiError
            activity.checkLoginAndRoute()
        }
    }

}
