/*
 * Runs a card deposit through an embedded payment page and records its outcome. When the view is
 * first created, it copies the amount, a card label and the card token into the view model and
 * submits the deposit. The depositResult observer then loads the returned iframe URL into the
 * WebView, retries through reCAPTCHA, or records a failure. When a finished page URL contains
 * processGuid=, the stored process id is used to request the final status. The processResult
 * observer writes that status into PaymentState and asks the host activity to open the result
 * screen.
 */
package com.milavo.android.ui.scenes.payment.deposit.webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.coupon.period.ProcessStatus
import app.deposit2.CardDepositViewModel
import com.milavo.android.network.responses.DepositCardResponse
import com.milavo.android.network.responses.DepositUnsavedCardResultResponse
import com.milavo.domain.util.Resource
import app.extensions.handleResultWithProgress
import app.extensions.orDefault
import app.ui.binding.WebViewBinding
import app.util.DateUtils
import com.milavo.android.MyApplication
import com.milavo.android.R
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.helpers.PaymentState
import com.google.android.recaptcha.RecaptchaAction
import content.viewmodel.PaymentDepositHandler
import com.milavo.android.ui.base.BaseBindingFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DepositWebFragment :
    BaseBindingFragment<WebViewBinding, CardDepositViewModel>(CardDepositViewModel::class.java) {
    /**
     * Filled from the deposit response, possibly with null, and passed unchanged to
     * checkProcessStatus. It holds "" until a deposit response arrives.
     */
    private var processGuid: String? = ""

    /**
     * onViewCreated runs again whenever the view is recreated for the same fragment instance. This
     * flag keeps the deposit from being submitted a second time in that case.
     */
    private var depositSubmitted = false

    private fun depositUnSavedCard() {
        viewModel.setAmount(PaymentState.getAmount())
        // The label depends only on isCardFlag; the token is null when PaymentState has no
        // selected card.
        viewModel.setCardNumber(if (PaymentState.isCardFlag()) getString(R.string.saved_card) else getString(R.string.new_card))
        viewModel.setCardToken(PaymentState.getSelectedCard()?.cardUid)
        // The outcome arrives asynchronously through depositResult, which initObservers watches.
        viewModel.submitCardDeposit()
    }

    private fun getResult() {
        viewModel.checkProcessStatus(processGuid)
    }

    private fun initBinding() {
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        binding.textView.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun initObservers() {
        // The success branch needs a non-null iframeUrl; a response without one goes to the error
        // screen with the message Utils.getErrorMessage gives for a null error.
        viewModel.depositResult.observe(viewLifecycleOwner, Observer {
            (it as Resource<DepositCardResponse>).handleResultWithProgress({ response ->
                val iFrameUrl = response?.iframeUrl
                // Stored before the page loads so that onPageFinished can query the status with
                // it.
                processGuid = response?.processGuid
                iFrameUrl?.let { url ->
                    openIframe(url)
                } ?: openErrorScreen(Utils.getErrorMessage(null))
            }, { errorModel ->
                // This error code asks for a reCAPTCHA token before the deposit is retried
                if (errorModel?.code == "misli.22018") {
                    // No error screen is shown here; startReCaptcha resubmits, and the new result
                    // comes back through this same observer.
                    startReCaptcha()
                } else {
                    openErrorScreen(Utils.getErrorMessage(errorModel))
                }
            })
        })

        // Both branches end with openDepositResult. The hosting activity must implement
        // PaymentDepositHandler, or the cast throws ClassCastException.
        viewModel.processResult.observe(viewLifecycleOwner, Observer {
            (it as Resource<DepositUnsavedCardResultResponse>).handleResultWithProgress({ response ->
                PaymentState.apply {
                    // Null response fields are stored as empty strings, and status goes through
                    // orDefault. Unlike the failure branch, no date is generated here; the
                    // response date is used.
                    setLastInput(response?.date.orEmpty())
                    setPendingInput(response?.message.orEmpty())
                    setDraftInput(response?.rrn.orEmpty())
                    setInstallmentCount(response?.status.orDefault())
                    AnalyticsTracker.trackEvent(
                        "Payment",
                        "Pul_Köçür/Success_Page",
                        "Pul_Köçür/Success"
                    )
                }
            }, { errorModel ->
                PaymentState.apply {
                    // The failure branch marks the status FAILED, keeps the error message and
                    // clears the draft input. It leaves the last input as it was.
                    setInstallmentCount(ProcessStatus.FAILED.code)
                    setPendingInput(errorModel?.message.orEmpty())
                    setDraftInput("")
                    AnalyticsTracker.trackEvent(
                        "Payment",
                        "Pul_Köçür/Fail_with_Reason_Code",
                        "Pul_Köçür/Fail"
                    )
                }
            })
            (activity as PaymentDepositHandler).openDepositResult()
        })
    }

    /**
     * Records a local failure, stamping the current time as day.month.year hour:minute, then hands
     * over to the same result screen as processResult.
     */
    private fun openErrorScreen(message: String) {
        PaymentState.apply {
            setPendingInput(message)
            setInstallmentCount(ProcessStatus.FAILED.code)
            setLastInput(DateUtils.formatDate(
                MyApplication.getCurrentDate(), "dd.MM.yyyy HH:mm"
            ))
        }
        (activity as PaymentDepositHandler).openDepositResult()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun openIframe(url: String?) {
        with(binding) {
            val webSettings: WebSettings = webView.settings
            // The payment page needs JavaScript and DOM storage to run inside the WebView.
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
            url?.let {
                webView.loadUrl(it)
            }

            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Every finished page, including redirects, closes the progress dialog that
                    // onPageStarted opened.
                    hideProgressDialog()
                    // Fetch the result once the page URL carries the process id
                    if (url.orEmpty().contains("processGuid=")) {
                        // Each finished page whose URL contains the marker sends another status
                        // request.
                        getResult()
                    }
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    showProgressDialog()
                }

                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    super.onReceivedError(view, request, error)
                    hideProgressDialog()
                    // Only main-frame failures replace the page with the empty state; failed
                    // sub-resources just close the progress dialog.
                    if (request.isForMainFrame) {
                        Utils.showEmptyState("Naməlum xəta baş verib.", binding.emptyState)
                    }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    val strURL = request?.url.toString()
                    // Every navigation is kept in this WebView, and returning true marks it as
                    // handled here.
                    view?.loadUrl(strURL)
                    return true
                }
            }
        }
    }

    private fun removeObservers() {
        viewModel.depositResult.removeObservers(viewLifecycleOwner)
        viewModel.processResult.removeObservers(viewLifecycleOwner)
    }

    private fun startReCaptcha() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Without a client, the coroutine ends silently: no retry and no error screen.
            val client = MyApplication.getRecaptchaClient() ?: return@launch
            val result = client.execute(RecaptchaAction.custom("CAPTCHA"))
            if (result.isSuccess) {
                val token = result.getOrNull()
                // The reCAPTCHA token is passed through setCvv before the deposit is submitted
                // again.
                viewModel.setCvv(token.orEmpty())
                viewModel.submitCardDeposit()
            }

            // When execute fails, the value is cleared and the deposit is not resubmitted.
            result.exceptionOrNull()?.let {
                viewModel.setCvv("")
            }
        }
    }

    companion object {
        /**
         * Takes no arguments; all deposit input is read from PaymentState.
         */
        fun newInstance() = DepositWebFragment()
    }

    /**
     * Observers are released when the view is destroyed. Observers are added again only in
     * onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        removeObservers()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initBinding()
        initObservers()
        // A restored state or an earlier submission skips this, so the deposit is sent only once
        // per fragment instance.
        if (savedInstanceState == null && !depositSubmitted) {
            depositSubmitted = true
            depositUnSavedCard()
        }
    }

    /**
     * Inflated without attaching to the container, which only supplies layout parameters.
     */
    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup?) =
        WebViewBinding.inflate(inflater, container, false)
}
