/*
 * Shows one betting outcome as a tappable row with its name, its odd, an up or down arrow and an
 * optional play ratio, and adds or removes that outcome in the shared CouponManager when tapped. A
 * caller pushes data in through onOutcomeClick. That method stores the data, derives a display
 * state with updateState and paints it with applyStyle. The companion onClick then reads the same
 * stored data and state, so a tap acts only on what was last bound. Selection is taken from
 * CouponManager on every bind and every tap, so the highlight follows the coupon even when it
 * changes elsewhere.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import app.ui.binding.ItemRowBinding
import app.util.FormatUtils
import app.resources3.DimenResources
import app.resources3.DrawableResources
import app.resources3.ResourceIdsSecondary
import app.resources3.StringIds

import com.milavo.android.MyApplication
import com.milavo.android.models.OutcomeBtnData
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.manager.CouponManager

class HorizontalOutcomeButton : RelativeLayout, OutcomeClickListener {

    private var outcomeData: OutcomeBtnData? = null
    /**
     * Last arrow shown: 0 none, 1 up, 2 down. It is kept so setUpDownState only touches the image
     * when the arrow actually changes.
     */
    private var upDownState: Int = 0
    /**
     * When true, the state-2 indicator image stays hidden. It is overwritten on every bind.
     */
    private var lockLayoutHide: Boolean = false
    /**
     * Display state read by applyStyle and onClick. 0 means tappable. 1 means passive: the odd is
     * at or below 1.0, or there is no displayable outcome. 2 means shown but blocked because the
     * event or market status is not 1.
     */
    private var state: Int = 0
    lateinit var binding : ItemRowBinding
    /**
     * Invoked after each accepted tap with the event name and a "market:outcome:odd" label.
     */
    var eventCallback : ((eventName : String, label : String) -> Unit)? = null
    private var backgroundRes: Int = DrawableResources.backgroundNormal

    /**
     * Passed unchanged as the last argument of every analytics call made on a tap.
     */
    var firebaseListingParams : String = "NONE"

    /**
     * The binding must be inflated here, before any bind, because onOutcomeClick and applyStyle
     * write to it. Taps are routed to the companion onClick.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        isClickable = true
        inflateBinding(context)
        setOnClickListener { v ->
            onClick(this, v)
        }
    }

    /**
     * Leaves state untouched when no outcome is bound. The odd check comes first, so an odd of 1.0
     * or less gives 1 whatever the statuses are.
     */
    private fun updateState() {

        if (outcomeData != null && outcomeData!!.outcome != null) {

            state = when {
                outcomeData!!.outcome!!.odd <= 1.0f -> 1
                // This groups as (phase == 1 && eventStatus != 1) || marketStatus != 1. For
                // example, phase 1 with eventStatus 0 gives 2, and marketStatus 0 gives 2 in any
                // phase.
                outcomeData!!.phase == 1 && outcomeData!!.eventStatus != 1 || outcomeData!!.marketStatus != 1 -> 2
                else -> 0
            }

        }

    }

    /**
     * Must run after state is final for this bind. The background is passive for state 1.
     * Otherwise phase picks the live or normal variant and btnStyle picks plain or selected. For
     * example, state 0, phase 1 and btnStyle 1 give backgroundLiveSelected.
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



        binding.secondText.isEnabled = state != 1
         backgroundRes = background
        binding.secondText.setBackgroundResource(backgroundRes)

        // INVISIBLE rather than GONE keeps the image's space, so the row does not shift when the
        // indicator toggles.
        binding.secondImage.visibility = if (state == 2 && !lockLayoutHide) VISIBLE else INVISIBLE

        // Only state 0 leaves the view enabled. onClick also checks state on its own.
        isEnabled = state == 0


    }

    /**
     * Used when the outcome is missing or its market is not displayable. It shows the name with
     * "-" as the odd, hides the ratio and clears the arrow. It also forces state 1 so that
     * applyStyle picks the passive look.
     */
    private fun setButtonPassive(outcomeName: String) {
        binding.firstText.text = outcomeName
        binding.secondText.setBackgroundResource(DrawableResources.backgroundPassive)

        binding.thirdText.visibility = GONE
        binding.secondText.text = "-"

        isSelected = false
        setUpDownState(0)

        state = 1
    }

    /**
     * A resource id of 0 leaves the image empty, which is how the arrow is cleared.
     */
    private fun setUpDownState(newState: Int) {
        if (upDownState != newState) {
            val drawableRes = when (newState) {
                1 -> ResourceIdsSecondary.iconUp
                2 -> ResourceIdsSecondary.iconDown
                else -> 0
            }

            binding.firstImage.setImageResource(drawableRes)
            upDownState = newState
        }
    }

    /**
     * lastData holds the previous binding, so the name and the ratio label are rewritten only when
     * they changed. Null data hides the whole row.
     */
    override fun onOutcomeClick(btnData: OutcomeBtnData?, lockLayoutHide: Boolean) {
        this.lockLayoutHide = lockLayoutHide

        val lastData = outcomeData
        this.outcomeData = btnData

        if (outcomeData == null) {
            binding.firstText.text = ""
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


            // oldOdd becomes 0 when the odd has not moved, which suppresses the arrow below.
            var newOdd = outcomeData!!.outcome!!.odd
            val oldOdd =
                if (outcomeData!!.outcome!!.previousOdd == newOdd) 0f else outcomeData!!.outcome!!.previousOdd

                binding.secondText.text =  when {
                    newOdd <= 1.0f -> "-"
                    else ->  FormatUtils.formatTwoDecimals(newOdd)
                }


            // An arrow needs a known earlier odd and a current odd above 1.0. For example, 1.80 to
            // 2.10 shows up, 2.10 to 1.80 shows down, and 1.80 to 1.80 shows none.
            if (oldOdd > 0f && newOdd > 1.0f && newOdd > oldOdd) {
                setUpDownState(1)
            } else if (newOdd > 1.0f && oldOdd > 0f && newOdd < oldOdd) {
                setUpDownState(2)
            } else {
                setUpDownState(0)
            }


            if (lastData == null || outcomeData!!.outcomeName != lastData.outcomeName) {
                binding.firstText.text = outcomeData!!.outcomeName
            }

            // updateState must come before the applyStyle call at the end of this method, because
            // applyStyle reads state.
            updateState()
            updateRatios(outcomeData, lastData)
            visibility = VISIBLE

        } else {
            // With a null name the passive setup is not run, so the text and state from the
            // previous binding stay.
            outcomeData!!.outcomeName?.let { setButtonPassive(it) }
            visibility = VISIBLE
        }

        // Runs for both branches, so the forced state 1 and a computed state each end with the
        // matching background.
        applyStyle(outcomeData!!.phase, outcomeData!!.btnStyle)


        // Player markets get a two-line name with 12 px side padding and wrapped height. Other
        // markets get one line at the fixed outcomeNameHeight dimension.
        if(outcomeData!!.isPlayerMarket){
            binding.firstText.apply {
                layoutParams = layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                isSingleLine = false
                setLines(2)
                maxLines = 2
                setPadding(12, 0, 12, 0)
            }
        } else {
            binding.firstText.apply {
                layoutParams = layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = MyApplication.instance.resources.getDimensionPixelSize(DimenResources.outcomeNameHeight)
                }
                isSingleLine = true
                setLines(1)
                maxLines = 1
                setPadding(0, 0, 0, 0)
            }
        }


    }


    companion object {
        @JvmStatic
        fun onClick(button: HorizontalOutcomeButton, view: View) {
            // A tap is ignored when nothing is bound, when a live event (phase 1) has an
            // eventStatus other than 1, when the market status is not 1, or when state is not 0.
            val data = button.outcomeData ?: return
            val outcome = data.outcome ?: return

            if (!(data.eventStatus == 1 || data.phase != 1)) {
                return
            }

            if (data.marketStatus != 1 || button.state != 0) return

            // Toggle: an outcome already in the coupon is removed and tracked as
            // "remove_from_cart". Otherwise it is added and tracked as "add_to_cart".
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

            // Selection is read back from CouponManager instead of being flipped, so the highlight
            // shows what the coupon holds after the add or remove.
            val isSelected = CouponManager.getInstance().isSameOutcomeSelected(
                data.eventId,
                data.marketId,
                outcome.no
            )
            data.isSelected = isSelected
            button.isSelected = isSelected

            // Update coupon and fire callback
            CouponManager.getInstance().setDirty(true)
            // Label example: market "1X2", outcome "Home" and odd 2.1 give "1X2:Home:2.1".
            button.eventCallback?.invoke(
                data.eventName.toString(),
                "${data.marketName}:${data.outcomeName}:${outcome.odd}"
            )
        }
    }

    /**
     * Skips work when the earlier data had the same showRatios flag and the label's visibility
     * already matches it. A first bind, where lastData is null, always updates. When shown, the
     * label gets playRatio, with the highlighted appearance if highestRatio is set.
     */
    fun updateRatios(outcomeData: OutcomeBtnData?, lastData: OutcomeBtnData?) {
        val amountLabel = binding.thirdText

        // skip update if ratio state didn't change
        if (lastData != null && outcomeData?.showRatios == lastData.showRatios &&
            (amountLabel.visibility == VISIBLE) == (outcomeData?.showRatios == true)) return

        if (outcomeData?.showRatios == true) {
            amountLabel.apply {
                visibility = VISIBLE
                text = outcomeData.playRatio
                setTextAppearance(
                    if (outcomeData.highestRatio) StringIds.ratioHighlighted else StringIds.ratioDefault
                )
            }
        } else {
            amountLabel.visibility = GONE
        }
    }


    /**
     * Attaches the inflated layout to this view as its child.
     */
    fun inflateBinding(context: Context) {
        val inflater = LayoutInflater.from(context)
        binding = ItemRowBinding.inflate(inflater, this, true)
    }

}
