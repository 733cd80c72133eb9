package com.milavo.android.ui.scenes.resultsandrules.rules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.network.ServerAddress

/**
 * The "Oyun Qaydaları" tab of the results-and-rules screen: the rules page of one draw game
 * (its [app.coupon.period.KenoGameType] number), shown in a web view.
 */
class RulesFragment : Fragment() {

    companion object {
        /** Rules pages by game number, in KenoGameType order. */
        private val PAGES = listOf("keno/ekspres-keno", "ixnozo/super-keno", "ixnozo/4-4", "ixnozo/meqa5-36", "ixnozo/besde-bes")

        fun newInstance(gameId: Int): RulesFragment = RulesFragment().apply {
            arguments = Bundle().apply { putInt("gameId", gameId) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply {
            webViewClient = WebViewClient()
            val page = PAGES.getOrElse(arguments?.getInt("gameId") ?: 0) { PAGES[0] }
            loadUrl(ServerAddress.of("https://www.lottery.example/$page/how-to-play-webview"))
        }
}
