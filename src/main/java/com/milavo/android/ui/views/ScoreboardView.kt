/*
 * Scoreboard panel for an event: setScoreboardViewItem takes an item, its event and its widget
 * loader, binds the item to the layout and then calls updateScoreboard. updateScoreboard acts only
 * when the event id differs from the last one it handled. It uses the sport type, the bet radar id
 * and the match-stats exclusion flag to decide whether the scoreboard, the background extension
 * and the custom scoreboard are visible. When a scoreboard is needed, it loads the widget HTML
 * into one of two web views. The item's visibility fields are the state shared with the layout
 * binding, and the placeholder is hidden one second after the page finishes.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import app.resources3.ResourceIdsPrimary
import app.ui.binding.ScoreboardItemBinding
import com.milavo.android.models.Event
import com.milavo.android.models.ScoreboardViewItem
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.WidgetPageLoader

/**
 * Shows an event's scoreboard widget in a web view.
 */

class ScoreboardView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {

    private lateinit var binding: ScoreboardItemBinding

    var event: Event? = null

    private var widgetHelper: WidgetPageLoader? = null

    private var item: ScoreboardViewItem? = null

    private val url: String = "file:///android_asset/widgets/scoreboard/widget.html"

    /**
     * Both start at -1, so the first event with any other id always passes the change check in
     * updateScoreboard.
     */
    var betRadarId: Long = -1
    var lastEventId: Long = -1


    init {
        initBinding(context)
    }

    private fun updateScoreboard() {

        val event = this.event
        if (event != null) {
            // For the same event as last time, nothing is recomputed or reloaded.
            if (event.id.toLong() != lastEventId) {

                lastEventId = event.id.toLong()
                betRadarId = event.betRadarId.toLong()

                val isScoreboardNeeded = Utils.isSupportedSport(event.sportType)
                        && betRadarId > 0 && !event.isExcludedMatchStats

                val isBackgroundExtensionNeeded = isScoreboardNeeded
                        && Utils.isIndoorSport(event.sportType)
                        && !event.isExcludedMatchStats


                item?.isExtensionVisible = isBackgroundExtensionNeeded

                item?.contentVisibility = if (isScoreboardNeeded) View.VISIBLE else View.GONE
                // Example: a supported sport with betRadarId 0 and no exclusion gives content GONE
                // and custom VISIBLE; excluded match stats give both GONE.
                item?.customScoreBoardVisibility =
                    if (isScoreboardNeeded || event.isExcludedMatchStats) View.GONE else View.VISIBLE

                if (isScoreboardNeeded) {
                    // Indoor sports, which also get the background extension, use the detail web
                    // view.
                    val webView = if (isBackgroundExtensionNeeded)
                        binding.scoreboardDetailWebView
                    else
                        binding.scoreboardWebView

                    loadWidget(webView)
                }
            }
        }

    }

    private fun initBinding(context: Context) {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, ResourceIdsPrimary.scoreboard_item, this, true)
    }


    private fun loadWidget(webView: UnScrollableWebView?) {

        webView?.apply {


            // Without a widget loader, the page is loaded with an empty body.
            val loadedUrl: String =
                widgetHelper?.loadWidget(betRadarId.toInt(), 2) ?: ""

            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    // Hide the placeholder a second after the widget has loaded
                    Handler(Looper.getMainLooper()).postDelayed({

                        item?.placeholderVisibility = View.GONE

                    }, 1000)
                }
            }


            // The asset URL serves as the base, so relative paths in the generated HTML resolve
            // against the scoreboard widget folder.
            loadDataWithBaseURL(this@ScoreboardView.url, loadedUrl, "text/html", "UTF-8", null)

            with(settings) {
                javaScriptEnabled = true
                displayZoomControls = false
                setRenderPriority(WebSettings.RenderPriority.HIGH)
            }

            overScrollMode = WebView.OVER_SCROLL_NEVER

            setLayerType(LAYER_TYPE_HARDWARE, null)
        }

    }

    fun setScoreboardViewItem(scoreboardItem: ScoreboardViewItem?) {
        // A null item leaves the view unchanged.
        if (scoreboardItem != null) {
            item = scoreboardItem
            event = scoreboardItem.event

            widgetHelper = scoreboardItem.widgetHelper
            binding.setItem(item)
            updateScoreboard()
        }
    }


}
