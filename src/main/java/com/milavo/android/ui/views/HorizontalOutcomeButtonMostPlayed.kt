/*
 * Shows an outcome's odd with an up or down arrow inside a compact most-played tile, and adds or
 * removes that outcome in CouponManager when tapped. onOutcomeClick stores the data, writes the
 * odd text and arrow, derives a display state with updateState and paints it with applyStyle. The
 * companion onClick reads that stored data and state to decide whether a tap counts. It keeps no
 * previous binding, shows no outcome name and has no ratio label.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import app.ui.binding.IconTextRowBinding
import app.util.FormatUtils
import app.resources3.DrawableResources
import app.resources3.ResourceIdsSecondary

import com.milavo.android.models.OutcomeBtnData
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.manager.CouponManager

class HorizontalOutcomeButtonMostPlayed : RelativeLayout, OutcomeClickListener {

    private var outcomeData: OutcomeBtnData? = null
    private var upDownState: Int = 0
    private var lockLayoutHide: Boolean = false
    /**
     * Display state. 0 means tappable. 1 means passive. 2 means shown but blocked by an event or
     * market status other than 1. Both applyStyle and onClick read it.
     */
    private var state: Int = 0
    lateinit var binding: IconTextRowBinding
    var eventCallback : ((eventName : String, label : String) -> Unit)? = null
    private var backgroundRes: Int = DrawableResources.backgroundNormal

    var firebaseListingParams : String = "NONE"


    /**
     * The binding is inflated before the listener is set, so every later write finds the layout.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        isClickable = true
        inflateBinding(context)
        setOnClickListener { v ->
            onClick(this, v)
        }
    }

    private fun updateState() {

        if (outcomeData != null && outcomeData!!.outcome != null) {

            state = when {
                outcomeData!!.outcome!!.odd <= 1.0f -> 1
                // This groups as (phase == 1 && eventStatus != 1) || marketStatus != 1. For
                // example, phase 3 with marketStatus 0 still gives 2, while an odd of 1.0 or less
                // gives 1 before either check.
                outcomeData!!.phase == 1 && outcomeData!!.eventStatus != 1 || outcomeData!!.marketStatus != 1 -> 2
                else -> 0
            }

        }

    }

    /**
     * Must run after state is settled. State 1 gets the passive most-played drawable. Otherwise
     * phase 1 gets mostPlayedLive and any other phase gets mostPlayedBackground. btnStyle yields
     * the same drawable in both of its branches.
     */
    private fun applyStyle(phase: Int, btnStyle: Int) {



        val background = if (state == 1)  {

            DrawableResources.backgroundPassiveMostPlayed
        } else {
            if (phase == 1) {
                if (btnStyle == 0) {
                    DrawableResources.mostPlayedLive
                } else {
                    DrawableResources.mostPlayedLive
                }

            } else {
                if (btnStyle == 0) {
                    DrawableResources.mostPlayedBackground
                } else {
                    DrawableResources.mostPlayedBackground
                }

            }
        }


        binding.titleText.isEnabled = state != 1
        backgroundRes = background
        binding.root.setBackgroundResource(backgroundRes)


        // INVISIBLE keeps the icon's space, so the tile does not shift when the indicator toggles.
        binding.icon2.visibility = if (state == 2 && !lockLayoutHide) VISIBLE else INVISIBLE

        isEnabled = state == 0


    }


    /**
     * Unlike the other helpers this one is public. It shows "-", clears the arrow and forces state
     * 1, after which applyStyle sets the state-1 background.
     */
    fun setButtonPassive() {
        binding.root.setBackgroundResource(DrawableResources.backgroundPassive)

        binding.titleText.text = "-"
        isSelected = false
        setUpDownState(0)

        state = 1
    }


    /**
     * Touches the image only when the arrow changes. A resource id of 0 leaves it empty.
     */
    private fun setUpDownState(newState: Int) {
        if (upDownState != newState) {
            val drawableRes = when (newState) {
                1 -> ResourceIdsSecondary.iconUp
                2 -> ResourceIdsSecondary.iconDown
                else -> 0
            }

            binding.icon1.setImageResource(drawableRes)
            upDownState = newState
        }
    }

    /**
     * Null data hides the tile and leaves the earlier odd text in place.
     */
    override fun onOutcomeClick(btnData: OutcomeBtnData?, lockLayoutHide: Boolean) {
        this.lockLayoutHide = lockLayoutHide

        this.outcomeData = btnData

        if (outcomeData == null) {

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
            // oldOdd is 0 when the odd is unchanged, so no arrow shows. For example, previous 1.50
            // and new 1.65 give the up arrow.
            val oldOdd = if (outcomeData!!.outcome!!.previousOdd == newOdd) 0f else outcomeData!!.outcome!!.previousOdd

            binding.titleText.text =  when {
                newOdd <= 1.0f -> "-"
                else ->  FormatUtils.formatTwoDecimals(newOdd)
            }


            if (oldOdd > 0f && newOdd > 1.0f && newOdd > oldOdd) {
                setUpDownState(1)
            } else if (newOdd > 1.0f && oldOdd > 0f && newOdd < oldOdd) {
                setUpDownState(2)
            } else {
                setUpDownState(0)
            }

            // state must be set here, before applyStyle at the end reads it.
            updateState()
            visibility = VISIBLE

        } else {
            setButtonPassive()
            visibility = VISIBLE
        }

        applyStyle(outcomeData!!.phase, outcomeData!!.btnStyle)
    }


    companion object {
        @JvmStatic
        fun onClick(button: HorizontalOutcomeButtonMostPlayed, view: View) {
            // A tap is ignored without data or outcome, for a live event whose status is not 1,
            // for a market status other than 1, or when state is not 0.
            val data = button.outcomeData ?: return
            val outcome = data.outcome ?: return

            if (!(data.eventStatus == 1 || data.phase != 1)) {
                return
            }
            if (data.marketStatus != 1 || button.state != 0) return

            if (CouponManager.getInstance().isSameOutcomeSelected(data.eventId, data.marketId, outcome.no)) {
                CouponManager.getInstance().removeOutcome(data.eventId, data.marketId, outcome.no)
                AnalyticsTracker.trackListingItem(data.eventId.toString(), data.phase,
                    data.leagueName, data.sport, outcome.odd,
                    data.eventName, data.marketName, data.eventMbc, "remove_from_cart", button.firebaseListingParams)
            } else {
                CouponManager.getInstance().addOutcomeFromEvent(data.sport, data.eventId, data.marketId, outcome)
                AnalyticsTracker.trackListingItem(data.eventId.toString(), data.phase,
                    data.leagueName, data.sport, outcome.odd,
                    data.eventName, data.marketName, data.eventMbc, "add_to_cart",  button.firebaseListingParams)
            }

            // Re-reads the coupon, so the highlight matches what CouponManager holds after the
            // toggle.
            val isSelected = CouponManager.getInstance().isSameOutcomeSelected(data.eventId, data.marketId, outcome.no)
            data.isSelected = isSelected
            button.isSelected = isSelected

            CouponManager.getInstance().setDirty(true)
            // The label joins market, outcome name and odd with colons, for example
            // "1X2:Home:2.1".
            button.eventCallback?.invoke(data.eventName.toString(), "${data.marketName}:${data.outcomeName}:${outcome.odd}")
        }
    }


    fun inflateBinding(context: Context) {
        val inflater = LayoutInflater.from(context)
        binding = IconTextRowBinding.inflate(inflater, this, true)
    }

}
