/*
 * Shows a ranked list of most-played betting selections in a RecyclerView, one row per
 * TopsResponse. updateItems stores the tab, score map and odd-trend map, swaps in the new items,
 * rebinds every row and restores the scroll position. Each bind works out from the odd value,
 * market status, selected tab and betting phase whether the odd is shown, locked, paused or
 * clickable. On the LIVE tab, resolveOddState keeps the last UP/DOWN trend for each selection, and
 * setTab clears that memory when a different tab is chosen. Tapping an odd passes the item to the
 * listener and rebinds that row; tapping the row can open event detail and log an analytics event.
 */
package app.di.mostplayed

import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coupon.period.BroadcastPhase
import app.coupon.period.TrendDirection
import app.extensions.loadImage
import app.extensions.orDefault
import app.resources3.DrawableResources
import app.resources3.IdentifierResources
import app.resources3.StringResources
import app.util2.DateUtils
import app.ui.binding.MostPlayedMatchBinding
import app.util.ScoreFormatter
import com.milavo.android.MyApplication
import com.milavo.android.models.MarketType
import com.milavo.android.models.Score
import com.milavo.android.models.ScoreResponse
import com.milavo.android.models.VeldeRioConfig
import com.milavo.android.models.TopsResponse
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.manager.CouponManager
import com.milavo.android.utils.manager.VeldeRioManager
import java.util.HashMap

class MatchListAdapter : RecyclerView.Adapter<MatchListAdapter.MatchViewHolder>() {
    /**
     * Sport filter. Null or empty means no filter: the sport icon may then show on the PRE tab,
     * and analytics logs "All".
     */
    private var sportType: String? = null

    /**
     * Set in onCreateViewHolder. Until then, colour and font lookups fall back to
     * MyApplication.appContext.
     */
    private var context: Context? = null


    private var selectedTab: BroadcastPhase? = null

    private val items = ArrayList<TopsResponse>()

    private val configManager = VeldeRioManager.getInstance()

    /**
     * Keyed by the event id as a string, matching item.stat.eventId.toString() in bind.
     */
    private var scoreMap: Map<String, ScoreResponse>? = emptyMap()

    /**
     * Raw trend for each selection, keyed by the same "event_market_outcome" format that
     * buildSelectionKey produces.
     */
    private var oddStateMap: Map<String, TrendDirection> = emptyMap()

    /**
     * Last non-SAME trend per selection key. It outlives calls to updateItems while the LIVE tab
     * stays selected.
     */
    private val oddStates = mutableMapOf<String, TrendDirection>()


    /**
     * Default does nothing, so odd taps before setListener only rebind the row.
     */
    private var listener: (TopsResponse) -> Unit = { _ -> }

    /**
     * Read once when the adapter is created and not re-read in this class.
     */
    private var veldeRioConfig: VeldeRioConfig? = configManager.config


    fun setListener(listener: (TopsResponse) -> Unit) {
        this.listener = listener
    }

