/*
 * Hosts a keno live stream in a WebView, with buttons for a help dialog, for going back and for
 * opening the ticket screen. onCreate builds the help dialog once, with its own WebView showing
 * the how-to-play page, and wires up the buttons. onResume then loads the live stream and its
 * settings again each time the screen returns. The stream WebView uses ViewportWebViewClient,
 * which keeps every link inside the view and, after each page finishes, rewrites the viewport meta
 * tag to an initial scale of 0.5. The help WebView watches its history and, when it reaches one
 * fixed address, closes the dialog and opens that page in a separate WebViewActivity.
 */
package com.milavo.android.ui.scenes.zenmerex.expresskeno

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.keno2.KenoViewModel
import app.network.ServerAddress
import app.network.urls.GameWebUrls
import app.resources3.ResourceIdsPrimary
import app.resources3.StringIds
import app.ui.binding.WebViewBinding3
import app.ui.binding.WebViewBinding6
import app.util.FullscreenChromeClient
import com.milavo.android.ui.scenes.webview.WebViewActivity
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.ExpressKenoState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class KenoLiveStreamWebViewActivity : KenoLiveStreamWebViewBaseActivity() {
    /**
     * Assigned by setupDialog in onCreate; showHelpDialog checks isInitialized before showing it.
     */
    lateinit var dialog: Dialog
    override val layoutId: Int
        get() = ResourceIdsPrimary.activityKenoLiveStream
    override val viewModelClass: Class<*>
        get() = KenoViewModel::class.java


    /**
     * Loads every link in the same WebView and returns true, so the navigation is never handed to
     * another app.
     */
    class ViewportWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url.toString()
            view?.loadUrl(url)
            return true
        }
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

        }

        /**
         * Exceptions from the default error handling are logged under the activity class name and
         * swallowed, so a failed resource does not end the activity.
         */
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            try {
                super.onReceivedError(view, request, error)
            } catch (e: Exception) {
                Log.d(KenoLiveStreamWebViewActivity::class.java.name, e.message.toString())
            }
        }

        /**
         * This runs after every page load, so each page reached in this view gets the same scale;
         * exceptions are logged and dropped as in onReceivedError.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            try {
                super.onPageFinished(view, url)
                // Scales the page down by rewriting its viewport meta tag
                view?.evaluateJavascript("document.querySelector('meta[name=\"viewport\"]').setAttribute('content', 'width=device-width, initial-scale=0.5');") {
                    onScriptResult(it)
                }

            } catch (e: Exception) {
                Log.d(KenoLiveStreamWebViewActivity::class.java.name, e.message.toString())
            }
        }

        private fun onScriptResult(result: String?) {}
    }

    /**
     * setupDialog runs before the buttons are wired, so the help button always finds an
     * initialized dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupDialog()
        with(binding as WebViewBinding3) {
            contentBinding.firstIconButton.setOnClickListener(){
                showHelpDialog()
            }
            contentBinding.secondIconButton.setOnClickListener(){

                onBackPressed()
            }

            contentBinding.primaryButton.setOnClickListener(){
                openTicketScreen()
            }
        }
    }

    /**
     * The stream is set up here instead of in onCreate, so the stream page is loaded again each
     * time the activity comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        setupLiveStreamWebView();
    }

    override fun onDestroy() {
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed before super.onDestroy.
        if (::dialog.isInitialized && dialog.isShowing) {
            dialog.dismiss()
        }
        super.onDestroy()
    }

    private fun showHelpDialog() {
        if (::dialog.isInitialized) {
            dialog.show()
        }
    }

    private fun openTicketScreen() {
        ExpressKenoState.reset()
        Utils.startActivity(ExpressKenoTicketActivity::class.java,null)
    }

    /**
     * The close icon and the action button both only dismiss the dialog. Dismissing reloads the
     * how-to-play page, so the next show starts there even after the user has navigated away
     * inside it.
     */
    private fun setupDialog() {
        dialog = Dialog(this, StringIds.stringThirteenth)
        val dialogBinding = WebViewBinding6.inflate(LayoutInflater.from(this));
        dialog.setContentView(dialogBinding.root)

        dialogBinding.iconImage.setOnClickListener(){
            dialog.dismiss()
        }

        dialogBinding.actionButton.setOnClickListener(){
            dialog.dismiss()
        }

        dialogBinding.webView.apply {
            loadUrl(ServerAddress.of("https://www.lottery.example/keno/ekspres-keno/how-to-play-webview"));
            isVerticalScrollBarEnabled = false
            with(settings) {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = false
                loadWithOverviewMode = true
                domStorageEnabled = true
            }
            this.webViewClient = object : WebViewClient(){

                // This is called for each navigation in the help view. The address is compared
                // after the same ServerAddress.of mapping used for loading, so only an exact match
                // closes the dialog and opens the separate screen.
                override  fun doUpdateVisitedHistory(
                    view: WebView?, url: String?,
                    isReload: Boolean
                ) {
                    if(url==ServerAddress.of("https://www.lottery.example/komek-webview")){
                        dialog.dismiss()
                        openKomekWebView()
                    }
                    super.doUpdateVisitedHistory(view, url, isReload)
                }
            }
        }

        dialog.setOnDismissListener(){
            dialogBinding.webView.loadUrl(ServerAddress.of("https://www.lottery.example/keno/ekspres-keno/how-to-play-webview"));
        }
    }


    /**
     * useWideViewPort makes the WebView honor the page's viewport meta tag, which is the tag
     * ViewportWebViewClient rewrites after each load.
     */
    private fun setupLiveStreamWebView() {
        val binding1 = binding as WebViewBinding3
        binding1.webView.apply {
            webChromeClient = FullscreenChromeClient(this@KenoLiveStreamWebViewActivity)
            loadUrl(ServerAddress.of(GameWebUrls.liveStreamUrl()))
            webViewClient = ViewportWebViewClient()
            with(this.settings) {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = false
                loadWithOverviewMode = true
                domStorageEnabled = true
                useWideViewPort = true
            }
        }
    }

    /**
     * Passes url, title and isLoginRequire set to true as extras to WebViewActivity, through
     * Utils.startActivityWithFlags with false as its last argument.
     */
    private fun openKomekWebView() {
        val bundle = Bundle().apply {
            putString("url", "https://www.lottery.example/komek-webview/ekspres_keno")
            putString("title", "Kömək edin")
            putBoolean("isLoginRequire", true)
        }

        Utils.startActivityWithFlags(WebViewActivity::class.java, bundle, false);
    }
}
