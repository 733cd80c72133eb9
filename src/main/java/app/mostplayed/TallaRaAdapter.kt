/*
 * Keeps a list of play-stat UI models for one event and shows them as rows in a RecyclerView.
 * insertPlayStat builds a model from a ValdaLinModel, resolves its market and outcome from the
 * Event, and merges it into the list newest first; refreshTallaRa re-resolves market, outcome and
 * label for every item against a fresh Event. Both end in setList, which replaces the backing list
 * and redraws all rows. Each row gets an outcome button and a label from buildMarketSpan; in live
 * mode the first row shows a blinking icon, whose animator is stopped on rebind or recycle.
 */
package app.mostplayed

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.extensions.copyOrEmpty
import app.extensions.toSpanned
import app.extensions.orDefault
import app.tallara.valdaLinToUiModel
import resources.R
import app.ui.binding.MostPlayedBinding
import com.milavo.android.MyApplication
import com.milavo.android.models.Event
import com.milavo.android.models.EventTallaRaUiModel
import com.milavo.android.models.MarketType
import com.milavo.android.models.OutcomeBtnData
import com.milavo.android.utils.manager.VeldeRioManager
import com.milavo.domain.model.valdalin.ValdaLinModel

class TallaRaAdapter : RecyclerView.Adapter<TallaRaAdapter.PlayStatViewHolder>() {

    /**
     * Backing list for the rows; in the shown code it is changed only inside setList.
     */
    private val items = ArrayList<EventTallaRaUiModel>()

    /**
     * Whether the adapter shows pre-match data instead of live data.
     */
    var preMatch = false

    var listener: (EventTallaRaUiModel) -> Unit = { _ -> }

    fun insertPlayStat(
        context: Context,
        model: ValdaLinModel,
        event: Event
    ) {
        // Any exception thrown before setList runs is swallowed, leaving the current list
        // untouched.
        runCatching {
            val market = event.marketList.find { model.marketId.toInt() == it.id }
            val outcome = market?.outcomes?.find { model.outcomeNo == it.no }
            val uiModel = model.valdaLinToUiModel(context, event).copy(
                event = event,
                market = market,
                outcome = outcome,
                marketName = buildMarketSpan(
                    marketName = outcome?.name,
                    marketType = model.marketType,
                    marketSubType = model.marketSubType,
                    outcomeNo = model.outcomeNo,
                    multiSpecialOddsValue = model.marketMultiSpecialOddsValue.orEmpty()
                )
            )

            // True only when the current head has exactly the same timeInMs as the new model.
            val isTheSameMarket = items.firstOrNull()?.timeInMs == uiModel.timeInMs

            // The new model is appended and the whole list re-sorted, newest first; e.g. times
            // [300, 100] plus 200 give [300, 200, 100]. The list grows by one on every such call.
            if (items.isEmpty() || isTheSameMarket.not()) { // insert the new model into a sorted copy of the list
                val newList = (items + uiModel)
                    .sortedWith(NewestFirstSortComparator())
                    .copyOrEmpty()
                setList(newList)
            } else {
                // Same time as the head: the new model replaces the head only if its playCount is
                // at least the head's, with null counted as 0. Head 5 and new 5 means replace; new
                // 4 keeps the old head.
                if ((uiModel.playCount ?: 0) >= (items[0].playCount ?: 0)) {
                    // drop(1) removes the old head before the new model is added and the list
                    // re-sorted.
                    val newList =
                        (items.drop(1) + uiModel).sortedWith(NewestFirstComparator()).copyOrEmpty()
                    setList(newList)
                } else {
                    // The list is set again unchanged, which still triggers a full redraw.
                    val newList = items.copyOrEmpty()
                    setList(newList)
                }
            }
        }
    }

