/*
 * Shows a bottom sheet for choosing one of three coupon filters: all, won or following. `show`
 * must be called first, because it sets the lateinit coupon type and callback. `initView` marks
 * the row that matches the current type as selected and wires the three panels. Each panel tap
 * records whether the choice differs from the current type, logs an analytics event and closes the
 * sheet. `onDismiss` then reports the final type and flag through the callback.
 */
package com.milavo.android.ui.views.bottomsheets.social.submenu

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.milavo.android.MyApplication
import com.milavo.android.utils.helpers.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ActionBarBinding12
import com.milavo.android.ui.views.bottomsheets.base.BaseBehavioralBottomSheetWithViewModel
import app.social.submenu.SocialSubMenuViewModel

@AndroidEntryPoint
class SocialSubMenuBottomSheetDialogFragment :
    BaseBehavioralBottomSheetWithViewModel<ActionBarBinding12, SocialSubMenuViewModel>(
        SocialSubMenuViewModel::class.java
    ) {

    private lateinit var socialCouponType: String
    private var fromEventDetail = false

    private var isFilterApplied = false
    /**
     * Set only by `show` and invoked once per dismissal in `onDismiss`; a `null` type means every
     * coupon.
     */
    private lateinit var block: (type: String?, isFilterApplied: Boolean) -> Unit
    private val fragmentTag = SocialSubMenuBottomSheetDialogFragment::class.java.simpleName
    override fun getHolder(): FrameLayout = binding.frameContainer

    private fun sendAnalyticsClickCode(couponType: String) {
        AnalyticsTracker.trackLabeledEvent(
            "CouponArena",
            "FilterClick",
            couponType
        )
    }

    /**
     * Every flag defaults to false, so a call that names one flag deselects the other two rows.
     * Each row is three views that share one selected state.
     */
    private fun setLayoutSelectedState(
        isAllSelected: Boolean = false,
        isWonSelected: Boolean = false,
        isFollowingSelected: Boolean = false,
    ) {
        binding.apply {
            leftButton.isSelected = isAllSelected
            subtitleText.isSelected = isAllSelected
            menuButton.isSelected = isAllSelected
            rightButton.isSelected = isWonSelected
            valueText.isSelected = isWonSelected
            profileButton.isSelected = isWonSelected
            centerButton.isSelected = isFollowingSelected
            captionText.isSelected = isFollowingSelected
            searchButton.isSelected = isFollowingSelected
        }
    }

    fun initView() {
        // If the incoming type matches none of the three strings, no row starts out selected.
        val isAllSelected = socialCouponType == "ALL_COUPON"
        val isWonSelected = socialCouponType == "WON_COUPON"
        val isFollowingSelected = socialCouponType == "FOLLOWING_COUPON"
        setLayoutSelectedState(isAllSelected, isWonSelected, isFollowingSelected)
        binding.apply {
            topPanel.setOnClickListener {
                // The comparison runs before `socialCouponType` is overwritten, so the flag is
                // true only when the tap changes the type. For example, starting from `WON_COUPON`
                // and tapping here gives true; tapping here while already on `ALL_COUPON` gives
                // false.
                isFilterApplied = socialCouponType != "ALL_COUPON"
                setLayoutSelectedState(isAllSelected = true)
                socialCouponType = "ALL_COUPON"
                sendAnalyticsClickCode("AllCoupons")
                dismiss()
            }
            bottomPanel.setOnClickListener {
                isFilterApplied = socialCouponType != "WON_COUPON"
                setLayoutSelectedState(isWonSelected = true)
                socialCouponType = "WON_COUPON"
                sendAnalyticsClickCode("WinningCoupons")
                dismiss()
            }
            middlePanel.setOnClickListener {
                isFilterApplied = socialCouponType != "FOLLOWING_COUPON"
                setLayoutSelectedState(isFollowingSelected = true)
                socialCouponType = "FOLLOWING_COUPON"
                sendAnalyticsClickCode("FollowingCoupons")
                dismiss()
            }
        }
    }

    /**
     * This also runs for swipe or back dismissals. In that case the type is unchanged and
     * `isFilterApplied` keeps the value it already had, which is false unless a panel was tapped.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // "All coupons" is reported as no type filter
        block.invoke(
            if (socialCouponType != "ALL_COUPON")
                socialCouponType
            else
                null,
            isFilterApplied
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    fun show(
        socialCouponType: String,
        fromEventDetail: Boolean,
        block: (type: String?, isFilterApplied: Boolean) -> Unit,
    ) {
        // A repeat call while the sheet is already added does nothing, so the stored type and
        // callback are not replaced mid-display.
        if (!isAdded) {
            this.socialCouponType = socialCouponType
            this.fromEventDetail = fromEventDetail
            this.block = block
            show(MyApplication.currentActivity.supportFragmentManager, fragmentTag)
        }
    }

    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): ActionBarBinding12 =
        ActionBarBinding12.inflate(inflater, container, false)
}
