/*
 * Shows one betting outcome in a slim row with its name, its odd, an up or down arrow and an
 * optional play ratio, and toggles the outcome in CouponManager on tap. Data arrives through
 * onOutcomeClick. That method compares it with the previous binding, updates arrow, name and
 * ratio, and sets state either through updateState or through the passive helper. It always
 * finishes with applyStyle. The companion onClick reads the stored data and state, and selection
 * is always re-read from CouponManager.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import app.ui.binding.CardBinding3 as SlimOutcomeButtonBinding
import app.util.FormatUtils
import app.resources3.DrawableResources
import app.resources3.ResourceIdsSecondary
import app.resources3.StringIds

import com.milavo.android.models.OutcomeBtnData
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.manager.CouponManager

class HorizontalOutcomeButtonSlim : RelativeLayout, OutcomeClickListener {

    private var outcomeData: OutcomeBtnData? = null
    /**
     * Last arrow shown: 0 none, 1 up, 2 down. It lets setUpDownState skip redundant image writes.
     */
    private var upDownState: Int = 0
    /**
     * When true, the state-2 icon stays hidden. It is replaced on every bind.
     */
    private var lockLayoutHide: Boolean = false
    /**
     * 0 tappable, 1 passive, 2 blocked by a status other than 1. Written by updateState or
     * setButtonPassive, then read by applyStyle and onClick.
     */
    private var state: Int = 0
    lateinit var binding : SlimOutcomeButtonBinding
    /**
     * Called after each accepted tap with the event name and a "market:outcome:odd" label.
     */
    var eventCallback : ((eventName : String, label : String) -> Unit)? = null
    private var backgroundRes: Int = DrawableResources.backgroundNormal

    /**
     * Forwarded as the last argument of both analytics calls in onClick.
     */
    var firebaseListingParams : String = "NONE"


    /**
     * The binding has to exist before any bind, because every helper writes to it.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        isClickable = true
        inflateBinding(context)
        setOnClickListener { v ->
            onClick(this, v)
        }
    }


    /**
     * Skips only when the ratio fields match the previous data and the label already shows that
     * state.
     */
    private fun updateRatios(outcomeData: OutcomeBtnData?, lastData: OutcomeBtnData?) {
        val amountLabel = binding.amount

        // skip if ratio state didn't change
        if (lastData != null && outcomeData?.showRatios == lastData.showRatios &&
            outcomeData?.playRatio == lastData.playRatio &&
            outcomeData?.highestRatio == lastData.highestRatio &&
            amountLabel.visibility == (if (outcomeData?.showRatios == true) VISIBLE else GONE)
        ) return

        // A first bind, where lastData is null, always reaches here. For example, showRatios true
        // with highestRatio true shows playRatio in the highlighted appearance.
        if (outcomeData?.showRatios == true) {
            amountLabel.visibility = VISIBLE
            amountLabel.text = outcomeData.playRatio
            amountLabel.setTextAppearance(
                if (outcomeData.highestRatio)
                    StringIds.ratioHighlighted
                else
                    StringIds.ratioDefault
            )
        } else {
            amountLabel.visibility = GONE
        }
    }

    /**
     * Leaves state unchanged when no outcome is bound.
     */
    private fun updateState() {

        if (outcomeData != null && outcomeData!!.outcome != null) {

            state = when {
                outcomeData!!.outcome!!.odd <= 1.0f -> 1
                // This groups as (phase == 1 && eventStatus != 1) || marketStatus != 1. For
                // example, a live event with eventStatus 0 gives 2, and a marketStatus of 0 gives
                // 2 in any phase.
                outcomeData!!.phase == 1 && outcomeData!!.eventStatus != 1 || outcomeData!!.marketStatus != 1 -> 2
                else -> 0
            }

        }

    }

    /**
     * Reads state, so it must run after state is settled. State 1 gets the passive background.
     * Otherwise phase 1 selects the live variants and btnStyle 0 or another value selects normal
     * or selected. For example, state 0, phase 0 and btnStyle 1 give backgroundSelected.
     */
    private fun applyStyle(phase: Int, btnStyle: Int) {


        val background = if (state == 1) {

            DrawableResources.backgroundPassive
        } else {
            if (phase == 1) {
                if (btnStyle == 0) {
                    DrawableResources.backgroundLiveNormal
                } else {
                    DrawableResources.backgroundLiveSelected
                }

            } else {
                if (btnStyle == 0) {
                    DrawableResources.backgroundNormal
                } else {
                    DrawableResources.backgroundSelected
                }

            }
        }



        binding.subtitle.isEnabled = state != 1
        // Both the subtitle and the container turn disabled only in state 1.
        binding.container.isEnabled = state != 1
        backgroundRes = background
        binding.container.setBackgroundResource(backgroundRes)

        // INVISIBLE keeps the icon's space in the layout.
        binding.icon.visibility = if (state == 2 && !lockLayoutHide) VISIBLE else INVISIBLE

        // Only state 0 leaves the view enabled. onClick checks state as well.
        isEnabled = state == 0


    }

    /**
     * Also makes the view visible, so the passive branch of onOutcomeClick needs no separate
     * visibility call. It forces state 1 and shows "-" with no ratio and no arrow.
     */
    private fun setButtonPassive(outcomeName: String) {
        binding.title.text = outcomeName
        binding.container.setBackgroundResource(DrawableResources.backgroundPassive)

        binding.amount.visibility = GONE
        binding.subtitle.text = "-"

        isSelected = false
        setUpDownState(0)

        state = 1
        visibility = VISIBLE
    }

    /**
     * A resource id of 0 leaves the logo empty, which clears the arrow. The write happens only on
     * change.
     */
    private fun setUpDownState(newState: Int) {
        if (upDownState != newState) {
            val drawableRes = when (newState) {
                1 -> ResourceIdsSecondary.iconUp
                2 -> ResourceIdsSecondary.iconDown
                else -> 0
            }

            binding.logo.setImageResource(drawableRes)
            upDownState = newState
        }
    }

    /**
     * The previous binding is saved before it is overwritten so that name and ratio changes can be
     * detected. Null data clears the title and hides the row.
     */
    override fun onOutcomeClick(btnData: OutcomeBtnData?, lockLayoutHide: Boolean) {
        this.lockLayoutHide = lockLayoutHide

        val lastData = outcomeData
        this.outcomeData = btnData

        if (outcomeData == null) {
            binding.title.text = ""
            visibility = GONE
            return
        }

        if (outcomeData!!.outcome != null && Utils.isMarketDisplayable(outcomeData!!.market)) {

            val isSelected = CouponManager.getInstance().isSameOutcomeSelected(
                outcomeData!!.eventId,
                outcomeData!!.marketId,
                outcomeData!!.outcome!!.no
            )
            outcomeData!!.isSelected = isSelected
            this.isSelected = isSelected


            val newOdd = outcomeData!!.outcome!!.odd
            // An unchanged odd turns oldOdd into 0, which suppresses the arrow below.
            val oldOdd = if (outcomeData!!.outcome!!.previousOdd == newOdd) 0f else outcomeData!!.outcome!!.previousOdd

            binding.subtitle.text =  when {
                newOdd <= 1.0f -> "-"
                else ->  FormatUtils.formatTwoDecimals(newOdd)
            }


            // For example, 1.80 to 2.10 shows up, 2.10 to 1.80 shows down, and an odd of 1.0 or
            // less shows none.
            if (oldOdd > 0f && newOdd > 1.0f && newOdd > oldOdd) {
                setUpDownState(1)
            } else if (newOdd > 1.0f && oldOdd > 0f && newOdd < oldOdd) {
                setUpDownState(2)
            } else {
                setUpDownState(0)
            }

            // The title is rewritten only on the first bind or when the name differs from the
            // previous binding.
            if (lastData == null || outcomeData!!.outcomeName != lastData.outcomeName) {
                binding.title.text = outcomeData!!.outcomeName
            }

            // updateState must run before applyStyle at the end of this method.
            updateState()
            updateRatios(outcomeData, lastData)
            visibility = VISIBLE

        } else {
            // With a null name the passive setup uses an empty title.
            setButtonPassive(outcomeData!!.outcomeName ?: "")
        }

        // Runs for both branches, so each path ends with the background and enabled flags that
        // match state.
        applyStyle(outcomeData!!.phase, outcomeData!!.btnStyle)
    }


    companion object {
        @JvmStatic
        fun onClick(button: HorizontalOutcomeButtonSlim, view: View) {
            // A tap is ignored without data or outcome, for a live event whose status is not 1,
            // for a market status other than 1, or when state is not 0.
            val data = button.outcomeData ?: return
            val outcome = data.outcome ?: return

            if (!(data.eventStatus == 1 || data.phase != 1)) {
                return
            }

            if (data.marketStatus != 1 || button.state != 0) return

            // Already in the coupon means remove and track "remove_from_cart". Otherwise add and
            // track "add_to_cart".
            if (CouponManager.getInstance().isSameOutcomeSelected(
                    data.eventId,
                    data.marketId,
                    outcome.no
                )
            ) {
                CouponManager.getInstance().removeOutcome(
                    data.eventId,
                    data.marketId,
                    outcome.no
                )
                AnalyticsTracker.trackListingItem(
                    data.eventId.toString(),
                    data.phase,
                    data.leagueName,
                    data.sport,
                    outcome.odd,
                    data.eventName,
                    data.marketName,
                    data.eventMbc,
                    "remove_from_cart",
                    button.firebaseListingParams
                )
            } else {
                CouponManager.getInstance().addOutcomeFromEvent(
                    data.sport,
                    data.eventId,
                    data.marketId,
                    outcome
                )

                AnalyticsTracker.trackListingItem(
                    data.eventId.toString(),
                    data.phase,
                    data.leagueName,
                    data.sport,
                    outcome.odd,
                    data.eventName,
                    data.marketName,
                    data.eventMbc,
                    "add_to_cart",
                    button.firebaseListingParams
                )
            }

            // The result is read back instead of flipped, so the highlight shows what the coupon
            // holds.
            val isSelected = CouponManager.getInstance().isSameOutcomeSelected(
                data.eventId,
                data.marketId,
                outcome.no
            )
            data.isSelected = isSelected
            button.isSelected = isSelected

            // Update coupon and fire callback
            CouponManager.getInstance().setDirty(true)
            // Label example: market "1X2", outcome "Away" and odd 3.4 give "1X2:Away:3.4".
            button.eventCallback?.invoke(
                data.eventName.toString(),
                "${data.marketName}:${data.outcomeName}:${outcome.odd}"
            )
        }
    }



    /**
     * Inflates the layout as a child of this view.
     */
    fun inflateBinding(context: Context) {
        val inflater = LayoutInflater.from(context)
        binding = SlimOutcomeButtonBinding.inflate(inflater, this, true)
    }

}
