/*
 * Inflates the third how-to-play page and makes one text view open an in-app web page through
 * WebViewActivity.
 */
package com.milavo.android.ui.scenes.jalsano

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.milavo.android.ui.scenes.webview.WebViewActivity
import com.milavo.android.utils.Utils
import app.resources3.ResourceIds
import app.resources3.ResourceIdsPrimary

class HowToPlayThreeFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(ResourceIdsPrimary.fragment_how_to_play_three, container, false)

        val virtualMarkets = view.findViewById<TextView>(ResourceIds.virtual_markets)

        virtualMarkets.setOnClickListener {
            // Sends a fixed URL, a title and a login-required flag to WebViewActivity in a Bundle,
            // using Utils.startActivityWithFlags with false as its last argument.
            val bundle = Bundle()
            bundle.putString("url", "https://www.lotto.example/komek-webview/virtual-idman-mercleri")
            bundle.putString("title", "Kömək edin")
            bundle.putBoolean("isLoginRequire", true)

            Utils.startActivityWithFlags(WebViewActivity::class.java, bundle, false)
        }

        return view
    }
}
