/*
 * Starts a deposit request as soon as the view exists, using the amount stored in PaymentState,
 * and shows the returned iframe URL in a WebView with JavaScript and DOM storage on. A successful
 * result with a URL goes to openIframe, while a missing URL or an error writes a failure message,
 * status code and timestamp into PaymentState and asks the activity to open the deposit result
 * screen. A URL containing any of the listed substrings, whether it is the first URL or a later
 * navigation, is handed to an external app through ACTION_VIEW, and the screen is then closed.
 */
package com.milavo.android.ui.scenes.payment.deposit.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.binding.WebViewBinding
import com.milavo.android.network.responses.DepositBirBankResponse
import com.milavo.domain.util.Resource
import app.deposit2.BirBankDepositViewModel
import com.milavo.android.MyApplication
import com.milavo.android.ui.base.BaseBindingFragment
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.PaymentState
import dagger.hilt.android.AndroidEntryPoint
import app.coupon.period.ProcessStatus
import app.extensions.handleResultWithProgress
import content.viewmodel.PaymentDepositHandler
import app.util.DateUtils

@AndroidEntryPoint
class DepositBirBankWebFragment :
    BaseBindingFragment<WebViewBinding, BirBankDepositViewModel>(BirBankDepositViewModel::class.java) {
    private fun initBinding() {
        // Lets data-binding expressions in the layout observe LiveData, with this fragment as
        // owner.
        binding.lifecycleOwner = this
        binding.textView.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun initObservers() {
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // even if the fragment stays.
        viewModel.depositResult.observe(viewLifecycleOwner) { resource ->
            (resource as Resource<DepositBirBankResponse>).handleResultWithProgress({ response ->
                response?.iframeUrl?.let {
                    openIframe(it)
                } ?: kotlin.run {
                    openErrorScreen(Utils.getErrorMessage(null))
                }
            }, { error ->
                error?.code
                // The error path builds its message from the error and goes to the same result
                // screen as a missing URL.
                openErrorScreen(Utils.getErrorMessage(error))
            })
        }
    }

    private fun openErrorScreen(msg: String) {
        // The result screen gets this data only through PaymentState: the message goes into the
        // pending-input slot, FAILED's code into the installment-count slot and the current time
        // into the last-input slot.
        PaymentState.setPendingInput(msg)
        PaymentState.setInstallmentCount(ProcessStatus.FAILED.code)
        // The time is formatted as day.month.year followed by 24-hour hours:minutes.
        PaymentState.setLastInput(DateUtils.formatDate(MyApplication.getCurrentDate(), "dd.MM.yyyy HH:mm"))
        (activity as PaymentDepositHandler).openDepositResult()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun openIframe(url: String?) {
        binding.webView.run {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // An external URL is never loaded here; openUrlAsExternal launches it and closes the
            // screen, so for example a URL containing "birbank.az" returns true and skips loadUrl.
            if (url != null && !openUrlAsExternal(url)) {
                binding.webView.loadUrl(url)
            }
            // Later navigations inside the page go through shouldOverrideUrlLoading below.
            webViewClient =
                object : WebViewClient() {
                    override fun onPageFinished(
                        view: WebView?,
                        url: String?,
                    ) {
                        super.onPageFinished(view, url)
                        // Each page start shows the progress dialog and each finish hides it, so a
                        // chain of redirects toggles it several times.
                        hideProgressDialog()
                    }

                    override fun onPageStarted(
                        view: WebView?,
                        url: String?,
                        favicon: Bitmap?,
                    ) {
                        showProgressDialog()
                    }

                    override fun onReceivedError(
                        view: WebView,
                        request: WebResourceRequest,
                        error: WebResourceError,
                    ) {
                        // On newer Android versions this callback fires for sub-resource failures
                        // too. Only a main-frame failure replaces the page with the empty state.
                        super.onReceivedError(view, request, error)
                        if (request.isForMainFrame) {
                            hideProgressDialog()
                            Utils.showEmptyState("Naməlum xəta baş verib.", binding.emptyState)
                        }
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?,
                    ): Boolean {
                        val url = request?.url.toString()
                        // This uses the same substring test as openUrlAsExternal, so a URL with an
                        // intent: scheme matches "intent" and leaves the WebView.
                        return if (url.contains("birbank.az") ||
                            url.contains("app.birbank.az") ||
                            url.contains("play.google") ||
                            url.contains("intent")
                        ) {
                            try {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            activity?.onBackPressed()
                            true
                        } else {
                            // Other URLs are loaded explicitly, and true is returned so the
                            // WebView does not also perform its default navigation.
                            view?.loadUrl(url)
                            true
                        }
                    }
                }
        }
    }

    // Birbank and store links are opened outside the WebView and the screen is closed.
    private fun openUrlAsExternal(url: String): Boolean =
        if (url.contains("birbank.az") ||
            url.contains("app.birbank.az") ||
            url.contains("play.google") ||
            url.contains("intent")
        ) {
            {
                // This block is a lambda that is called right away, so the external branch
                // launches the URL, closes the screen and then yields true.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                activity?.onBackPressed()
                true
            }()
        } else {
            false
        }

    private fun postDepositBirBank() {
        // The amount is read from PaymentState when the view is created and given to the view
        // model before deposit() is called.
        viewModel.setAmount(PaymentState.getAmount())
        viewModel.deposit()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initBinding()
        initObservers()
        // A new deposit request is sent every time the view is created, including when the user
        // comes back to this fragment.
        postDepositBirBank()
    }

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): WebViewBinding = WebViewBinding.inflate(inflater, container, false)

    companion object {
        fun newInstance(): DepositBirBankWebFragment = DepositBirBankWebFragment()
    }
}
