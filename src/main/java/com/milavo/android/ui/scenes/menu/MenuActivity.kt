/*
 * Shows the app's side menu. Its list comes from AppConfigHelper.menuItems through MenuAdapter,
 * and each item click is routed by its target and path either to the dynamic-link manager or to
 * WebViewActivity. Fixed buttons open login, registration, deposit, withdrawal, contact and
 * account verification screens or external social pages, and AnalyticsTracker logs nearly every
 * click. onCreate asks CampaignCountViewModel for the user's campaign count and then observes it.
 * The count is cached and pushed into the adapter, and the campaign list is copied once into the
 * shared CybeMexHeaders.jaldaRix list. onResume switches the logged-in and logged-out layouts each
 * time the screen returns.
 */
package com.milavo.android.ui.scenes.menu

import menu.adapters.MenuAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import com.milavo.android.MyApplication
import com.milavo.android.models.HeaderCybeMex
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.ui.scenes.payment.deposit.main.PaymentDepositActivity
import com.milavo.android.ui.scenes.payment.withdraw.main.PaymentWithdrawActivity
import com.milavo.android.ui.scenes.profile.contact.ContactActivity
import com.milavo.android.ui.scenes.profile.settings.accountverify.AccountVerifyActivity
import com.milavo.android.ui.scenes.register.RegisterActivity
import com.milavo.android.ui.scenes.webview.WebViewActivity
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.helpers.AppConfigHelper
import com.milavo.android.utils.helpers.CybeMexHeaders
import com.milavo.android.utils.helpers.UserDataCache
import com.milavo.domain.model.MenuItemModel
import com.milavo.domain.model.SubMenuItemModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityMenuBinding
import app.extensions.valueOrDefault
import app.campaigns2.CampaignCountViewModel
import com.milavo.android.R
import app.coupon.period.PageRoute
import app.push.SessionManager

@AndroidEntryPoint
class MenuActivity : HiltMenuActivity() {

    override val layoutId = R.layout.activity_menu

    /**
     * Both getters cast on each access; a view model or binding of any other type fails with
     * ClassCastException.
     */
    private inline val vm get() = viewModel as CampaignCountViewModel

    private inline val screen get() = binding as ActivityMenuBinding
    /**
     * Created on first use. The observers, the click setup and setupAdapter all share this one
     * instance.
     */
    private val menuAdapter by lazy { MenuAdapter() }


    /**
     * Every event uses the name "Menu". The action is "MenuClick" for menu clicks and "Footer"
     * otherwise, so trackClick(false, "Telegram") logs Menu / Footer / Telegram.
     */
    fun trackClick(isMenuClick: Boolean, actionName: String) {
        AnalyticsTracker.trackLabeledEvent(
            eventName = "Menu",
            eventAction = if (isMenuClick) "MenuClick" else "Footer",
            eventLabel = actionName
        )
    }

    /**
     * The action is the root menu title and the label is the submenu name. orEmpty handles
     * null fields.
     */
    fun trackSubMenuClick(subMenuModel: SubMenuItemModel) {
        AnalyticsTracker.trackLabeledEvent(
            eventName = "Menu",
            eventAction = subMenuModel.rootMenuTitle.orEmpty(),
            eventLabel = subMenuModel.name.orEmpty()
        )
    }

    override fun getViewModelClass() = CampaignCountViewModel::class.java


    /**
     * The fetch starts before the observers are attached. A LiveData observer still receives the
     * latest value set before it was added, so an early result is not lost.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this
        vm.fetchUserCampaignCount()
        setupViews()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Runs on every resume, so the layout follows a login or logout made on another screen. A
     * logged-in, approved member does not see the verification button, while a member who is null
     * or unapproved sees it. Any exception is logged and swallowed, leaving the visibilities as
     * they were.
     */
    override fun onResume() {
        super.onResume()

        try {
            if (SessionManager.isLoggedIn()) {
                val member = SessionManager.getMember()
                if (member != null && member.isApproved) {
                    screen.depositButton.visibility = View.GONE
                } else {
                    screen.depositButton.visibility = View.VISIBLE
                }
                screen.liveLayout.visibility = View.GONE
                screen.homeLayout.visibility = View.VISIBLE
            } else {
                screen.liveLayout.visibility = View.VISIBLE
                screen.homeLayout.visibility = View.GONE
            }
        } catch (exception: Exception) {
            Log.i("", exception.toString())
        }
    }

