/*
 * Shows a game's how-to-play page in a WebView inside a bottom sheet. show(url) stores the address
 * and opens the sheet. onViewCreated loads the page through ServerAddress.of and watches
 * navigation, so reaching one help address closes the sheet and opens WebViewActivity on that page
 * instead. Dismissing reloads the first page and removes the fragment.
 */
package com.milavo.android.ui.views.bottomsheets.zenmerex

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import app.network.ServerAddress
import app.resources3.LayoutIds
import app.ui.binding.WebPageBinding
import com.milavo.android.MyApplication
import com.milavo.android.ui.scenes.webview.WebViewActivity
import com.milavo.android.ui.views.bottomsheets.base.BaseBehavioralBottomSheet
import com.milavo.android.utils.Utils

class HowToPlayZenmeRexBottomSheet: BaseBehavioralBottomSheet<WebPageBinding>() {

    override fun getViewDataBinding(inflater: LayoutInflater, parent: ViewGroup?): WebPageBinding = WebPageBinding.inflate(inflater, parent, false) as WebPageBinding

    private val fragmentTag = HowToPlayZenmeRexBottomSheet::class.java.simpleName
    /**
     * Empty until show(url) sets it; onViewCreated reads it, so show() must run before the view is
     * created.
     */
    private var howToPlayUrl = ""
    override fun getHolder(): FrameLayout = binding.container

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isCancelable = true
        binding.titleText.setOnClickListener {
            dismiss()
        }

        binding.webView.run {
            loadUrl(ServerAddress.of(howToPlayUrl))
            isVerticalScrollBarEnabled = false
            // JavaScript and DOM storage are enabled for the page, while scripts may not open new
            // windows on their own.
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = false
            settings.loadWithOverviewMode = true
            settings.domStorageEnabled = true

            webViewClient = object : WebViewClient() {
                // Called when the WebView records a navigation; the URL is compared against the
                // same ServerAddress.of mapping that the initial load uses.
                override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                    // The help page is opened in a full web activity instead of inside the sheet
                    if (url == ServerAddress.of("https://www.games.example/help/draw-games")){
                        dialog?.dismiss()
                        launchWebActivity()
                    }
                    super.doUpdateVisitedHistory(view, url, isReload)
                }
            }
        }

        // Resets the web view to the initial page when the sheet goes away
        dialog?.setOnDismissListener {
            binding.webView.loadUrl(ServerAddress.of(howToPlayUrl))
            // Calls the fragment's dismiss, so the fragment is removed as well as the dialog.
            this.dismiss()
        }
    }

    fun show(url: String) {
        // The url is stored even when the sheet is already added, but it is only loaded the next
        // time onViewCreated or the dismiss listener runs.
        this.howToPlayUrl = url
        if (!isAdded) {
            show(MyApplication.currentActivity.supportFragmentManager, fragmentTag)
        }
    }

    private fun launchWebActivity() {
        val bundle =Bundle()
        bundle.putString("url","https://www.games.example/help/draw-games")
        bundle.putString("title",getString( LayoutIds.howToPlayTitle))
        // The bundle carries the raw help address, not mapped through ServerAddress.of, plus a
        // title from resources and a login flag set to true.
        bundle.putBoolean("isLoginRequire", true)

        Utils.startActivityWithFlags(WebViewActivity::class.java,bundle,false)
    }

}
