/*
 * Feeds a RecyclerView with banner pages. Each page shows the banner image and a page counter.
 * When an event and a market key exist at the same index, it also shows the team names, a date and
 * time or a live score, and up to three outcome buttons. The events, markets and banners lists are
 * read in parallel by adapter position. setBanners replaces the page list and redraws everything.
 * A page click goes to the installed listener, and handleBannerClick forwards the banner link and
 * logs analytics with the device country.
 */
package ui.homeslider

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.events.credentials.AvatarPickerView
import app.extensions.loadBitmapInto
import app.extensions.orDefault
import app.push.SessionManager
import app.resources3.DimenResources
import app.ui.binding.MainBannerBinding
import app.util.DateUtils
import app.util.ScoreFormatter
import com.milavo.android.MyApplication
import com.milavo.android.models.Banner
import com.milavo.android.models.Event
import com.milavo.android.models.Market
import com.milavo.android.models.Outcome
import com.milavo.android.models.OutcomeBtnData
import com.milavo.android.utils.helpers.AnalyticsTracker

class BannerSliderAdapter(private val dynamicLinksManager: AvatarPickerView) :
    RecyclerView.Adapter<BannerSliderAdapter.BannerViewHolder>() {

    /**
     * Index i of events and markets describes banner i, matched by bindingAdapterPosition. When
     * either list is shorter, the later pages simply get no match data.
     */
    var events: List<Event> = emptyList()
    var markets: List<Market> = emptyList()
    var currentLink: String? = null
    /**
     * Replaced only through setBanners. Item count, binding and click handling all read this list.
     */
    private var banners = arrayListOf<Banner>()
    /**
     * bind stores each binding it fills, so this holds the most recently bound page. It stays null
     * until the first bind.
     */
    private var indicatorBinding: MainBannerBinding? = null

    override fun getItemCount(): Int = banners.size


    /**
     * Starts as a no-op so that onBindViewHolder can invoke it safely before setClickListener is
     * called.
     */
    private var clickListener: (banner: Banner, position: Int) -> Unit = { _, _ -> }
    inner class BannerViewHolder(val binding: MainBannerBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Banner, position: Int) = with(binding) {
            setIndicatorBinding(this)
            // The counter is one-based, so the second of five banners shows "2/5".
            footerText.text = "${bindingAdapterPosition+1}/${banners.size}"
            val bannerUrl = data.bannerUrl
            footerImage.loadBitmapInto(bannerUrl)

            val event = events.getOrNull(bindingAdapterPosition)
            val marketKey = markets.getOrNull(bindingAdapterPosition)?.key
            // The row is made invisible rather than gone, so it keeps its space in the layout. It
            // is shown only when both an event and a non-empty market key exist.
            outcomeContainer.isInvisible = !(event != null && !marketKey.isNullOrEmpty())
            if (event != null) {
                if (!marketKey.isNullOrEmpty()) {
                    val bannerMarket = data.event?.marketList?.firstOrNull() ?: event.getMarketByType(marketKey)
                    // Without a market on the banner's own event the market is looked up by key
                    bannerMarket?.also { market ->
                        leftOutcomeButton.isVisible = market.outcomes.isNotEmpty()
                        // Visibility follows the outcome count: one outcome shows only the left
                        // button, two add the center, and three or more show all three.
                        centerOutcomeButton.isVisible = market.outcomes.size > 1
                        rightOutcomeButton.isVisible = market.outcomes.size > 2
                        // outcome.no is used as a one-based slot, so no 1 fills the left button
                        // and 3 the right. Any other value maps past the three buttons and is
                        // skipped.
                        market.outcomes.forEach { outcome ->
                            bindOutcomeButton(outcome.no - 1, event, market, outcome, this, market.outcomes.size)
                        }
                    }
                }
                val score = data.event?.score
                // With no score the page counts as not live and shows the date and time texts
                // instead of the score block.
                val isLive = if (score == null) false else ScoreFormatter.isStarted(score.getNonNullStatus())
                includedLayout.root.isVisible = isLive
                // A missing side falls back to "-". A score of 2 and 1 reads "2-1", and no score
                // at all reads "---".
                val home = score?.getScore(true, "c")?.toString().orDefault("-")
                val away = score?.getScore(false, "c")?.toString().orDefault("-")
                includedLayout.valueView.text = "$home-$away"
                val score1 = data.event?.score
                val matchInfo = ScoreFormatter.formatMatchTime(score1, data.event?.sportType)

                includedLayout.titleView.text = matchInfo

                subtitleText.isVisible = !isLive
                rightText.isVisible = !isLive
                footerLayout.isVisible = true
                leftText.text = event.homeTeam.orEmpty()
                titleText.text = event.awayTeam.orEmpty()
                // A missing closeDate falls back to 0L and is still formatted; the text is not
                // hidden.
                subtitleText.text = DateUtils.formatRelativeTimestamp(event.closeDate.orDefault(0L), "dd.MM")
                rightText.text = DateUtils.formatTimestamp(event.closeDate.orDefault(0L), "HH:mm")
            }
        }
    }

    /**
     * Writes only to the most recently bound page, and does nothing before any page is bound. It
     * then requests a full rebind.
     */
    fun setIndicatorTitle(indicatorTitle: String) {
        indicatorBinding?.footerText?.text = indicatorTitle
        notifyDataSetChanged()
    }

    fun setIndicatorBinding(binding: MainBannerBinding?) {
        indicatorBinding = binding
    }

    fun setClickListener(listener: (banner: Banner, position: Int) -> Unit) {
        clickListener = listener
    }

    /**
     * Maps a zero-based slot to a button. Slot 3 or higher gives null, so the run block is
     * skipped. For a matched slot it sets the button data with its index and the total count, the
     * layout, the click analytics callback and a listing label.
     */
    private fun bindOutcomeButton(position: Int, event: Event, market: Market, outcome: Outcome?, itemView: MainBannerBinding, totalOutcomesCount: Int) = when (position) {
        0 -> itemView.leftOutcomeButton
        1 -> itemView.centerOutcomeButton
        2 -> itemView.rightOutcomeButton
        else -> null
    }?.run {
        val data = OutcomeBtnData().setData(event, market, outcome)
        val btnData = data.copy(index = position, totalSize = totalOutcomesCount,
            homeTeam = event.homeTeam, awayTeam = event.awayTeam)
        onOutcomeClick(btnData, false)
        layoutParams = createButtonLayoutParams(totalOutcomesCount, position, itemView.root.context, matchesMarketRule())
        eventCallback = { eventPosition, outcomePositionInEvent ->
            sendButtonClickEvent(eventPosition, outcomePositionInEvent)
        }
        firebaseListingParams = "HomePageSlider"
    }

    /**
     * Forwards the button callback's two values with fixed screen and section labels.
     */
    private fun sendButtonClickEvent(eventPosition: String, odd: String) {
        AnalyticsTracker.trackBetEvent("HomePage", "Slider", eventPosition, odd)
    }

    @SuppressLint("ResourceType")
    fun createButtonLayoutParams(totalOutcomesCount: Int, position: Int, context: Context, isSpecialRuleMarket: Boolean): LinearLayout.LayoutParams {
        // A special-rule market with exactly two outcomes gives both buttons width 0 and weight 1,
        // so they split the row equally. The second button is offset by the dimenRes07 margin.
        if (isSpecialRuleMarket && totalOutcomesCount == 2) {
            return LinearLayout.LayoutParams(0, context.resources.getDimensionPixelOffset(
                DimenResources.dimenRes05)).apply {
                marginStart = if (position != 0) context.resources.getDimensionPixelOffset(
                    DimenResources.dimenRes07) else 0
                weight = 1f
            }
        }
        // With three outcomes, the center button has the fixed dimenRes12 width and weight 0, and
        // the two sides stretch with weight 1. For example, position 0 gets MATCH_PARENT, weight 1
        // and margin 0. Any other count gives every button the fixed width and weight 0.
        val isPartOfMono = totalOutcomesCount == 3
        val weight: Float = if (isPartOfMono && position != 1) 1f else 0f
        val btnWidth: Int = if (isPartOfMono) {
            if (position == 1) {
                context.resources.getDimensionPixelOffset(DimenResources.dimenRes12)
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
        } else {
            context.resources.getDimensionPixelOffset(DimenResources.dimenRes12)
        }
        return LinearLayout.LayoutParams(btnWidth, context.resources.getDimensionPixelOffset(DimenResources.dimenRes05)).apply {
            marginStart = if (position != 0) context.resources.getDimensionPixelOffset(DimenResources.dimenRes07) else 0
            this.weight = weight
        }
    }



    /**
     * No diff is computed, so every page is redrawn after the swap.
     */
    fun setBanners(banners: ArrayList<Banner>) {
        this.banners = banners
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val banner = banners[position]
        holder.bind(banner, position)
        // The listener is set again on each bind so it captures this bind's position.
        holder.itemView.setOnClickListener {
            clickListener.invoke(banners[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = MainBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerViewHolder(binding)
    }

    /**
     * Does nothing when there are no banners. The link is stored in currentLink before openLink
     * runs, which may clear it.
     */
    fun handleBannerClick(data: Banner, position: Int) {
        if (banners.isNotEmpty()) {
            currentLink = data.link.orEmpty()
            openLink(currentLink.orEmpty())
            AnalyticsTracker.trackEvent("HomePage", "main_slider", "slider_click")

            // On API 24 and newer the country comes from the first entry of the locale list. Older
            // versions read the single configuration locale.
            val country: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val context = MyApplication.appContext;
                val locale = context.resources.configuration.locales.get(0)
                val country = locale.country
                country

            } else {
                val context = MyApplication.appContext;
                context.resources.configuration.locale.country
            }
            // position must be a valid index into banners, or this lookup throws.
            AnalyticsTracker.trackPromotionBanner(data.event, banners[position], true, position.toString(), country)

        }
    }

    private fun openLink(url: String) {
        dynamicLinksManager.setAvatarName(url)
        // currentLink is cleared only for a logged-in session; otherwise it keeps the link.
        if (SessionManager.isLoggedIn()) currentLink = null
    }

    /**
     * Because every position has its own view type, a recycled holder is reused only for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int = position
    override fun getItemId(position: Int): Long = position.toLong()
}
