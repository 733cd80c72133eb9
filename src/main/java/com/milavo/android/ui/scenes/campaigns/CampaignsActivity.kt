/*
 * Lists campaigns from the view model in one recycler and shows a history page in a WebView on a
 * third tab, which only logged-in users can open. The showingCurrent flag picks active or passive
 * campaigns. onCreate registers the UiState observer, the adapter and its click listener, and the
 * tab clicks before it calls loadCampaigns. Each Success result is sorted, filtered by
 * showingCurrent and handed to the adapter held in vm.filters. Tab clicks flip the flag and run
 * the same display step again over vm.campaigns. Taps on campaigns, and campaign links caught
 * inside the history page, open WebViewActivity with a URL built from the slug.
 */
package com.milavo.android.ui.scenes.campaigns

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.ui.scenes.webview.WebViewActivity
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.ScreenTracker
import com.milavo.presentation.remote.model.campaigns.CampaignDataUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.appendAccessToken
import app.extensions.copyOrEmpty
import app.extensions.withAndroidQuery
import androidx.core.content.ContextCompat
import app.resources3.DrawableResources
import app.resources3.LayoutIds
import app.resources3.ResourceIdsPrimary
import app.resources3.StringResources
import app.push.SessionManager
import app.network.ServerAddress
import app.coupon.period.AccountStatus
import app.campaigns3.ScreenViewModel
import app.ui.binding.ScreenBinding

/**
 * Campaigns screen showing current, past (passive), and history (webview) tabs.
 */
@AndroidEntryPoint
class CampaignsActivity : HiltCampaignsActivity() {

    override val layoutId = ResourceIdsPrimary.activityCampaigns
    override fun getViewModelClass() = ScreenViewModel::class.java

    private inline val vm get() = viewModel as ScreenViewModel

    private inline val screen get() = binding as ScreenBinding

    /**
     * True for the current tab and false for the past tab. It picks the status filter, the
     * empty-view message, the URL path for a tapped slug and the adapter's hideDate flag.
     */
    private var showingCurrent = true

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observeUiState()
        screen.recycler.setAdapter(vm.filters)
        setupClickListeners()
        setupAdapterListener()
        // This runs before loadCampaigns, so the flag taken from the intent is already set when
        // the first result is filtered.
        readIntentExtras()
        vm.loadCampaigns()