    fun refreshTallaRa(event: Event) {
        runCatching {
            // Order and count are kept; an item whose market or outcome is absent from the new
            // event gets null for them.
            val newList = items.map { item ->
                val market = event.marketList.find { item.marketId == it.id }
                val outcome = market?.outcomes?.find { item.outcomeNo == it.no }
                item.copy(
                    event = event,
                    market = market,
                    outcome = outcome,
                    marketName = buildMarketSpan(
                        marketName = outcome?.name,
                        marketType = item.marketType,
                        marketSubType = item.marketSubType,
                        outcomeNo = item.outcomeNo,
                        multiSpecialOddsValue = item.specialOddValue.orEmpty().toString()
                    )
                )
            }
            setList(newList)
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, so the first row's blink restarts after each update.
     */
    fun setList(list: List<EventTallaRaUiModel>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }


    inner class PlayStatViewHolder(val binding: MostPlayedBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val context = binding.root.context

        /**
         * Holds the running animator so it can be cancelled before a new one starts or when the
         * view is recycled.
         */
        private var blinkAnimator: ObjectAnimator? = null

        fun bind(data: EventTallaRaUiModel, position: Int) {
            // Button data is looked up again from data.event rather than taken from data.market
            // and data.outcome.
            binding.outcomeButton.onOutcomeClick(
                findOutcomeButtonData(
                    data.event,
                    data.marketId,
                    data.outcomeNo
                ),
                false
            )

            binding.outcomeButton.firebaseListingParams = if (preMatch) {
                "PreMatchDetailsMostPlayed"
            } else {
                "LiveDetailsMostPlayed"
            }

            binding.nameText.text = data.marketName
            binding.firstLabel.text = data.time
            binding.secondLabel.text = data.time
            binding.valueText.visibility =
                if (data.playCountText.isNotEmpty()) View.VISIBLE else View.GONE
            binding.valueText.text = data.playCountText.toSpanned()

            // Only the first row in live mode swaps the first label for the icon and the second
            // label; both labels show the same time.
            if (position == 0 && preMatch.not()) {
                binding.firstLabel.visibility = View.GONE
                binding.iconImage.visibility = View.VISIBLE
                binding.secondLabel.visibility = View.VISIBLE

                startBlink()
            } else {
                binding.firstLabel.visibility = View.VISIBLE
                binding.iconImage.visibility = View.GONE
                binding.secondLabel.visibility = View.GONE
                stopBlink()
            }
        }

        /**
         * Stops any earlier animator first, so repeated binds of the same holder do not stack
         * animations.
         */
        fun startBlink() {
            runCatching {
                stopBlink()

                // Alpha goes 1 to 0.1 and back to 1 over 1000 ms at constant speed, repeating
                // until cancelled.
                val anim = ObjectAnimator.ofFloat(binding.iconImage, "alpha", 1f, .1f, 1f).apply {
                    duration = 1000L
                    interpolator = LinearInterpolator()
                    repeatCount = ObjectAnimator.INFINITE
                }

                anim.start()
                blinkAnimator = anim
            }
        }

        /**
         * Resets alpha to 1 so a fade cancelled midway does not leave the icon dimmed.
         */
        fun stopBlink() {
            blinkAnimator?.cancel()
            blinkAnimator = null
            binding.iconImage.alpha = 1f
        }
    }

    fun findOutcomeButtonData(
        event: Event?,
        marketId: Int,
        outcomeNo: Int
    ): OutcomeBtnData {
        // A null event gives a null market and outcome, which are passed on to setData as they
        // are.
        val market = event?.marketList?.firstOrNull { marketId == it.id }
        val outcome = market?.outcomes?.firstOrNull { outcomeNo == it.no }
        return OutcomeBtnData().apply { setData(event, market, outcome) }
    }

    /**
     * Builds "marketName: outcomeName" and styles only the outcome part.
     */
    fun buildMarketSpan(
        marketName: String?,
        marketType: Int,
        marketSubType: Int,
        outcomeNo: Int,
        multiSpecialOddsValue: String
    ): SpannableString {
        val config = VeldeRioManager.getInstance().config
        // Market config is keyed by type and subtype joined by an underscore, e.g. 1 and 18 give
        // "1_18".
        val mName =
            config.getMarket("${marketType}_${marketSubType}").getName(multiSpecialOddsValue)
        // The passed marketName is used only when the config returns null or an empty outcome
        // name.
        val oName = config.getOutcomeName(
            MarketType(marketType.orDefault(), marketSubType.orDefault()).key,
            outcomeNo
        ).takeIf { it.isNullOrEmpty().not() } ?: marketName

        Log.d(
            "PreMostPlayedAdapter", "marketName: $mName" + " , " + "outcomeName: $oName"
        )

        val spannable = SpannableString("$mName: ${oName.orEmpty()}")
        // The span starts after the market name plus the two characters of ": "; e.g. "Total" (5)
        // and "Over" (4) give the range 7 to 11 in "Total: Over".
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    MyApplication.appContext,
                    R.color.spinner_txt_color
                )
            ),
            mName.length + 2,
            mName.length + oName?.length.orDefault() + 2,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.NORMAL),
            mName.length + 2,
            mName.length + oName?.length.orDefault() + 2,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PlayStatViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MostPlayedBinding.inflate(inflater, parent, false)
        return PlayStatViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PlayStatViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onViewRecycled(holder: PlayStatViewHolder) {
        super.onViewRecycled(holder)
        // Stops the blink so a recycled view does not keep animating while showing another row.
        holder.stopBlink()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Orders play stats by time, newest first.
     */
    private class NewestFirstComparator : Comparator<EventTallaRaUiModel> {
        override fun compare(p0: EventTallaRaUiModel, p1: EventTallaRaUiModel): Int {
            return p1.timeInMs.compareTo(p0.timeInMs)
        }
    }

    /**
     * Same newest-first ordering as NewestFirstComparator; used when the list is empty or the
     * head's time differs.
     */
    private class NewestFirstSortComparator : Comparator<EventTallaRaUiModel> {
        override fun compare(p0: EventTallaRaUiModel, p1: EventTallaRaUiModel): Int {
            return p1.timeInMs.compareTo(p0.timeInMs)
        }
    }
}
