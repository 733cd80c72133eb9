/*
 * Shows a web page inside a WebView and, while the screen is visible, keeps the session header and
 * balance in step with the profile data of ProfileViewModel. onCreate sets up the WebView first
 * and then subscribes to two LiveData results. Every onResume calls refresh, and the results of
 * that refresh reach the screen through those observers. A profile error with one particular code
 * clears the session and restarts this activity with its own intent; any other error only rebuilds
 * the header.
 */
package com.milavo.android.ui.scenes.profile.settings.responsibility

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import app.extensions.handleResultWithProgress
import app.extensions.onSuccess
import app.injection.settings.ProfileViewModel
import app.network.ServerAddress
import app.resources3.ResourceIdsPrimary
import app.ui.binding.MainActivityBinding
import com.milavo.android.MyApplication
import com.milavo.android.utils.Utils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResponsibilityActivity : Hilt_ResponsibilityActivity() {
    override val layoutId = ResourceIdsPrimary.activity_responsibility

    override fun getViewModelClass(): Class<ProfileViewModel> = ProfileViewModel::class.java

    private val screenBinding get() = binding as MainActivityBinding

    private val profileViewModel get() = viewModel as ProfileViewModel

    /**
     * Every link the page opens is also passed to Utils.openPdf when its URL contains ".pdf"
     * anywhere, query string included. Such links are not loaded in the WebView; others load normally.
     */
    private fun setupWebView() {
        // The lifecycle owner is set before the view model is bound, so LiveData used in the
        // layout's binding expressions updates while this activity is alive.
        binding.lifecycleOwner = this
        screenBinding.setViewModel(profileViewModel)

        val webView = screenBinding.webView
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.contains(".pdf")) {
                    Utils.openPdf(url)
                    return true
                }
                return false
            }
        }

        // The address goes through ServerAddress.of before loading, and the page is loaded once
        // for each onCreate.
        webView.loadUrl(ServerAddress.of("https://www.lottery-app.example/mesuliyyetli-oyna/mesuliyyetli-oyna-webview"))
        webView.isVerticalScrollBarEnabled = false

        with(webView.settings) {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = false
            loadWithOverviewMode = true
            domStorageEnabled = true
        }
    }

    private fun observeViewModel() {
        profileViewModel.profileResult.observe(this) { resource ->
            resource.handleResultWithProgress(
                callBackSuccess = { profileResponse ->
                    profileViewModel.sessionHelper.initHeader()
                    profileViewModel.sessionHelper.updateBalance(profileResponse)
                },
                callBackError = { errorModel ->
                    if (errorModel?.code == "misli.900001") {
                        // Only that exact code leads here; a null errorModel gives a null code and
                        // falls to the else branch.
                        relaunch()
                    } else {
                        profileViewModel.sessionHelper.initHeader()
                    }
                }
            )
        }

        profileViewModel.updateResult.observe(this) { resource ->
            resource.onSuccess { response ->
                response?.let {
                    // A null response is skipped, so the announcement count keeps its last value.
                    profileViewModel.sessionHelper.setAnnouncementCount(it.count)
                }
            }
        }
    }

    private fun relaunch() {
        // The session is cleared before the restart so the new instance begins without it, and the
        // same intent launches a fresh copy that replaces this finished screen.
        MyApplication.clearSession()
        finish()
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWebView()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen comes to the foreground, including right after onCreate, so
        // profile data is reloaded on every return.
        profileViewModel.refresh()
    }
}