    /**
     * The tab and both maps are stored even when items is null. In that case the list, the scroll
     * position and the bound rows are left untouched, so the new maps only take effect at the next
     * bind.
     */
    fun updateItems(
        items: List<TopsResponse>?,
        sportType: String?,
        scoreMap: Map<String, ScoreResponse>?,
        layoutManager: LinearLayoutManager?,
        selectedTab:BroadcastPhase,
        oddStateMap: Map<String, TrendDirection>
    ) {
        this.sportType = sportType
        this.scoreMap = scoreMap
        this.selectedTab = selectedTab
        this.oddStateMap = oddStateMap

        items?.let { newItems ->

            // Keeps the scroll position across the refresh.
            var firstVisiblePosition = 0
            var offset = 0

            // offset is the pixel top of the first visible row, negative when it is partly
            // scrolled off. If row 5 has top -40, scrollToPositionWithOffset(5, -40) puts the list
            // back at the same pixel position after the reload.
            layoutManager?.let { lm ->
                firstVisiblePosition =
                    lm.findFirstVisibleItemPosition().coerceAtLeast(0)
                val viewAtPosition = lm.findViewByPosition(firstVisiblePosition)
                offset = viewAtPosition?.top ?: 0
            }

            this.items.clear()
            this.items.addAll(newItems)
            // A full rebind is needed because the tab and the maps changed along with the items.
            notifyDataSetChanged()

            // Runs after the notify so the restored position applies to the new contents.
            layoutManager?.scrollToPositionWithOffset(
                firstVisiblePosition,
                offset
            )
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: MatchViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Null, SAME or any other value hides the icon, so recycled views don't keep a stale arrow.
     */
    private fun setOddChangeIcon(icon: ImageView, state: TrendDirection?) {
        when (state) {
            TrendDirection.UP -> {
                icon.isVisible = true
                icon.setImageResource(DrawableResources.oddUpIcon)
            }

            TrendDirection.DOWN -> {
                icon.isVisible = true
                icon.setImageResource(DrawableResources.oddDownIcon)
            }

            else -> {
                icon.isVisible = false
            }
        }
    }

    /**
     * time is treated as epoch milliseconds. Null gives an empty string, which leaves the date
     * text blank.
     */
    private fun formatMatchTime(time: Long?): String {

        return time?.let {
            DateUtils.formatDate(java.util.Date(it), "dd.MM , HH:mm")
        } ?: ""
    }

    /**
     * Builds a Score from the status, minute and second, formats it for the sport, then appends
     * the home and away c values. With formatted text F, ht.c 2 and at.c 1, the result is "F ,
     * 2-1". A missing response or either side returns "".
     */
    private fun buildScoreLine(scoreResponse: ScoreResponse?, sportType: String?): String {

        val score = Score(
            scoreResponse?.st.orDefault(),
            scoreResponse?.minute.orDefault(),
            scoreResponse?.second,
            HashMap<String, Int>(),
            HashMap<String, Int>()
        )

        val sportFormatted = ScoreFormatter.format(score, sportType.orEmpty())

        return if (scoreResponse != null && scoreResponse.ht != null && scoreResponse.at != null) {
            "$sportFormatted , ${scoreResponse.ht?.c}-${scoreResponse.at?.c}"
        } else {
            ""
        }
    }

    /**
     * The market is looked up by the type/subType key, and its name is resolved with
     * multiSpecialOddsValue, or an empty string when that is null. Any exception gives an empty
     * name.
     */
    private fun getMarketName(firstItem: TopsResponse): String {

        return try {
            val market = veldeRioConfig?.getMarket(
                MarketType(
                    firstItem.event.market.type.orDefault(),
                    firstItem.event.market.subType.orDefault(),
                ).key
            )

            market?.getName(firstItem.event.market.multiSpecialOddsValue ?: "").orEmpty()
        } catch (ex: Exception) {
            ""
        }
    }


    /**
     * Text is "market: outcome", with only the outcome coloured and bold. With a 12-character
     * market name and outcome "1", the spans cover indices 14 to 15, just past ": ". The outcome
     * name falls back to outcome.name when the config lookup yields null. A missing bold font or
     * any other exception ends in an empty label.
     */
    private fun buildOutcomeLabel(firstItem: TopsResponse): SpannableString {

        return try {

            val marketName = getMarketName(firstItem)

            val outcomeName = veldeRioConfig?.getOutcomeName(
                MarketType(
                    firstItem.event.market.type.orDefault(),
                    firstItem.event.market.subType.orDefault(),
                ).key,
                firstItem.event.market.outcome.no.orDefault()
            ) ?: firstItem.event.market.outcome.name.orEmpty()

            val spannable = SpannableString(
                buildString {
                    append(marketName)
                    append(": ")
                    append(outcomeName)
                }
            )

            val color = ContextCompat.getColor(
                context ?: MyApplication.appContext,
                StringResources.advantageColor
            )
            spannable.setSpan(
                ForegroundColorSpan(color),
                marketName.length + 2,
                (marketName.length + outcomeName.length + 2),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val bold = ResourcesCompat.getFont(
                context ?: MyApplication.appContext,
                IdentifierResources.fontBold,
            )!!

            spannable.setSpan(
                CustomTypefaceSpan(bold),
                marketName.length + 2,
                (marketName.length + outcomeName.length + 2),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannable
        } catch (ex: Exception) {
            SpannableString("")
        }
    }

    /**
     * The key is "eventId_marketId_outcomeNo". A missing outcome number gives null, and bind then
     * hides the trend icon.
     */
    private fun buildSelectionKey(firstItem: TopsResponse): String? {
        return firstItem.event.market.outcome.no?.let { outcomeNo ->
            "${firstItem.event.id}_${firstItem.event.market.id}_$outcomeNo"
        }
    }

    /**
     * Inner class so that bind can read the adapter's tab, maps, context and listener.
     */
    inner class MatchViewHolder(private val binding: MostPlayedMatchBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * canOpenDetail is decided at bind time. Betting phase 0 is logged as "PreMatch" and
         * anything else, including null, as "LiveMatch", while detail receives 0 for a null phase.
         */
        private fun onMatchClick(canOpenDetail: Boolean, firstItem: TopsResponse) {
            if (canOpenDetail) {

                Utils.openEventDetail(
                    firstItem.event.id.orDefault(),
                    firstItem.event.sportType,
                    firstItem.event.bettingPhase ?: 0,
                )

                val fiillterName = when (firstItem.event.bettingPhase) {
                    0 -> {
                        "PreMatch"
                    }
                    else -> {
                        "LiveMatch"
                    }
                }
                AnalyticsTracker.trackLabeledEvent(
                    "MatchList",
                    fiillterName,
                    firstItem.event.name ?: "",
                    sportType ?: "All"
                )
            }
        }

        /**
         * Rebinding the row refreshes the isSelected highlight, which is read from CouponManager.
         */
        private fun onOddClick(firstItem: TopsResponse) {
            listener.invoke(firstItem)
            notifyItemChanged(bindingAdapterPosition)
        }


        fun bind(item: TopsResponse) {
            // Rank shown to the user, 1-based, taken from the row's adapter position.
            binding.awayScoreText.text = "${bindingAdapterPosition + 1}"

            binding.awayTimeText.text = item.event.name ?: ""

            binding.firstText.text = buildOutcomeLabel(item)

            val oddValue = item.event.market.outcome.odd
            val status = item.event.market.status ?: "UNKNOWN"

            // The odd is shown only when it exists and is above 1.0. A null odd, or 1.0 or below,
            // renders "-".
            val showOutcome = oddValue?.let { it > 1.0 } ?: false

            // Branches are checked in order: an odd of 1.0 or below, a live event on the PRE tab,
            // or a resulted or closed market status each lock the row.
            val isLocked = when {
                oddValue != null && oddValue <= 1.0 -> true

                selectedTab == BroadcastPhase.PRE &&
                        item.event.bettingPhase == 1 -> true

                status == "RESULTED_CONFIRMED" ||
                        status == "RESULTED_NOT_CONFIRMED" ||
                        status == "CLOSED" -> true

                else -> false
            }

            // SUSPENDED pauses the row on any tab, and PAUSED pauses it only for a live event on
            // the LIVE tab. A paused row still shows its odd under the lyLocked overlay but takes
            // no taps.
            val isPaused =
                status == "SUSPENDED" ||
                        (
                                status == "PAUSED" &&
                                        selectedTab == BroadcastPhase.LIVE &&
                                        item.event.bettingPhase == 1
                                )

            val isClickable =
                !isLocked && showOutcome && !isPaused

            // The isSelected flag is not reset in this branch. The check after it clears it,
            // because isClickable is false whenever showOutcome is false.
            if (!showOutcome) {
                binding.ivOddChange.isVisible = false
                binding.lyLocked.isVisible = false

                binding.homeContainer.setBackgroundResource(DrawableResources.oddLockedBackground)
                binding.homeScoreText.text = "-"
                binding.homeScoreText.setTextColor(
                    ContextCompat.getColor(
                        context ?: MyApplication.appContext,
                        StringResources.oddLockedTextColor
                    )
                )
            } else {
                when {
                    isLocked -> {
                        binding.ivOddChange.isVisible = false
                        binding.lyLocked.isVisible = false

                        binding.homeContainer.setBackgroundResource(
                            DrawableResources.oddLockedBackground
                        )
                        binding.homeScoreText.text = "-"
                        binding.homeScoreText.setTextColor(
                            ContextCompat.getColor(
                                context ?: MyApplication.appContext,
                                StringResources.oddLockedTextColor
                            )
                        )
                        binding.homeContainer.isSelected = false
                    }

                    else -> {
                        binding.homeContainer.setBackgroundResource(
                            when (item.event.bettingPhase) {
                                // Live-phase events get the highlighted odd background.
                                1 -> DrawableResources.oddHighlightBackground
                                else -> DrawableResources.oddBackground
                            }
                        )

                        // Two decimals, so 1.857 becomes "1.86". The decimal separator follows the
                        // default locale.
                        binding.homeScoreText.text = "%.2f".format(oddValue)
                        binding.homeScoreText.setTextColor(
                            ContextCompat.getColor(
                                context ?: MyApplication.appContext,
                                StringResources.oddTextColor
                            )
                        )

                        binding.lyLocked.isVisible = isPaused

                        // The coupon highlight applies only when the odd can actually be tapped.
                        if (isClickable) {
                            binding.homeContainer.isSelected =
                                CouponManager.getInstance().isSameOutcomeSelected(
                                    item.event.id,
                                    item.event.market.id,
                                    item.event.market.outcome?.no
                                )
                        } else {
                            binding.homeContainer.isSelected = false
                        }
                    }
                }

                // The trend arrow appears only on the LIVE tab for unlocked rows. A key missing
                // from oddStateMap counts as SAME, which shows the remembered trend.
                if (selectedTab == BroadcastPhase.LIVE && !isLocked) {
                    buildSelectionKey(item)?.let { selectionKey ->
                        val rawState = oddStateMap[selectionKey] ?: TrendDirection.SAME
                        val oddState = resolveOddState(selectionKey, rawState)
                        setOddChangeIcon(binding.ivOddChange, oddState)
                    } ?: run { binding.ivOddChange.isVisible = false }
                } else {
                    binding.ivOddChange.isVisible = false
                }
            }


            // Views are recycled, so any listener left from an earlier item is removed before a
            // new one is set.
            binding.homeContainer.setOnClickListener(null)

            if (isClickable) {
                binding.homeContainer.setOnClickListener {
                    onOddClick(item)
                }
            } else {
                binding.homeContainer.isSelected = false
            }

            val scoreData = scoreMap?.get(item.stat.eventId.toString())

            // On the PRE tab, live events hide the date and pre-match events show the start time
            // unless locked. On other tabs the score line shows only when score data exists.
            if (selectedTab == BroadcastPhase.PRE && item.event.bettingPhase == 1) {

                binding.dayTv.isVisible = false

            } else if (selectedTab == BroadcastPhase.PRE && item.event.bettingPhase == 0) {

                binding.dayTv.isVisible = !isLocked
                binding.dayTv.text =
                    formatMatchTime(item.event.date)

            } else if (selectedTab != BroadcastPhase.PRE) {
                binding.dayTv.isVisible = scoreData != null

                binding.dayTv.text =
                    buildScoreLine(scoreData, item.event.sportType.orEmpty())
            }

            // Hidden when the play count is null or 0. The text still shows the count, with a
            // default for null.
            binding.lyPlayCount.isVisible =
                item.stat.playCount != null && item.stat.playCount != 0
            binding.homeTimeText.text =
                "${item.stat.playCount.orDefault()}"

            // Hidden on the LIVE tab and for locked rows. The background comes from
            // Utils.getTypeLabelRes only when a count exists.
            binding.mbsTv.isVisible =
                selectedTab != BroadcastPhase.LIVE && !isLocked
            binding.mbsTv.text =
                item.event.market.minCombinationCount?.toString().orEmpty()
            item.event.market.minCombinationCount?.let {
                val backgroundResId = Utils.getTypeLabelRes(it)
                binding.mbsTv.setBackgroundResource(backgroundResId)
            }

            // Visible only on the PRE tab with no sport filter. The image is still loaded whenever
            // the config has the event's sport.
            binding.ivSportType.isVisible =
                sportType.isNullOrEmpty() && selectedTab == BroadcastPhase.PRE

            item.event.sportType?.let { eventSportType ->
                veldeRioConfig?.sports?.get(eventSportType)?.let { sport ->
                    binding.ivSportType.loadImage(sport.preSelectedPath)
                }
            }

            // On the LIVE tab every row opens detail; on other tabs only unlocked rows do.
            val canOpenDetail = selectedTab == BroadcastPhase.LIVE || !isLocked
            binding.root.setOnClickListener {
                onMatchClick(
                    canOpenDetail,
                    item
                )
            }
        }
    }

    /**
     * Clearing oddStates on any tab other than LIVE means arrows start fresh when LIVE is selected
     * again. Rows are not rebound here.
     */
    fun setTab(tab: BroadcastPhase) {

        selectedTab = tab

        if (tab != BroadcastPhase.LIVE) {
            oddStates.clear()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchViewHolder {
        // Kept for colour and font lookups in later binds.
        context = parent.context

        val binding = MostPlayedMatchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MatchViewHolder(binding)
    }


    // Remembers the last UP/DOWN per selection so that SAME keeps showing it.
    private fun resolveOddState(
        selectionKey: String,
        state: TrendDirection,
    ): TrendDirection? {
        // For example, UP stores and shows UP, a later SAME still shows UP, and DOWN overwrites
        // it. SAME with no history returns null, which hides the icon. Other values return null
        // without changing the memory.
        val lastState = oddStates[selectionKey]

        return when {

            state == TrendDirection.UP -> {
                oddStates[selectionKey] = TrendDirection.UP
                TrendDirection.UP
            }

            state == TrendDirection.DOWN -> {
                oddStates[selectionKey] = TrendDirection.DOWN
                TrendDirection.DOWN
            }

            state == TrendDirection.SAME -> {
                lastState
            }

            else -> null
        }
    }

    /**
     * Sets the typeface for both measuring and drawing, so text width is computed with the same
     * glyphs that are drawn.
     */
    class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
        override fun updateMeasureState(tp: TextPaint) {
            applyTypeface(tp)
        }

        override fun updateDrawState(tp: TextPaint) {
            applyTypeface(tp)
        }

        private fun applyTypeface(textPaint: TextPaint) {
            textPaint.typeface = typeface
        }
    }

}
