/*
 * Supplies the pages of a ViewPager: each page is inflated from one layout, filled with the text
 * and icon chosen by its position, and attached to the container, and the inflated root itself
 * serves as the page's key object. Positions 0 to 2 map to their own text and icon resources, and
 * any other position falls back to the first page's. Only position 2 gets a tappable span, which
 * opens a web view screen through openJalsaNo. The close button stops the stored video id on the
 * player when one is set, then hides itself.
 */
package app.jalsano.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.milavo.android.ui.scenes.webview.WebViewActivity
import com.milavo.android.utils.Utils
import androidx.viewpager.widget.PagerAdapter
import app.extensions.setLinks
import player.VideoPlayer
import app.resources3.DrawableResources
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.resources3.StringIds

class JalsaNoPagerAdapter(
    private val context: Context?,
    private val pageCount: Int
) : PagerAdapter() {

    companion object

    private var videoPlayer: VideoPlayer? = null
    private var videoId: String = "tlqV5IiWJHQ"

    override fun getCount(): Int = pageCount

    /**
     * This works because instantiateItem returns the inflated page view itself as the key object.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(LayoutIds.virtual_games_page, container, false)
        val pageView = view as ViewGroup

        val title: TextView = pageView.findViewById(ResourceIds.page_title)
        val icon: ImageView = pageView.findViewById(ResourceIds.page_icon)
        val scrollView: NestedScrollView = pageView.findViewById(ResourceIds.page_scroll)
        val closeButton: ImageView = pageView.findViewById(ResourceIds.page_close)

        val text: TextView = pageView.findViewById(ResourceIds.page_text)

        // Turns off nested scrolling, so the page's scroll view does not pass its scroll events up
        // to its parent.
        scrollView.isNestedScrollingEnabled = false


        text.text = getPageText(position)
        // The icon is set only when the layout leaves it visible; a hidden icon keeps whatever the
        // layout gives it.
        if (icon.visibility == View.VISIBLE) {
            icon.setImageResource(getPageIconRes(position))
        }

        // Only the third page links a word in its text to openJalsaNo.
        if (position == 2) text.setLinks(Pair("Yard\u0131m", View.OnClickListener { openJalsaNo() }))

        closeButton.setOnClickListener {
            // When no player is set, the tap only hides the button.
            videoPlayer?.stop(videoId, 0f)
            closeButton.visibility = View.GONE
        }

        // The pager needs instantiateItem to add the page to the container; destroyItem later
        // removes that same view.
        container.addView(pageView)
        return pageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    /**
     * Any position above 2, or a negative one, shows the first page's text, so a pageCount above 3
     * repeats page one.
     */
    fun getPageText(i: Int): CharSequence {
        return when (i) {
            0 -> Utils.getResourceText(StringIds.virtual_games_page_1_text)
            1 -> Utils.getResourceText(StringIds.virtual_games_page_2_text)
            2 -> Utils.getResourceText(StringIds.virtual_games_page_3_text)
            else -> Utils.getResourceText(StringIds.virtual_games_page_1_text)
        }
    }

    fun getPageIconRes(i: Int): Int {
        return when (i) {
            0 -> DrawableResources.virtual_games_page_1
            1 -> DrawableResources.virtual_games_page_2
            2 -> DrawableResources.virtual_games_page_3
            else -> DrawableResources.virtual_games_page_1
        }
    }

    fun openJalsaNo() {
        // Passes a url, a title and a login-required flag to the web view screen.
        val bundle = Bundle().apply {
            putString("url", "https://www.lottery.example/sanal-oyunlar")
            putString("title", Utils.getResourceString(StringIds.virtual_games_title))
            putBoolean("isLoginRequire", true)
        }

        Utils.startActivityWithFlags(WebViewActivity::class.java, bundle, false)
    }
}