    /* ================= UI ================= */

    private fun setupViews() {
        // favoriteImage just closes the menu. backImage sends a fixed path through
        // dynamicLinksManager.setAvatarName, the same call DEEPLINK menu targets use.
        screen.favoriteImage.setOnClickListener { finish() }
        screen.backImage.setOnClickListener {
            dynamicLinksManager.setAvatarName("/responsibility-merch")
            trackClick(false, "ResponsibilityBetting")
        }

        setupMenuClicks(screen)
        setupSocialClicks(screen)
    }

    /**
     * Login and registration finish the menu before starting their screen. The other buttons keep
     * the menu on the back stack.
     */
    private fun setupMenuClicks(binding: ActivityMenuBinding) {
        binding.loginButton.setOnClickListener {
            trackClick(true, "SignIn")
            finish()
            Utils.startActivityWithFlags(LoginActivity::class.java, null, false)
        }

        binding.registerButton.setOnClickListener {
            trackClick(true, "SignUp")
            finish()
            Utils.startActivityWithFlags(RegisterActivity::class.java, null, false)
        }

        binding.headerLayout.setOnClickListener {
            trackClick(true, "Deposit")
            Utils.startActivityWithFlags(PaymentDepositActivity::class.java, null, false)
        }

        binding.rootLayout.setOnClickListener {
            trackClick(true, "CashOut")
            Utils.startActivityWithFlags(PaymentWithdrawActivity::class.java, null, false)
        }

        binding.bannerLayout.setOnClickListener {
            trackClick(false, "ContactUs")
            Utils.startActivityWithFlags(ContactActivity::class.java, null, false)
        }

        // Uses screen rather than the binding parameter, though both are the same binding;
        // onResume decides whether this button is visible.
        screen.depositButton.setOnClickListener {
            trackClick(true, "ConfirmAccount")
            Utils.startActivityWithFlags(AccountVerifyActivity::class.java, null, false)
        }
    }

