/*
 * Renders one betting outcome as a toggle button and keeps it in step with the coupon held by
 * CouponManager. onOutcomeClick binds an OutcomeBtnData: it reads the selection from the coupon,
 * formats the price with an up or down arrow against the previous price, and recomputes the title.
 * It then derives betAvailability, which applyStyle and updateLabelLayout depend on. A click adds
 * or removes the outcome in the coupon, logs the change, reads the selection back, restyles and
 * notifies eventCallback. applyStyle turns the shared state (betAvailability, isSelected and
 * lockLayoutHide) into the tint, the enabled state and the container's visibility.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.extensions.orDefault
import app.extensions.setBackgroundTintRes
import app.resources3.ColorResources
import app.resources3.DimenResources
import app.resources3.DrawableResources
import com.milavo.android.R.drawable as ImageResources
import app.resources3.ResourceIds
import app.ui.binding.ItemHeaderBinding
import app.util.FormatUtils
import util.MarketRule
import com.milavo.android.models.OutcomeBtnData
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.manager.CouponManager

class MainBannerHorizontalOutcomeButton : ConstraintLayout, OutcomeClickListener {
    lateinit var binding: ItemHeaderBinding
    private var outcomeData: OutcomeBtnData? = null
    /**
     * Arrow currently shown: 0 none, 1 up, 2 down; setUpDownState compares against it so the image
     * is only reset on a change.
     */
    private var upDownState = 0
    /**
     * When true, applyStyle keeps the container invisible even for an outcome closed for betting
     * (betAvailability 2).
     */
    private var lockLayoutHide = false
    /**
     * 0 bettable, 1 no usable price (passive), 2 price present but event or market closed; clicks
     * are ignored and the view is disabled unless it is 0.
     */
    private var betAvailability = 0
    /**
     * Last tint resource applied by applyStyle.
     */
    private var styleState = DrawableResources.DEFAULT_STYLE
    /**
     * Receives the event name and a "market:outcome:odd" string after each accepted click.
     */
    var eventCallback: Function2<String, String, Unit>? = null
    /**
     * Passed unchanged as the last argument of both tracking calls made on click.
     */
    var firebaseListingParams = "NONE"

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        isClickable = true
        inflateBinding(context)
        // The whole view is the button; the handler only proceeds when an outcome is bound, the
        // market status is 1, and the event either has status 1 or is not in phase 1.
        setOnClickListener(View.OnClickListener { v: View? ->
            if (outcomeData != null && outcomeData!!.outcome != null && ((outcomeData!!.eventStatus == 1) || (outcomeData!!.phase != 1)) && (outcomeData!!.marketStatus == 1)) {
                val outcome = outcomeData!!.outcome!!

                // Passive or closed outcomes (betAvailability 1 or 2) swallow the click without
                // touching the coupon.
                if (betAvailability != 0) {
                    return@OnClickListener
                }

                // Clicking an outcome already in the coupon removes it, otherwise it is added, so
                // the button toggles.
                if (CouponManager.getInstance().isSameOutcomeSelected(
                        outcomeData!!.eventId, outcomeData!!.marketId, outcome.no
                    )
                ) {
                    CouponManager.getInstance().removeOutcome(
                        outcomeData!!.eventId, outcomeData!!.marketId, outcome.no
                    )

                    // The analytics action label mirrors the coupon change just made.
                    AnalyticsTracker.trackListingItem(
                        outcomeData!!.eventId
                            .toString(),
                        outcomeData!!.phase,
                        outcomeData!!.leagueName,
                        outcomeData!!.configSportName.orEmpty(),
                        outcome.odd,
                        outcomeData!!.eventName,
                        outcomeData!!.marketName,
                        outcomeData!!.eventMbc,
                        "remove_from_cart",
                        firebaseListingParams
                    )
                } else {
                    CouponManager.getInstance().addOutcomeFromEvent(
                        outcomeData!!.sport,
                        outcomeData!!.eventId,
                        outcomeData!!.marketId,
                        outcome
                    )

                    AnalyticsTracker.trackListingItem(
                        outcomeData!!.eventId.toString(),
                        outcomeData!!.phase,
                        outcomeData!!.leagueName,
                        outcomeData!!.configSportName.orEmpty(),
                        outcome.odd,
                        outcomeData!!.eventName,
                        outcomeData!!.marketName,
                        outcomeData!!.eventMbc,
                        "add_to_cart",
                        firebaseListingParams
                    )
                }

                // Selection is read back from CouponManager rather than inverted locally, so the
                // button shows what the coupon holds after the add or remove.
                val isSameOutcomeSelected =
                    CouponManager.getInstance().isSameOutcomeSelected(
                        outcomeData!!.eventId,
                        outcomeData!!.marketId,
                        outcome.no
                    )
                outcomeData!!.isSelected = isSameOutcomeSelected

                setSelected(isSameOutcomeSelected)

                // Restyling must follow the isSelected change, since applyStyle gives the accent
                // tint only to a selected button.
                applyStyle(outcomeData!!.phase, outcomeData!!.btnStyle)

                // Flags the coupon as changed after every toggle.
                CouponManager.getInstance().setDirty(true)

                if (eventCallback != null) {
                    // Example: market "Match Result", outcome "1", odd 1.85 gives "Match
                    // Result:1:1.85" as the second argument.
                    eventCallback!!.invoke(
                        outcomeData!!.eventName.toString(),
                        outcomeData!!.marketName + ":" + outcomeData!!.outcomeName + ":" + outcome.odd
                    )
                }
            }
        })
    }

    /**
     * Shows the name with a "-" price, clears the selection and arrow, and sets betAvailability 1
     * so clicks are ignored and applyStyle disables the root.
     */
    private fun setButtonPassive(title: String) {
        binding.title.text = title
        binding.subtitle.text = "-"

        isSelected = false

        setUpDownState(0)

        betAvailability = 1
    }

    /**
     * binding is lateinit, so no other member may touch it before the constructor has called this.
     */
    fun inflateBinding(context: Context) {
        binding = ItemHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setLockLayoutHide(lockLayoutHide: Boolean) {
        this.lockLayoutHide = lockLayoutHide
    }

    /**
     * State 0 maps to resource id 0, which clears the image; the early comparison skips redundant
     * setImageResource calls on rebinds.
     */
    private fun setUpDownState(state: Int) {
        if (upDownState != state) {
            var resId = 0

            if (state == 0) {
                resId = 0
            } else if (state == 1) {
                resId = ImageResources.arrowUp
            } else if (state == 2) {
                resId = ImageResources.arrowDown
            }

            binding.image.setImageResource(resId)

            upDownState = state
        }
    }

    /**
     * Binds new data, or hides the view for null; lockLayoutHide is stored first so the applyStyle
     * call at the end sees it.
     */
    override fun onOutcomeClick(data: OutcomeBtnData?, lockLayoutHide: Boolean) {
        setLockLayoutHide(lockLayoutHide)

        // The previous binding decides below whether the title needs recomputing.
        val oldData = outcomeData

        outcomeData = data

        if (data != null) {
            // Without an outcome, or with a market Utils rejects, the button becomes passive; the
            // title is only written when outcomeName is non-null.
            if ((data.outcome == null) || !Utils.isMarketDisplayable(data.market)) {
                data.outcomeName?.let { setButtonPassive(it) }

                visibility = VISIBLE
            } else {
                val outcome = data.outcome
                if (outcome != null) {
                    val selected = CouponManager
                        .getInstance()
                        .isSameOutcomeSelected(
                            data.eventId,
                            data.marketId,
                            outcome.no
                        )

                    // The highlight is taken from the coupon on every bind rather than carried
                    // over from the previous binding.
                    data.isSelected = selected
                    isSelected = selected

                    val price = outcome.odd
                    var previousPrice = outcome.previousOdd

                    // An unchanged price counts as having no previous price, so no arrow is shown.
                    if (previousPrice == price) {
                        previousPrice = 0F
                    }

                    // Prices of 1 or less are not bettable and display "-".
                    if (price <= 1) binding.subtitle.text =
                        "-" else binding.subtitle.text = FormatUtils.formatTwoDecimals(price)

                    // Example: 2.10 after 1.95 shows the up arrow, 1.80 after 1.95 the down arrow;
                    // with no previous price or a price of at most 1 the arrow is cleared.
                    if (previousPrice > 0 && price > 1 && price > previousPrice) {
                        setUpDownState(1)
                    } else if (price > 1 && previousPrice > 0 && price < previousPrice) {
                        setUpDownState(2)
                    } else {
                        setUpDownState(0)
                    }

                    // The title is recomputed only on the first bind or when the outcome name
                    // or the event changes.
                    if ((oldData == null) || (data.outcomeName != oldData.outcomeName) || (data.eventId != oldData.eventId)) {
                        binding.title.text = getOutcomeName()
                    }

                    // Must run before applyStyle below, which reads betAvailability.
                    updateAvailability()

                    visibility = VISIBLE
                }
            }

            // Also runs for passive buttons, using the betAvailability that setButtonPassive set.
            applyStyle(data.phase, data.btnStyle)

            updateLabelLayout()
        } else {
            // Null data clears the title and removes the view from layout.
            binding!!.title.text = ""
            visibility = GONE
        }
    }

    /**
     * Leaves betAvailability unchanged when no outcome is bound.
     */
    fun updateAvailability() {
        if (outcomeData != null) {
            val outcome = outcomeData!!.outcome

            if (outcome != null) {
                val price = outcome.odd

                if (price <= 1) {
                    betAvailability = 1
                } else {
                    // Parsed as (phase 1 and event status not 1) or market status not 1. Example:
                    // phase 1, eventStatus 2 gives 2; phase 0 with marketStatus 1 gives 0.
                    if (outcomeData!!.phase == 1 && outcomeData!!.eventStatus != 1 || outcomeData!!.marketStatus != 1) {
                        betAvailability = 2
                    } else {
                        betAvailability = 0
                    }
                }
            }
        }
    }

    /**
     * Unselected background for passive or unselected buttons, liveAccent for a selected phase-1
     * outcome, selectedAccent for any other selected one. Example: phase 1, selected, availability
     * 0 gives liveAccent.
     */
    fun applyStyle(phase: Int, btnStyle: Int) {
        var drawable: Int

        if (betAvailability == 1) {
            drawable = ColorResources.unselectedBackground
        } else if (phase == 1) {
            drawable = ColorResources.liveAccent

            if (!isSelected) drawable = ColorResources.unselectedBackground
        } else {
            drawable = ColorResources.selectedAccent

            if (!isSelected) drawable = ColorResources.unselectedBackground
        }

        // The root is disabled only for passive buttons, while the view itself is enabled only
        // when fully bettable.
        binding.root.isEnabled = !(betAvailability == 1)
        styleState = drawable

        binding.root.setBackgroundTintRes(styleState)
        // INVISIBLE rather than GONE keeps the container's space in the layout.
        binding.container.visibility =
            if (betAvailability == 2 && !lockLayoutHide) VISIBLE else INVISIBLE

        isEnabled = betAvailability == 0
    }

    /**
     * Index 2 chains firstView, middleView, lastView from the start edge with the title aligned to
     * the end; any other index reverses the chain to lastView, middleView, firstView with start
     * alignment.
     */
    fun updateLabelLayout() {
        // Cloned from the current layout so only the cleared and reconnected sides change.
        val set = ConstraintSet()
        set.clone(binding.root)

        val margin = resources.getDimensionPixelOffset(DimenResources.outcomeMargin)

        if (outcomeData != null && outcomeData!!.index == 2) {
            set.clear(ResourceIds.firstView, ConstraintSet.START)
            set.clear(ResourceIds.firstView, ConstraintSet.END)
            set.connect(ResourceIds.firstView, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, margin)
            set.connect(
                ResourceIds.firstView,
                ConstraintSet.END,
                ResourceIds.middleView,
                ConstraintSet.START,
                margin
            )

            set.clear(ResourceIds.middleView, ConstraintSet.START)
            set.clear(ResourceIds.middleView, ConstraintSet.END)
            set.connect(
                ResourceIds.middleView,
                ConstraintSet.START,
                ResourceIds.firstView,
                ConstraintSet.END
            )
            set.connect(
                ResourceIds.middleView,
                ConstraintSet.END,
                ResourceIds.lastView,
                ConstraintSet.START,
                margin
            )

            set.clear(ResourceIds.lastView, ConstraintSet.START)
            set.clear(ResourceIds.lastView, ConstraintSet.END)
            set.connect(
                ResourceIds.lastView,
                ConstraintSet.START,
                ResourceIds.middleView,
                ConstraintSet.END
            )
            set.connect(ResourceIds.lastView, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, margin)

            binding.title.textAlignment = TEXT_ALIGNMENT_VIEW_END
        } else {
            set.clear(ResourceIds.lastView, ConstraintSet.START)
            set.clear(ResourceIds.lastView, ConstraintSet.END)
            set.connect(ResourceIds.lastView, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, margin)
            set.connect(
                ResourceIds.lastView,
                ConstraintSet.END,
                ResourceIds.middleView,
                ConstraintSet.START
            )

            set.clear(ResourceIds.middleView, ConstraintSet.START)
            set.clear(ResourceIds.middleView, ConstraintSet.END)
            set.connect(
                ResourceIds.middleView,
                ConstraintSet.START,
                ResourceIds.lastView,
                ConstraintSet.END
            )
            set.connect(
                ResourceIds.middleView,
                ConstraintSet.END,
                ResourceIds.firstView,
                ConstraintSet.START,
                margin
            )

            set.clear(ResourceIds.firstView, ConstraintSet.START)
            set.clear(ResourceIds.firstView, ConstraintSet.END)
            set.connect(
                ResourceIds.firstView,
                ConstraintSet.START,
                ResourceIds.middleView,
                ConstraintSet.END
            )
            set.connect(ResourceIds.firstView, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, margin)

            binding.title.textAlignment = TEXT_ALIGNMENT_VIEW_START
        }

        set.applyTo(binding.root)
    }

    /**
     * With a matching market rule, index 0 gives homeTeam, the last index awayTeam, index 1 of
     * exactly three outcomes "X", any other index the outcome name or "-". Example: three outcomes
     * give home, X, away; two give home, away. Index 0 is checked first, so a single outcome shows
     * homeTeam.
     */
    fun getOutcomeName(): String? {
        if (outcomeData != null) {
            if (matchesMarketRule()) {
                if (outcomeData!!.index == 0) {
                    return outcomeData!!.homeTeam.orEmpty()
                } else if (outcomeData!!.index == outcomeData!!.totalSize - 1) {
                    return outcomeData!!.awayTeam.orEmpty()
                } else if (outcomeData!!.index == 1 && outcomeData!!.totalSize == 3) {
                    return "X"
                } else {
                    return outcomeData!!.outcomeName.orDefault("-")
                }
            } else {
                return outcomeData!!.outcomeName.orDefault("-")
            }
        }

        return "-"
    }

    /**
     * A new MarketRule looks up the rule for the market's type and subtype, using defaults when
     * the market or its type is missing, and matches it against the phase.
     */
    fun matchesMarketRule(): Boolean {
        val marketRule = MarketRule()

        val marketType =
            outcomeData?.market?.type?.type.orDefault()
        val marketSubType =
            outcomeData?.market?.type?.subType.orDefault()
        val rule = marketRule.filter(marketType, marketSubType)

        return rule.matches(outcomeData?.phase.orDefault())
    }
}
