/*
 * Shows up to three slim outcome buttons for one popular-event row and sends analytics when a
 * button is clicked. setOutcomeRowUiModel decides how many buttons are visible from the row's
 * visibleOutcomeCount. It then gives each button its outcome data and lock flag, and last sets the
 * click callback and listing parameters. firebaseListingParams is copied into the buttons only
 * during that call, so set it before binding a row.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.milavo.android.models.OutcomeBtnData
import com.milavo.android.utils.helpers.AnalyticsTracker
import app.ui.binding.OutcomeButtonsSlimBinding
import app.home.lists.PopularEventOutcomeRow

class PopularEventOutcomeView(context: Context, set: AttributeSet?) :
    RelativeLayout(context, set) {

    lateinit var binding: OutcomeButtonsSlimBinding
    /**
     * Read only inside setOutcomeRowUiModel, so a change made later reaches the buttons only after
     * the next bind.
     */
    var firebaseListingParams: String = "HomePageLiveWidget"

    init {
        binding = OutcomeButtonsSlimBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    /**
     * Every click is reported with the same two fixed labels; only the market and bet type passed
     * by the button differ.
     */
    private fun sendClickEvent(marketType: String, betType: String) {
        AnalyticsTracker.trackBetEvent("HomePage", "Canlı_maclar", marketType, betType)
    }

    /**
     * All three buttons receive their outcome even when hidden, and a null outcome is passed
     * through to onOutcomeClick as it is.
     */
    private fun bindOutcomeButtons(
        firstButton: HorizontalOutcomeButtonSlim,
        secondButton: HorizontalOutcomeButtonSlim,
        thirdButton: HorizontalOutcomeButtonSlim,
        firstOutcome: OutcomeBtnData?,
        secondOutcome: OutcomeBtnData?,
        thirdOutcome: OutcomeBtnData?,
        lockLayoutHide: Boolean
    ) {
        firstButton.onOutcomeClick(firstOutcome, lockLayoutHide)

        secondButton.onOutcomeClick(secondOutcome, lockLayoutHide)

        thirdButton.onOutcomeClick(thirdOutcome, lockLayoutHide)
    }

    private fun setButtonVisible(button: HorizontalOutcomeButtonSlim, isVisible: Boolean) {
        button.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setOutcomeRowUiModel(outcomeRowUiModel: PopularEventOutcomeRow?) {
        // A null row gives lockLayoutHide true and a count of 0, so all three buttons end up GONE.
        val lockLayoutHide = outcomeRowUiModel?.isLockLayoutHide ?: true
        val oddsCount = outcomeRowUiModel?.visibleOutcomeCount ?: 0

        // For example, a count of 2 shows the first two buttons and hides the third. Any value
        // other than 0, 1 or 2, including a negative one, falls to the else branch and shows all
        // three.
        when (oddsCount) {
            0 -> {
                setButtonVisible(binding.firstButton, false)
                setButtonVisible(binding.secondButton, false)
                setButtonVisible(binding.thirdButton, false)
            }
            1 -> {
                setButtonVisible(binding.firstButton, true)
                setButtonVisible(binding.secondButton, false)
                setButtonVisible(binding.thirdButton, false)
            }
            2 -> {
                setButtonVisible(binding.firstButton, true)
                setButtonVisible(binding.secondButton, true)
                setButtonVisible(binding.thirdButton, false)
            }
            else -> {
                setButtonVisible(binding.firstButton, true)
                setButtonVisible(binding.secondButton, true)
                setButtonVisible(binding.thirdButton, true)
            }
        }

        bindOutcomeButtons(
            firstButton = binding.firstButton,
            secondButton = binding.secondButton,
            thirdButton = binding.thirdButton,
            firstOutcome = outcomeRowUiModel?.firstOutcome,
            secondOutcome = outcomeRowUiModel?.secondOutcome,
            thirdOutcome = outcomeRowUiModel?.thirdOutcome,
            lockLayoutHide = lockLayoutHide
        )

        // The callback and listing params are assigned again on every bind, after the outcomes
        // have been bound.
        binding.firstButton.eventCallback = this::sendClickEvent
        binding.firstButton.firebaseListingParams = firebaseListingParams

        binding.secondButton.eventCallback = this::sendClickEvent
        binding.secondButton.firebaseListingParams = firebaseListingParams

        binding.thirdButton.eventCallback = this::sendClickEvent
        binding.thirdButton.firebaseListingParams = firebaseListingParams
    }
}
