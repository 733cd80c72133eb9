/*
 * A bottom sheet reports the outcome of a wager that the user can't drag or tap away. On success
 * it shows a check icon, the wager code and the ticket amount; on failure it shows an error
 * message and an action button. Callers register the two callbacks and then call show with the
 * outcome data. show stores the values in fields, and onViewCreated later reads those fields to
 * fill the views and attach click handlers. Every button dismisses the sheet first, and three of
 * the four then invoke a callback.
 */
package com.milavo.android.ui.views.bottomsheets.zenmerex

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.milavo.android.MyApplication
import com.milavo.android.ui.views.bottomsheets.base.BaseBehavioralBottomSheet
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.binding.ButtonsBinding2
import app.coupon.period.GameDisplayName
import app.resources3.DrawableResources
import app.resources3.LayoutIds

class ZenmeRexResultBottomSheet : BaseBehavioralBottomSheet<ButtonsBinding2>() {
    private val fragmentTag = ZenmeRexResultBottomSheet::class.java.simpleName
    private var context: Context? = null
    private var isSuccess: Boolean = false
    private var wagerCode: String? = null
    private var ticketAmount: Double? = null
    private var errorMessage: String? = null
    private var errorCode: String? = null
    private var gameType: GameDisplayName? = null
    /**
     * The secondary button passes false and the first action button passes true. The default is a
     * no-op, so clicks before registration only dismiss.
     */
    private var onClick: (Boolean) -> Unit = {}
    /**
     * This receives true when errorCode is not one of the two balance codes, and false when it is.
     */
    private var onErrorClick: (Boolean) -> Unit = {}

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet is locked open, so it can't be hidden or dragged. Together with the
        // outside-touch setting below, this leaves the buttons as the way to close it from within
        // the sheet.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)!!.also {
            BottomSheetBehavior
                .from(it)
                .apply {
                    isHideable = false
                    setDraggable(false)
                }
        }

        dialog?.setCanceledOnTouchOutside(false)

        initBinding()
        initClickListener()
    }

    override fun getHolder(): FrameLayout {
        return binding.frameContainer
    }

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ButtonsBinding2 {
        return ButtonsBinding2.inflate(inflater, container, false)
    }

    private fun initBinding() {
        binding.apply {
            // The success and failure branches toggle complementary views: the success branch
            // hides buttonRow, and the failure branch hides the amount, leftLayout and
            // rightLayout.
            if (isSuccess) {
                iconImage.setImageResource(DrawableResources.ic_check)
                fourthLabel.text = getString(LayoutIds.draw_success_title)
                thirdLabel.text = getString(LayoutIds.draw_success_message)
                // The label is null when no ticket amount was passed. The amount is truncated to
                // an Int, so 12.75 shows as 12.
                secondLabel.text =
                    ticketAmount?.let {
                        getString(
                            LayoutIds.draw_ticket_amount,
                            it.toInt(),
                        )
                    }
                // The wager-code area is visible only for a non-null, non-empty code.
                rightLayout.isVisible = !wagerCode.isNullOrEmpty()
                secondLabel.isVisible = true
                leftLayout.isVisible = true
                buttonRow.isVisible = false
                wagerCode?.let {
                    firstLabel.text = it
                }
            } else {
                iconImage.setImageResource(DrawableResources.ic_close)
                firstLabel.isVisible = false
                fourthLabel.text =
                    getString(LayoutIds.draw_error_title)
                thirdLabel.text =
                    if (errorCode == "misli.1100013" || errorCode == "misli.112028") {
                        getString(LayoutIds.insufficient_balance_message)
                    } else {
                        errorMessage
                    }
                secondLabel.isVisible = false
                rightLayout.isVisible = false
                leftLayout.isVisible = false
                buttonRow.isVisible = true
                // The same two codes switch the action button label to the increase-balance text;
                // all other codes use the generic error action text.
                secondMisliButton.text =
                    getString(
                        if (errorCode == "misli.1100013" || errorCode == "misli.112028") {
                            LayoutIds.increase_balance
                        } else {
                            LayoutIds.error_action
                        },
                    )
            }
        }
    }

    private fun initClickListener() {
        binding.apply {
            secondaryButton.setOnClickListener {
                dismiss()
                onClick.invoke(false)
                sendAnalytics("Biletlerime_get")
            }

            firstMisliButton.setOnClickListener {
                dismiss()
                onClick.invoke(true)
                sendAnalytics("Yeniden_oyna")
            }

            primaryButton.setOnClickListener {
                dismiss()
                sendAnalytics("Bagla")
            }

            secondMisliButton.setOnClickListener {
                dismiss()
                // The check uses the same two codes as initBinding, so the button label and the
                // callback argument agree. For example, errorCode "misli.112028" invokes
                // onErrorClick(false) and sends the balance event.
                val isBalance =
                    errorCode == "misli.1100013" || errorCode == "misli.112028"
                onErrorClick.invoke(!isBalance)

                if (isBalance) {
                    sendAnalytics("Balansi_artir")
                }
            }
        }
    }

    /**
     * Nothing is sent when gameType is null, and unmapped game types send an empty label. When
     * isBack is true, a fourth argument is added; otherwise null is passed in that position.
     */
    private fun sendAnalytics(
        event: String,
        isBack: Boolean = false,
    ) {
        gameType?.let {
            val label =
                when (it) {
                    GameDisplayName.BESDE_BES -> {
                        "Beste_bes"
                    }

                    GameDisplayName.EXPRESS_KENO -> {
                        "Express_keno"
                    }

                    GameDisplayName.SUPER_KENO -> {
                        "Super_keno"
                    }

                    GameDisplayName.FOUR_PLUS_FOUR -> {
                        "4+4"
                    }

                    else -> {
                        ""
                    }
                }

            if (isBack)
                AnalyticsTracker.trackLabeledEvent(
                    "Draw_games",
                    event,
                    label,
                    "Geri_ok",
                )
            else
                AnalyticsTracker.trackLabeledEvent(
                    "Draw_games",
                    event,
                    label,
                    null,
                )
        }
    }

    /**
     * This replaces any earlier listener, since only one callback is kept.
     */
    fun resultSelectedListener(listener: (Boolean) -> Unit) {
        onClick = listener
    }

    fun setOnErrorClickListener(listener: (Boolean) -> Unit) {
        onErrorClick = listener
    }

    /**
     * Call this method rather than the base show, so the fields are set before onViewCreated reads
     * them. If the sheet is already added, the fields are overwritten but the visible views are
     * not refilled.
     */
    fun show(
        context: Context,
        isSuccess: Boolean,
        wagerCode: String?,
        ticketAmount: Double?,
        errorMessage: String?,
        errorCode: String?,
        gameType: GameDisplayName?,
    ) {
        this.context = context
        this.isSuccess = isSuccess
        this.wagerCode = wagerCode
        this.ticketAmount = ticketAmount
        this.errorMessage = errorMessage
        this.errorCode = errorCode
        this.gameType = gameType

        if (!this.isAdded) {
            this.show(
                MyApplication.currentActivity.supportFragmentManager,
                fragmentTag,
            )
        }
    }
}