    /**
     * Each button logs a Footer event first, then starts an ACTION_VIEW intent for a fixed
     * external page, which the system hands to a browser or app.
     */
    private fun setupSocialClicks(binding: ActivityMenuBinding) {

        binding.facebookButton.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.facebook.com/exampleapp")
            )
            trackClick(false, "Facebook")
            startActivity(intent)
        }

        binding.youtubeButton.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.youtube.com/channel/exampleapp")
            )
            trackClick(false, "YouTube")
            startActivity(intent)
        }

        binding.instagramButton.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.instagram.com/exampleapp/?hl=ru")
            )
            trackClick(false, "Instagram")
            startActivity(intent)
        }

        binding.tiktokButton.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.tiktok.com/@exampleapp?lang=en")
            )
            trackClick(false, "TikTok")
            startActivity(intent)
        }

        binding.twitterButton.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://twitter.com/exampleapp")
            )
            trackClick(false, "Twitter")
            startActivity(intent)
        }

        binding.telegramButton.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://t.me/exampleapp")
            )
            trackClick(false, "Telegram")
            startActivity(intent)
        }

        binding.threadsButton.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.threads.net/@exampleapp")
            )
            trackClick(false, "Threads")
            startActivity(intent)
        }
    }

    private fun observeViewModel() {

        // The cache is updated on every success with the current date. The adapter gets the count
        // only when it is neither null nor empty, so an empty count keeps whatever the adapter
        // already shows.
        vm.userCampaignCountState.observe(this) { state ->

            if (state is UiState.Success) {
                val item = state.data
                UserDataCache.updateUserCampaignCount(
                    item,
                    MyApplication.getCurrentDate()
                )

                val count = item.count
                if (!count.isNullOrEmpty()) {
                    menuAdapter.setCampaignCount(count)
                }
            }
        }

        vm.campaignsLiveData.observe(this) { state ->

            if (state is UiState.Success) {
                val items = state.data
                // The shared jaldaRix list is filled only while it is empty. Later emissions
                // or reopening the menu add no duplicates, and nothing here clears it.
                if (items.isNotEmpty() && CybeMexHeaders.jaldaRix.isEmpty()) {

                    // Each campaign item gives five fields to one HeaderCybeMex, in the same order
                    // as the list.
                    for (item in items) {
                        CybeMexHeaders.jaldaRix.add(
                            HeaderCybeMex(
                                item.imageUrl,
                                item.gameId,
                                item.link,
                                item.gameName,
                                item.provider
                            )
                        )
                    }
                }

            }
        }

        // The menu list comes from AppConfigHelper.menuItems and is set once here, not from a view
        // model stream.
        setupAdapter()
    }

    /**
     * The config list is stored in vm.campaigns and then handed to the adapter. The click
     * callbacks are set after the adapter is attached.
     */
    private fun setupAdapter() {
        vm.campaigns = AppConfigHelper.menuItems
        menuAdapter.setList(vm.campaigns)
        screen.itemsRecyclerView.adapter = menuAdapter
        menuAdapter.onMenuItemClick = { menu, clickType ->
            handleMenuClick(menu, clickType)
        }

        menuAdapter.onSubMenuItemClick = { subMenu ->
            handleSubMenuClick(subMenu)
        }
    }

    /**
     * Example: a click with type "arrow_down" is tracked under the item's name, except for the one
     * item whose name equals the fixed string below. Navigation runs for every click type once the
     * login check passes.
     */
    private fun handleMenuClick(menu: MenuItemModel, clickType: String) {
        // A login-required item opens the login screen, and only it, for a logged-out user.
        if (menu.isLogin.valueOrDefault() && !SessionManager.isLoggedIn()) {
            Utils.startActivityWithFlags(LoginActivity::class.java, null, false)
            return
        }

        if (clickType == "arrow_down") {
            if (menu.name != "D\u0130G\u018fR") {
                trackClick(true, menu.name.orEmpty())
            }
        }

        handleNavigation(menu.target.orEmpty(), menu.path.orEmpty())
    }

    /**
     * Submenu clicks skip the login check that menu items have. Navigation runs first and the
     * analytics event second.
     */
    private fun handleSubMenuClick(subMenu: SubMenuItemModel) {
        handleNavigation(subMenu.target.orEmpty(), subMenu.path.orEmpty())
        trackSubMenuClick(subMenu)
    }

    /**
     * A DEEPLINK target passes its path to dynamicLinksManager. An INTERNAL target opens a web
     * view only when the path matches one of three PageRoute types. Any other target or path does
     * nothing.
     */
    private fun handleNavigation(target: String, path: String) {
        when (target) {

            "DEEPLINK" -> {
                dynamicLinksManager.setAvatarName(path)
            }

            "INTERNAL" -> {
                when (path) {
                    PageRoute.IXNOZO_LIVE_STREAM.type -> {
                        openWebView(
                            url = "https://www.exampleapp.example/ixnozo/canli-yayim-webview",
                            title = getString(R.string.live_stream_title),
                            isLoginRequired = false
                        )
                    }

                    PageRoute.HOW_TO_PLAY.type -> {
                        openWebView(
                            url = "https://www.exampleapp.example/komek-webview",
                            title = getString(R.string.how_to_play_title),
                            isLoginRequired = false
                        )
                    }

                    // This is the only route passed with isLoginRequired set to true; the web view
                    // screen receives that flag.
                    PageRoute.ANNOUNCEMENTS.type -> {
                        openWebView(
                            url = "https://www.exampleapp.example/mektublarim-webview",
                            title = getString(R.string.announcements_title),
                            isLoginRequired = true
                        )

                    }
                }
            }

        }
    }


    /**
     * The URL, title and login flag go into the extras under fixed keys, and the menu stays open
     * underneath the web view.
     */
    private fun openWebView(
        url: String,
        title: String,
        isLoginRequired: Boolean
    ) {
        val bundle = Bundle().apply {
            putString("url", url)
            putString("title", title)
            putBoolean("isLoginRequire", isLoginRequired)
        }
        Utils.startActivityWithFlags(WebViewActivity::class.java, bundle, false)
    }
}