        ScreenTracker.sendScreenView(ScreenTracker.ScreenName.CAMPAIGNS.screenName)
    }

    // --- Intent handling ---

    private fun readIntentExtras() {
        val slug = intent.getStringExtra("slug")
        // A missing extra defaults to false, so the screen starts on the current tab unless the
        // caller asks for the past one.
        val isPast = intent.getBooleanExtra("isPast", false)
        showingCurrent = !isPast

        // A non-empty slug opens that campaign at once. For example, slug "x" with isPast true
        // uses the past-campaign path, while the list still loads behind it.
        if (!slug.isNullOrEmpty()) {
            openCampaignUrl(slug, !isPast)
        }
    }

    // --- Click Listeners ---

    private fun setupClickListeners() {
        screen.titleText.setOnClickListener { onHistoryTabClicked(it) }
        screen.container.setOnClickListener { onCurrentTabClicked(it) }
        screen.subtitleText.setOnClickListener { onPastTabClicked(it) }
    }

    // --- UI State Observer ---

    private fun observeUiState() {
        // Every state the observer receives hides the dialog, including states that are neither
        // Success nor Error.
        showProgressDialog()
        vm.uiState.observe(this) { state ->
            hideProgressDialog()
            when (state) {
                is UiState.Success -> displayCampaigns(state.data)
                is UiState.Error -> {
                    state.uiError
                    // A failed load shows the empty view with the message for whichever tab is
                    // active.
                    setEmptyState(true)
                }
                else -> {}
            }
        }
    }

    // --- Adapter ---

    private fun setupAdapterListener() {
        // The listener reads showingCurrent through openCampaignWebView at tap time, so the URL
        // follows the tab on screen, not the tab that was active when the items were bound.
        vm.filters.setListener(object : CampaignsAdapter.CampaignClickListener {
            override fun onCampaignSelected(slug: String) {
                openCampaignWebView(slug)
            }
        })
    }

    // --- Display ---

    private fun displayCampaigns(items: List<CampaignDataUiModel>?) {
        if (items.isNullOrEmpty()) {
            // Null or empty data passes true, which hides the list and shows the empty view.
            setEmptyState(true)
            return
        }

        // Higher priority first; otherwise a larger id goes later
        val sorted = items.sortedWith { a, b ->
            when {
                // The comparator uses !!, so each item needs a non-null priority and id. Example:
                // priorities 5 and 3 put 5 first; equal priorities with ids 7 and 4 put 4 before
                // 7.
                a.priority!! > b.priority!! -> -1
                a.priority!! < b.priority!! -> 1
                a.id!! > b.id!! -> 1
                a.id!! < b.id!! -> -1
                else -> 0
            }
        }

        // Filter by tab status
        val filtered = sorted.filter { item ->
            item.status == (if (showingCurrent) AccountStatus.ACTIVE else AccountStatus.PASSIVE).status
        }

        // The second argument becomes the adapter's hideDate, so the current tab hides dates and
        // the past tab shows them.
        vm.filters.setItems(filtered, showingCurrent)

        if (showingCurrent) {
            // The counter changes only on the current tab, so it keeps the active count while the
            // past tab is shown.
            screen.priceText.text = filtered.size.toString()
        }

        // The list can be empty here even when items was not, because no item had the status the
        // tab needs.
        if (filtered.isEmpty()) {
            setEmptyState(true)
        } else {
            screen.emptyState.hide()
            // The adapter rebinds the whole list, so the view scrolls back to the top after a
            // switch.
            screen.recycler.scrollToPosition(0)
        }
    }

    /**
     * The message is chosen from showingCurrent each time. Every call in this class passes true.
     */
    private fun setEmptyState(show: Boolean) {
        screen.recycler.isVisible = !show
        screen.emptyState.isVisible = show
        screen.emptyState.message =
            getString(if (showingCurrent) LayoutIds.noActiveCampaigns else LayoutIds.noPastCampaigns)
    }

    // --- Navigation ---

    private fun openCampaignWebView(slug: String) {
        // Uses showingCurrent to choose the current or past path. WebViewActivity is always told
        // that login is required.
        val bundle = Bundle()
        if (showingCurrent) {
            bundle.putString("url", "https://www.velderio.example/kampaniyalar-webview/$slug")
        } else {
            bundle.putString("url", "https://www.velderio.example/kecmis-kampaniyalar-webview/$slug")
        }
        bundle.putString("title", Utils.getResourceString(LayoutIds.campaignsTitle))
        bundle.putBoolean("isLoginRequire", true)
        Utils.startActivity(WebViewActivity::class.java, bundle)
    }

    /**
     * Builds the same URLs as openCampaignWebView, but takes the tab from the argument, because it
     * runs from the intent extras before the user picks any tab.
     */
    private fun openCampaignUrl(slug: String, isCurrent: Boolean) {
        val bundle = Bundle()
        if (isCurrent) {
            bundle.putString("url", "https://www.velderio.example/kampaniyalar-webview/$slug")
        } else {
            bundle.putString("url", "https://www.velderio.example/kecmis-kampaniyalar-webview/$slug")
        }
        bundle.putString("title", Utils.getResourceString(LayoutIds.campaignsTitle))
        bundle.putBoolean("isLoginRequire", true)
        Utils.startActivityWithFlags(WebViewActivity::class.java, bundle, false)
    }

    /**
     * Opens any URL with a caller-supplied title. The FAQ branch of the history WebView uses it
     * for the help page.
     */
    private fun openWebViewScreen(url: String, title: String, isLoginRequire: Boolean) {
        val bundle = Bundle()
        bundle.putString("url", url)
        bundle.putString("title", title)
        bundle.putBoolean("isLoginRequire", isLoginRequire)
        Utils.startActivityWithFlags(WebViewActivity::class.java, bundle, false)
    }

    // --- Tab Click Handlers ---

    private fun onCurrentTabClicked(v: View) {
        // The flag is set before displayCampaigns so that the filter, the empty message and
        // hideDate all use the active status.
        showingCurrent = true

        // Re-display current campaigns from viewModel state
        val currentCampaigns = vm.campaigns
        // If the view model has no campaigns yet, the list is left as it is and only the tab
        // styling changes.
        currentCampaigns?.let { items ->
            displayCampaigns(items)
        }

        val state = vm.uiState.value
        if (state is UiState.Success) {
            @Suppress("UNCHECKED_CAST")
            val items = state.data as List<CampaignDataUiModel>
        }

        selectTab(1)
    }

    private fun onPastTabClicked(v: View) {
        showingCurrent = false

        // Re-display past campaigns from viewModel state
        val pastCampaigns = vm.campaigns
        pastCampaigns?.let { items ->
            displayCampaigns(items)
        }

        selectTab(2)
    }

    private fun onHistoryTabClicked(v: View) {
        // When logged out, the login screen opens and the tabs stay as they were. Each click while
        // logged in sets up the client again and reloads the history page.
        if (SessionManager.isLoggedIn()) {
            selectTab(3)
            setupWebView()
        } else {
            Utils.startActivity(LoginActivity::class.java, null)
        }
    }

    // --- Tab Helpers ---

    private fun showWebView(show: Boolean) {
        // Swaps which of the WebView and the recycler is shown. The empty view is not changed
        // here.
        if (show) {
            screen.webView.visibility = View.VISIBLE
            screen.recycler.visibility = View.GONE
        } else {
            screen.webView.visibility = View.GONE
            screen.recycler.visibility = View.VISIBLE
        }
    }

    private fun setTabActive(view: AppCompatTextView) {
        view.setBackgroundResource(DrawableResources.tabSelectedBackground)
        view.setTextColor(ContextCompat.getColor(baseContext, StringResources.tabActiveText))
    }

    private fun setTabInactive(view: AppCompatTextView) {
        view.setBackgroundResource(StringResources.tabInactiveBackground)
        view.setTextColor(ContextCompat.getColor(baseContext, StringResources.tabInactiveText))
    }

    /**
     * Colors the footer with the given color and resets the counter badge to its inactive style
     * whichever tab is chosen.
     */
    private fun setTabTextColor(colorRes: Int) {
        screen.footerText.setTextColor(ContextCompat.getColor(baseContext, colorRes))
        screen.priceText.setBackgroundResource(DrawableResources.counterBackground)
        screen.priceText.setTextColor(ContextCompat.getColor(baseContext, StringResources.tabInactiveText))
    }

    /**
     * 1 is the current tab (container), 2 the past tab (subtitleText) and 3 the history tab
     * (titleText). Any other value does nothing.
     */
    private fun selectTab(tabIndex: Int) {
        when (tabIndex) {
            1 -> {
                // Current tab selected
                screen.container.setBackgroundResource(DrawableResources.tabSelectedBackground)
                setTabInactive(screen.subtitleText)
                setTabInactive(screen.titleText)
                setTabTextColor(StringResources.tabActiveText)
                showWebView(false)
                ScreenTracker.sendScreenView(ScreenTracker.ScreenName.CAMPAIGNS.screenName)
            }
            2 -> {
                // Past tab selected
                screen.container.setBackgroundResource(DrawableResources.tabBackground)
                screen.subtitleText.setBackgroundResource(DrawableResources.tabSelectedBackground)
                setTabActive(screen.subtitleText)
                setTabInactive(screen.titleText)
                setTabTextColor(StringResources.tabInactiveText)
                screen.webView.visibility = View.GONE
                showWebView(false)
                ScreenTracker.sendScreenView(ScreenTracker.ScreenName.OLD_CAMPAIGNS.screenName)
            }
            3 -> {
                // History tab selected — webview
                screen.container.setBackgroundResource(DrawableResources.tabBackground)
                screen.titleText.setBackgroundResource(DrawableResources.tabSelectedBackground)
                setTabActive(screen.titleText)
                setTabInactive(screen.subtitleText)
                setTabTextColor(StringResources.tabInactiveText)
                screen.webView.visibility = View.VISIBLE
                showWebView(true)
                // The empty view is hidden so it cannot sit over the history page.
                screen.emptyState.visibility = View.GONE
                ScreenTracker.sendScreenView(ScreenTracker.ScreenName.HISTORY_CAMPAIGNS.screenName)
            }
        }
    }

    // --- WebView ---

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    private fun setupWebView() {
        screen.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // A campaign link is mapped by its number of path segments. For example,
                // "/kampaniyalar/summer" has 2 segments: it clicks the current tab and then opens
                // "summer". With 3 segments the past tab is clicked first. With 4 or more no tab
                // is clicked, but the last segment still opens with the tab already set.
                if (!url.contains("kampaniyalar-webview") && url.contains("kampaniyalar")) {
                    val segments = Uri.parse(url).pathSegments.copyOrEmpty()
                    when (segments.size) {
                        // callOnClick runs the tab handler at once, so showingCurrent has already
                        // changed when openCampaignWebView builds the URL below.
                        1, 2 -> screen.container.callOnClick()
                        3 -> screen.subtitleText.callOnClick()
                    }

                    if (segments.size > 1) {
                        openCampaignWebView(segments.last()!!)
                    }
                } else if (url.contains("FAQ")) {
                    openWebViewScreen(
                        "https://www.velderio.example/komek-webview",
                        getString(LayoutIds.helpTitle),
                        true
                    )
                    // Clicking the history tab again reloads the history page through setupWebView
                    // while the help screen is open, provided the user is still logged in.
                    screen.titleText.callOnClick()
                }

                // Once the history page has navigated away, blank and hide it
                if (screen.webView.canGoBack()) {
                    val handler =
                        Handler(Looper.getMainLooper())
                    // The 10 ms delay on the main looper lets this callback return before the page
                    // is blanked.
                    handler.postDelayed(
                        Runnable { hideWebView(screen.webView) }, 10
                    )
                }

                // Returning false lets the WebView load the URL itself; the steps above only open
                // other screens in addition to that.
                return false
            }

            // The view is hidden at once. The body removal and the load of about:blank finish
            // later, in the JavaScript callback.
            fun hideWebView(view: WebView) {
                screen.webView.evaluateJavascript(
                    "javascript:document.body.remove()"
                ) { s: String? ->
                    clearWebView(
                        s
                    )
                }
                view.visibility = View.GONE
            }

            override fun doUpdateVisitedHistory(webView: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(webView, url, isReload)
            }

            override fun onLoadResource(webView: WebView?, url: String?) {
                super.onLoadResource(webView, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            fun clearWebView(arg: String?) {
                screen.webView.loadUrl("about:blank")
            }
        }
        // The history address gets withAndroidQuery and then appendAccessToken applied to the
        // fixed path before ServerAddress.of resolves it.
        screen.webView.loadUrl(ServerAddress.of("https://www.velderio.example/kampaniyalar-webview/tarixce".withAndroidQuery().appendAccessToken()))
        screen.webView.isVerticalScrollBarEnabled = true
        val webSettings: WebSettings = screen.webView.settings
        // JavaScript is needed because hideWebView removes the page body with evaluateJavascript.
        webSettings.setJavaScriptEnabled(true)
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false)
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setDomStorageEnabled(true)
        // Returning true consumes every long press, so the page offers no selection or context
        // menu on a long press.
        screen.webView.setOnLongClickListener { v: View? -> true }
        screen.webView.setLongClickable(false)
    }
}
