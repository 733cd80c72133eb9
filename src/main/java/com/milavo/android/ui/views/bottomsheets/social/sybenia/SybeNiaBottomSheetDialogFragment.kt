/*
 * Lets the user choose a sort order for social coupons and reports that choice when the sheet
 * closes. show() stores the current order key and a callback. onViewCreated highlights the
 * matching row, and each of the six rows sets a new key, records whether it changed, logs an
 * analytics label and dismisses. The result always leaves through onDismiss, so closing by any
 * route calls the callback, and a close with no row tapped reports the unchanged key with applied
 * false.
 */
package com.milavo.android.ui.views.bottomsheets.social.sybenia

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.IconButtonsBinding
import com.milavo.android.MyApplication
import com.milavo.android.utils.helpers.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import app.sybenia.SybeNiaViewModel

@AndroidEntryPoint
class SybeNiaBottomSheetDialogFragment: Hilt_SybeNiaBottomSheetDialogFragment<IconButtonsBinding, SybeNiaViewModel>(
    SybeNiaViewModel::class.java) {

    //region Variables

    private var socialCouponOrderType = "PERSONAL"
    /**
     * Receives the chosen key, or null for "PERSONAL", plus whether the key changed during this
     * showing.
     */
    private var block: ((message: String?, applied: Boolean) -> Unit)? = null
    private val fragmentTag = SybeNiaBottomSheetDialogFragment::class.java.simpleName
    /**
     * Starts false, so a sheet closed by back or outside tap reports no change.
     */
    private var isFilterApplied = false

    //endregion

    //**************************//
    // region Lifecycle

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = IconButtonsBinding.inflate(inflater, container, false)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Example: opened with "AMOUNT", the footer row is tapped, and the callback gets (null,
        // true); opened with "AMOUNT", the left row is tapped, and it gets ("AMOUNT", false).
        block?.invoke(if (socialCouponOrderType == "PERSONAL") null else socialCouponOrderType, isFilterApplied)
    }

    override fun getHolder() = binding.contentFrame

    fun show(socialCouponOrderType: String, block: ((message: String?, applied: Boolean) -> Unit)) {

        // Repeated calls while the sheet is added are ignored, including their key and callback.
        if (!isAdded) {
            this.block = block
            this.socialCouponOrderType = socialCouponOrderType
            show(MyApplication.currentActivity.supportFragmentManager, fragmentTag)
        }
    }

    // endregion

    //**************************//
    //region Overridden functions

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Exactly one flag is true for a known key; a key outside these six leaves every row
        // unselected.
        setLayoutSelectedState(
            socialCouponOrderType == "PERSONAL",
            socialCouponOrderType == "PLAY_DATE",
            socialCouponOrderType == "NUMBER_OF_PLAY",
            socialCouponOrderType == "TOTAL_ODD_DESC",
            socialCouponOrderType == "AMOUNT",
            socialCouponOrderType == "POSSIBLE_EARNING"
        )

        binding.footerRow.setOnClickListener {
            // Compared before the key is overwritten; swapping the two lines would always yield
            // false. Tapping the already-selected row reports false.
            isFilterApplied = socialCouponOrderType != "PERSONAL"
            // Named arguments default to false, so passing one flag also clears the other five
            // groups.
            setLayoutSelectedState(for_you = true)
            socialCouponOrderType = "PERSONAL"
            sendAnalyticsClickCode("SortingForYou")
            dismiss()
        }

        // Each row pairs its own key with its own analytics label exactly as written here; the
        // label text does not have to resemble the key.
        binding.rightRow.setOnClickListener {
            isFilterApplied = socialCouponOrderType != "PLAY_DATE"
            setLayoutSelectedState(most_shared = true)
            socialCouponOrderType = "PLAY_DATE"
            sendAnalyticsClickCode("SortingMostShared")
            dismiss()
        }

        binding.bottomRow.setOnClickListener {
            isFilterApplied = socialCouponOrderType != "NUMBER_OF_PLAY"
            setLayoutSelectedState(most_players = true)
            socialCouponOrderType = "NUMBER_OF_PLAY"
            sendAnalyticsClickCode("SortingMostPlayed")
            dismiss()
        }

        binding.middleRow.setOnClickListener {
            isFilterApplied = socialCouponOrderType != "TOTAL_ODD_DESC"
            setLayoutSelectedState(most_odd = true)
            socialCouponOrderType = "TOTAL_ODD_DESC"
            sendAnalyticsClickCode("SortingMostOdd")
            dismiss()
        }

        binding.leftRow.setOnClickListener {
            isFilterApplied = socialCouponOrderType != "AMOUNT"
            setLayoutSelectedState(most_amount = true)
            socialCouponOrderType = "AMOUNT"
            sendAnalyticsClickCode("SortingMostAmount")
            dismiss()
        }

        binding.topRow.setOnClickListener {
            isFilterApplied = socialCouponOrderType != "POSSIBLE_EARNING"
            setLayoutSelectedState(most_earned = true)
            socialCouponOrderType = "POSSIBLE_EARNING"
            sendAnalyticsClickCode("SortingMostEarned")
            dismiss()
        }
    }

    //endregion

    //**************************//
    //region Methods

    private fun setLayoutSelectedState(for_you: Boolean = false,
                                       most_shared : Boolean = false,
                                       most_players : Boolean = false,
                                       most_odd: Boolean = false,
                                       most_amount: Boolean = false,
                                       most_earned: Boolean = false) {

        // Each option drives three views, and setSelected lets selector drawables and colors show
        // the highlight.
        binding.apply {
            refreshButton.setSelected(for_you)
            footerText.setSelected(for_you)
            moreButton.setSelected(for_you)

            sortButton.setSelected(most_shared)
            valueTwoText.setSelected(most_shared)
            closeButton.setSelected(most_shared)

            menuButton.setSelected(most_players)
            labelTwoText.setSelected(most_players)
            notifyButton.setSelected(most_players)

            searchButton.setSelected(most_odd)
            labelOneText.setSelected(most_odd)
            favoriteButton.setSelected(most_odd)

            filterButton.setSelected(most_amount)
            valueOneText.setSelected(most_amount)
            helpButton.setSelected(most_amount)

            backButton.setSelected(most_earned)
            subtitleText.setSelected(most_earned)
            shareIconButton.setSelected(most_earned)
        }
    }

    /**
     * Every sort tap logs the same category and action; only the label tells the options apart.
     */
    private fun sendAnalyticsClickCode(value: String) {
        AnalyticsTracker.trackLabeledEvent(
            "MisliArena",
            "FilterClick",
            value
        )
    }

    //endregion

}
