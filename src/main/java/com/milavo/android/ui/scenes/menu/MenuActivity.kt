package com.milavo.android.ui.scenes.menu

import adapters.MenuAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import com.milavo.android.MyApplication
import com.milavo.android.models.HeaderCybeMex
import com.milavo.android.ui.scenes.coupons.MyCouponsActivity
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
import extensions.valueOrDefault
import extensions.valueOrFalse
import menu.MenuViewModel
import app.coupon.period.PageRoute
import resources.LayoutRes
import resources.StringRes
import app.push.SessionManager

@AndroidEntryPoint
class MenuActivity : HiltMenuActivity() {

    override fun getLayoutId(): Int = LayoutRes.activity_menu
    /**
     * This is one lazy instance, so campaignCount set by the observer reaches the same adapter
     * that shows the list.
     */
    private val menuAdapter by lazy { MenuAdapter() }


    /**
     * The action is "MenuClick" or "Footer" depending on the flag. The label is the given name.
     */
    fun trackClick(isMenuClick: Boolean, actionName: String) {
        AnalyticsTracker.trackLabeledEvent(
            category = "Menu",
            action = if (isMenuClick) "MenuClick" else "Footer",
            label = actionName
        )
    }

    /**
     * The action is the root menu title and the label is the submenu name. valueOrDefault handles
     * null fields.
     */
    fun trackSubMenuClick(subMenuModel: SubMenuItemModel) {
        AnalyticsTracker.trackLabeledEvent(
            category = "Menu",
            action = valueOrDefault(subMenuModel.rootMenuTitle),
            label = valueOrDefault(subMenuModel.name)
        )
    }

    override fun getViewModelClass(): Class<*> = MenuViewModel::class.java


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this
        // The load starts before the observers attach. observe then delivers the latest value, so
        // an early result is not lost.
        viewModel.loadUserCampaignCount()
        setupViews()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so returning after login or verification refreshes the
        // layout.
        try {
            if (SessionManager.isLoggedIn()) {
                val member = SessionManager.getMember()
                // An approved member hides the button that opens account verification. An
                // unapproved member, or a null member, sees it.
                if (member != null && member.isApproved) {
                    binding.depositButton.visibility = View.GONE
                } else {
                    binding.depositButton.visibility = View.VISIBLE
                }
                // Logged-in users see homeLayout and logged-out users see liveLayout. Exactly one
                // of the two is visible.
                binding.liveLayout.visibility = View.GONE
                binding.homeLayout.visibility = View.VISIBLE
            } else {
                binding.liveLayout.visibility = View.VISIBLE
                binding.homeLayout.visibility = View.GONE
            }
        } catch (exception: Exception) {
            Log.i("", exception.toString())
        }
    }

    /* ================= UI ================= */

    private fun setupViews() {
        binding.favoriteImage.setOnClickListener { finish() }
        binding.backImage.setOnClickListener {
            dynamicLinksManager.navigateToDeepLink("/responsibility-merch")
            trackClick(false, "ResponsibilityBetting")
        }

        setupMenuClicks(binding)
        setupSocialClicks(binding)
    }

    private fun setupMenuClicks(binding: ActivityMenuBinding) {
        binding.loginButton.setOnClickListener {
            trackClick(true, "SignIn")
            // The menu finishes before login starts, so it is not left behind on the back stack.
            // Register does the same.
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

        binding.depositButton.setOnClickListener {
            trackClick(true, "ConfirmAccount")
            Utils.startActivityWithFlags(AccountVerifyActivity::class.java, null, false)
        }
    }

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

        viewModel.userCampaignCountState.observe(this) { state ->

            if (state is UiState.Success) {
                val item = state.data
                UserDataCache.saveUserCampaignCount(
                    item,
                    MyApplication.getSharedContext()
                )

                val count = item.count
                // A null or empty count keeps the adapter's previous value, but the item is cached
                // either way.
                if (!count.isNullOrEmpty()) {
                    menuAdapter.campaignCount = count
                }
            }
        }

        viewModel.campaignsLiveData.observe(this) { state ->

            if (state is UiState.Success) {
                val items = state.data
                // The shared jaldaRix list is filled only while it is empty. Later emissions
                // or reopening the menu add no duplicates, and nothing here clears it.
                if (items.isNotEmpty() && CybeMexHeaders.jaldaRix.isEmpty()) {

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

        // The menu list comes from AppConfigHelper.getMenu() and is set once here, not from a view
        // model stream.
        setupAdapter()
    }

    private fun setupAdapter() {
        viewModel.campaigns = AppConfigHelper.getMenu()
        menuAdapter.setList(viewModel.campaigns)
        binding.itemsRecyclerView.adapter = menuAdapter
        menuAdapter.setOnMenuItemClick { menu, clickType ->
            handleMenuClick(menu, clickType)
        }

        menuAdapter.setOnSubMenuItemClick { subMenu ->
            handleSubMenuClick(subMenu)
        }
    }

    private fun handleMenuClick(menu: MenuItemModel, clickType: String) {
        // A login-required item opens MyCouponsActivity for a logged-out user. It still falls
        // through to handleNavigation, so both screens can start.
        if (valueOrFalse(menu.isLogin) && !SessionManager.isLoggedIn()) {
            Utils.startActivityWithFlags(MyCouponsActivity::class.java, null, false)
        }

        // Only "arrow_down" clicks are tracked, and never for the menu whose name equals this
        // literal.
        if (clickType == "arrow_down") {
            if (menu.name != "D\u0130G\u018fR") {
                trackClick(true, valueOrDefault(menu.name))
            }
        }

        handleNavigation(valueOrDefault(menu.target), valueOrDefault(menu.path))
    }

    private fun handleSubMenuClick(subMenu: SubMenuItemModel) {
        handleNavigation(valueOrDefault(subMenu.target), valueOrDefault(subMenu.path))
        // Sub-menu clicks are tracked after navigating, while menu clicks are tracked before.
        trackSubMenuClick(subMenu)
    }

    private fun handleNavigation(target: String, path: String) {
        // Only "DEEPLINK" and "INTERNAL" targets do anything. Other targets, and INTERNAL paths
        // with no match below, are ignored without any message.
        when (target) {

            "DEEPLINK" -> {
                dynamicLinksManager.navigateToDeepLink(path)
            }

            "INTERNAL" -> {
                when (path) {
                    PageRoute.IXNOZO_LIVE_STREAM.type -> {
                        openWebView(
                            url = "https://www.exampleapp.example/ixnozo/canli-yayim-webview",
                            title = getString(StringRes.live_stream_title),
                            isLoginRequired = false
                        )
                    }

                    PageRoute.HOW_TO_PLAY.type -> {
                        openWebView(
                            url = "https://www.exampleapp.example/komek-webview",
                            title = getString(StringRes.how_to_play_title),
                            isLoginRequired = false
                        )
                    }

                    PageRoute.ANNOUNCEMENTS.type -> {
                        openWebView(
                            url = "https://www.exampleapp.example/mektublarim-webview",
                            title = getString(StringRes.announcements_title),
                            isLoginRequired = true
                        )

                    }
                }
            }

        }
    }


    private fun openWebView(
        url: String,
        title: String,
        isLoginRequired: Boolean
    ) {
        val bundle = Bundle().apply {
            putString("url", url)
            putString("title", title)
            // These keys must match what WebViewActivity reads. The boolean key is spelled
            // "isLoginRequire".
            putBoolean("isLoginRequire", isLoginRequired)
        }
        Utils.startActivityWithFlags(WebViewActivity::class.java, bundle, false)
    }
}
