/*
 * Lists most-played betting selections. Each row shows the two team texts, the date, the odd to
 * two decimals and a "market: outcome" line whose outcome part is coloured and bold. Market and
 * outcome names come from the VeldeRioManager config, captured once at construction. Tapping the
 * odd area runs the external listener first, then sends add-to-cart or remove-from-cart analytics
 * based on the coupon state after that; tapping the row opens the event detail. buildOutcomeText
 * also writes the shared selectionLabel field that the analytics calls read.
 */
package app.home.lists

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.extensions.orDefault
import app.extensions.valueOrDefault
import app.ui.binding.ListItemBinding4
import app.util.FormatUtils
import com.milavo.android.MyApplication
import com.milavo.android.R
import com.milavo.android.models.MarketType
import com.milavo.android.models.Outcome
import com.milavo.android.models.VeldeRioConfig
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.manager.CouponManager
import com.milavo.android.utils.manager.VeldeRioManager
import com.milavo.presentation.remote.model.content.MostPlayedUiModel

class MostPlayedAdapter(var items: List<MostPlayedUiModel>) :
    RecyclerView.Adapter<MostPlayedAdapter.MostPlayedViewHolder>() {

    private var itemClickListener: (MostPlayedUiModel) -> Unit = {}
    private val marketManager = VeldeRioManager.getInstance()
    /**
     * Read only in init, so later config changes are not seen here; a null config leaves market
     * names empty.
     */
    private var veldeRioConfig: VeldeRioConfig? = null
    /**
     * Shared across all rows and overwritten on every buildOutcomeText call, so it holds the label
     * of whichever item was formatted last.
     */
    private var selectionLabel = ""

    init {
        veldeRioConfig = marketManager.config
    }

    override fun getItemCount(): Int = items.size

    private fun getMarketName(item: MostPlayedUiModel): String {
        // The market is looked up by the key of the type and subtype pair, and
        // multiSpecialOddsValue is passed to getName; a null anywhere gives an empty name.
        val marketType = MarketType(item.marketType.orDefault(), item.marketSubType.orDefault())
        val market = veldeRioConfig?.getMarket(marketType.key)
        return market?.getName(item.multiSpecialOddsValue).orEmpty()
    }

    fun buildOutcomeText(item: MostPlayedUiModel): SpannableString {
        val marketType = MarketType(item.marketType.orDefault(), item.marketSubType.orDefault())
        val marketName = getMarketName(item)
        // When the config gives no outcome name, mostPlayedOutcome is passed as the default, or an
        // empty string if that is null too.
        val outcomeName = veldeRioConfig?.getOutcomeName(
            marketType.key,
            item.outcomeNo.orDefault()
        ).orDefault(item.mostPlayedOutcome.orEmpty())
        // The label has no space after the colon while the displayed text has one, e.g. "MS:1"
        // versus "MS: 1".
        selectionLabel = "${marketName}:${outcomeName}"
        val descriptionText = "${marketName}: ${outcomeName}"

        val span = SpannableString(descriptionText)
        val coloredSelectedText = ForegroundColorSpan(
            ContextCompat.getColor(
                MyApplication.getContext(),
                R.color.event_detail_orange
            )
        )
        // The +2 skips the colon and space: for market "MS" and outcome "1" the text is "MS: 1"
        // and the span covers index 4 to 5, only the outcome.
        span.setSpan(
            coloredSelectedText,
            marketName.length + 2,
            marketName.length + outcomeName.length + 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val boldText = StyleSpan(Typeface.BOLD)
        // Same range as the colour span, worked out again from fresh getMarketName calls.
        span.setSpan(
            boldText,
            getMarketName(item).length + 2,
            getMarketName(item).length + outcomeName.length + 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return span

    }

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MostPlayedViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ListItemBinding4.inflate(layoutInflater, parent, false)
        return MostPlayedViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MostPlayedViewHolder, position: Int) {
        val lModel = items[position]
        with(holder.binding) {
            extraText.text = lModel.homeTeamText
            titleText.text = lModel.awayTeamText
            // A null odd leaves the footer empty instead of showing a number.
            footerText.text = "${lModel.odd?.let { FormatUtils.formatTwoDecimals(it) } ?: ""}"
            val context = holder.binding.rightLayout.context
            val outcome = Outcome().apply {
                no = lModel.outcomeNo.orDefault()
                odd = lModel.odd ?: 0f
                lModel.odd?.let { modelOdd ->
                    setPrevious(modelOdd.toFloat())
                }
            }

            // The row counts as selected when the coupon already holds this event, market and
            // outcome; the selected look comes from rightLayout's selected state.
            if (CouponManager.getInstance().isSameOutcomeSelected(
                    lModel.eventId,
                    lModel.marketId,
                    lModel.outcomeNo
                )
            ) {
                footerText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.odd_color
                    )
                )
                rightLayout.isSelected = true
            } else {
                footerText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.odd_color
                    )
                )
                rightLayout.isSelected = false
            }

            subtitleText.text = lModel.dateText
            // Calling buildOutcomeText here also resets selectionLabel to this row's label.
            valueText.text = buildOutcomeText(lModel)

            rightLayout.setOnClickListener {
                itemClickListener(lModel)
                // Tracking runs after the listener so the coupon check sees the result of this
                // tap; swapping the two calls would report the opposite action.
                trackAddToCart(lModel)
            }

            root.setOnClickListener {
                // Rows without an event id do nothing on tap.
                openEvent(lModel, it)
            }
        }
    }

    class MostPlayedViewHolder(val binding: ListItemBinding4) : RecyclerView.ViewHolder(binding.root)


    private fun openEvent(item: MostPlayedUiModel, view: View) {
        item.eventId?.let {
            Utils.openEventDetail(
                it, item.sportType, 0,
            )
        }
    }

    /**
     * Sends nothing unless VeldeRioManager returns the event. The coupon check happens after the
     * click handler has run.
     */
    private fun trackAddToCart(item: MostPlayedUiModel) {
        VeldeRioManager.getInstance()
            .getEvent(item.eventId.orDefault(), item.sportType)?.let { selectedEvent ->

                val eventId = item.eventId
                val marketId = item.marketId
                val outcomeNo = item.outcomeNo
                // The action stays empty when any id of the selection is missing
                val action = if (eventId != null && marketId != null && outcomeNo != null) {
                    if (CouponManager.getInstance().isSameOutcomeSelected(
                            eventId,
                            marketId,
                            outcomeNo
                        )
                    ) "add_to_cart" else "remove_from_cart"
                } else ""

                // selection_name comes from selectionLabel, rebuilt from this item.
                buildOutcomeText(item)
                // The league name falls back to an empty string when the league is unknown, and
                // the odd goes through valueOrDefault in both events.
                AnalyticsTracker.trackListingItem(
                    item.eventId.toString(),
                    selectedEvent.bettingPhase,
                    VeldeRioManager.getInstance()
                        .getLeague(selectedEvent.leagueId)?.name.orEmpty(),
                    selectedEvent.sportType,
                    item.odd.valueOrDefault(),
                    selectedEvent.name.orEmpty(),
                    selectionLabel,
                    item.mbcText.orEmpty(),
                    action,
                    "HomePageMostPlayed"
                )

                // The label joins the selection label and the odd, e.g. "MS:1:1.85".
                AnalyticsTracker.trackBetEvent(
                    "HomePage",
                    "En_cok_oynanılan",
                    "${item.homeTeamText} - ${item.awayTeamText}",
                    "${selectionLabel}:${item.odd.valueOrDefault()}"
                )
            }
    }

    fun setItemClickListener(listener: (MostPlayedUiModel) -> Unit) {
        itemClickListener = listener
    }


}
