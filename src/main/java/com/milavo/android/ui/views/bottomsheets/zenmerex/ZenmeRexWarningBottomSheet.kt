/*
 * A bottom sheet shows a warning with a title, a formatted description and an optional
 * sub-description, and reports which of its two buttons was pressed. show turns null texts into
 * empty strings, stores them and adds the sheet. onViewCreated then fills the views once from
 * those fields. The primary button reports false and the secondary reports true to the registered
 * listener, and each then dismisses the sheet. Only the secondary button also sends an analytics
 * event labelled by game type.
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
import com.milavo.core.enums.DrawGameType
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.binding.DialogButtonsBinding2
import app.extensions.setFormattedText

class ZenmeRexWarningBottomSheet : BaseBehavioralBottomSheet<DialogButtonsBinding2>() {
    private val fragmentTag = ZenmeRexWarningBottomSheet::class.java.simpleName
    private var context: Context? = null
    private var title = ""
    private var description = ""
    private var subDescription = ""
    private var ticketAmount = 0.0
    /**
     * Besides choosing the analytics label, a SUPER_KENO value hides the sub-description view.
     */
    private var gameType: DrawGameType? = null
    private var onClick: (Boolean) -> Unit = {}

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet is locked open, so it can't be hidden or dragged, and outside touches are also
        // ignored below.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)!!.also {
            BottomSheetBehavior.from(it).apply {
                isHideable = false
                setDraggable(false)
            }
        }

        dialog?.setCanceledOnTouchOutside(false)

        initBinding()
    }

    override fun getHolder(): FrameLayout {
        return binding.contentFrame
    }

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogButtonsBinding2 {
        return DialogButtonsBinding2.inflate(inflater, container, false)
    }

    private fun initBinding() {
        binding.apply {
            footerText.text = title.orEmpty()
            // The sub-description is visible only when it is non-empty and the game is not
            // SUPER_KENO. For SUPER_KENO with a sub-description, the text is still set but the
            // view stays hidden.
            titleText.isVisible = gameType != DrawGameType.SUPER_KENO && subDescription.isNotEmpty()
            titleText.setFormattedText(subDescription)
            // An empty description, including a null one passed to show, hides the message view.
            messageText.isVisible = description.isNotEmpty()
            messageText.setFormattedText(description)

            primaryButton.setOnClickListener {
                // The listener runs before dismiss, so it sees the sheet still attached.
                onClick.invoke(false)
                dismiss()
            }

            secondaryButton.setOnClickListener {
                onClick.invoke(true)
                dismiss()

                // MEGA_FIVE_THIRTY_SIX maps to the same label that the result sheet uses for
                // BESDE_BES. A null or unmapped gameType gives an empty label.
                val label =
                    when (gameType) {
                        DrawGameType.MEGA_FIVE_THIRTY_SIX -> {
                            "Beste_bes"
                        }

                        DrawGameType.EXPRESS_KENO -> {
                            "Express_keno"
                        }

                        DrawGameType.SUPER_KENO -> {
                            "Super_keno"
                        }

                        DrawGameType.FOUR_PLUS_FOUR -> {
                            "4+4"
                        }

                        else -> {
                            ""
                        }
                    }

                AnalyticsTracker.trackLabeledEvent(
                    "Draw_games",
                    "Bali",
                    label,
                )
            }
        }
    }

    /**
     * description and subDescription accept null and become empty strings, which initBinding
     * treats as hidden. The fields are read only when the view is created, so calling this again
     * on an added sheet doesn't refresh it.
     */
    fun show(
        context: Context,
        title: String,
        description: String?,
        subDescription: String?,
        ticketAmount: Double,
        gameType: DrawGameType?,
    ) {
        this.context = context
        this.title = title
        this.description = description.orEmpty()
        this.subDescription = subDescription.orEmpty()
        this.ticketAmount = ticketAmount
        this.gameType = gameType

        if (!this.isAdded) {
            this.show(
                MyApplication.currentActivity.supportFragmentManager,
                fragmentTag,
            )
        }
    }

    /**
     * This replaces any earlier listener: true means the secondary button was pressed and false
     * means the primary button was pressed.
     */
    fun warningSelectedListener(listener: (Boolean) -> Unit) {
        onClick = listener
    }
}
