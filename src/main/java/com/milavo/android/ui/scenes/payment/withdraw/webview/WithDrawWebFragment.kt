/*
 * Shows a withdrawal page in a WebView. When the view is created it shows a progress dialog, asks
 * the view model to load, and then observes the result. On success it records processGuid and
 * opens the returned iframe URL; if there is no URL or the result is an error, it shows an empty
 * state. The WebView client ties the progress dialog to page loads and calls the host's onRetry
 * when a finished page URL contains "processGuid=". Observers are removed in onStop.
 */
package com.milavo.android.ui.scenes.payment.withdraw.webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.milavo.domain.util.Resource
import com.milavo.android.network.responses.DepositCardResponse
import app.announcement.WithdrawCallbacks
import com.milavo.android.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.WebViewEmptyStateBinding
import app.viewmodel.ResultViewModel

@AndroidEntryPoint
class WithDrawWebFragment :
    Hilt_WithDrawWebFragment<WebViewEmptyStateBinding, ResultViewModel>(ResultViewModel::class.java) {

    /**
     * Starts empty and is replaced only by a non-null guid from a successful response.
     */
    private var processGuid: String = ""

    override fun getViewDataBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): WebViewEmptyStateBinding {
        return WebViewEmptyStateBinding.inflate(layoutInflater, container, false)
    }

    private fun initBinding() {
        binding.setState(viewModel)
        binding.lifecycleOwner = this
        // The hosting activity must implement WithdrawCallbacks, or this cast throws
        // ClassCastException.
        binding.titleText.setOnClickListener {
            (activity as WithdrawCallbacks).onRetry()
        }
    }

    private fun initObservers() {
        // Tied to viewLifecycleOwner, so delivery stops once the fragment's view is destroyed.
        viewModel.result.observe(viewLifecycleOwner) {
            // Runs before the status check, so any emission hides the progress dialog, including
            // statuses handled by the empty else branch.
            hideProgressDialog()
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // Keep the previous guid when the response carries none
                    (it.data as DepositCardResponse?)?.processGuid?.let { guid ->
                        processGuid = guid
                    }
                    // The data must be a DepositCardResponse or null, because the cast is
                    // unchecked against other types.
                    val iframeUrl = (it.data as DepositCardResponse?)?.iframeUrl
                    iframeUrl?.let { url ->
                        openIframe(url)
                    } ?: run {
                        // A success that has no iframe URL is treated like an unknown error and
                        // shows the fixed fallback message.
                        Utils.showEmptyState(
                            "Naməlum xəta baş verib.",
                            binding.emptyState
                        )
                    }
                }
                Resource.Status.ERROR -> {
                    hideProgressDialog()
                    Utils.showEmptyState(
                        it.errorModel?.message ?: "Naməlum xəta baş verib.",
                        binding.emptyState
                    )
                }
                else -> {
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun openIframe(iframeUrl: String?) {
        // JavaScript and DOM storage are switched on before the load so the embedded page can run
        // scripts and use web storage.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        iframeUrl?.let {
            binding.webView.loadUrl(iframeUrl)
        }

        binding.webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                try {
                    hideProgressDialog()
                    super.onPageFinished(view, url)
                    // For example, a finished URL ending in "?processGuid=abc" makes the host
                    // activity run onRetry.
                    if (url!!.contains("processGuid=")) {
                        (activity as WithdrawCallbacks).onRetry()
                    }
                } catch (e: Exception) {
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                try {
                    showProgressDialog()
                    super.onPageStarted(view, url, favicon)
                } catch (e: Exception) {
                }
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                try {
                    hideProgressDialog()
                    // Failed subresources such as images or scripts only hide the dialog; only a
                    // main-frame failure replaces the page with the empty state.
                    if (request.isForMainFrame) {
                        Utils.showEmptyState(
                            "Naməlum xəta baş verib.",
                            binding.emptyState
                        )
                    }
                    super.onReceivedError(view, request, error)
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun registerCard() {
        showProgressDialog()
        viewModel.loadData()
    }

    private fun removeObservers() = with(viewModel) {
        result.removeObservers(viewLifecycleOwner)
    }

    /**
     * After this, results are not observed again until onViewCreated runs once more.
     */
    override fun onStop() {
        super.onStop()
        removeObservers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding is set up first, then the load is started, then observing begins; LiveData still
        // delivers the latest value to an observer added after the load starts.
        initBinding()
        registerCard()
        initObservers()
    }


    companion object {
        /**
         * Takes no arguments, so the page to show comes entirely from the view model's load.
         */
        fun newInstance() = WithDrawWebFragment()
    }
}
