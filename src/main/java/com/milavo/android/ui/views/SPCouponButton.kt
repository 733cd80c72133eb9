/*
 * Shows the pool coupon's match count and total amount, read from the shared PoolCouponManager
 * instance. updateViews runs once at construction. The view does not observe the manager, so
 * callers must call updateViews again to refresh it. isSelected records whether the count is above
 * zero, so the pulse plays only when the count rises from zero.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import com.milavo.android.utils.manager.PoolCouponManager
import app.ui.binding.CouponTextsBinding
import app.extensions.addCurrencySuffix
import app.util.FormatUtils
import com.milavo.android.R.anim as AnimResources

class SPCouponButton(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private lateinit var binding: CouponTextsBinding
    val couponManager: PoolCouponManager = PoolCouponManager.getInstance()
    var pulseAnimation: Animation? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = CouponTextsBinding.inflate(inflater, this, true)

        // Loaded before updateViews, because that first call may already start the animation.
        pulseAnimation = AnimationUtils.loadAnimation(context, AnimResources.heartbeat)

        updateViews()
    }

    /**
     * Shows the current match count and amount; pulses the button when it becomes selected.
     */
    fun updateViews() {
        binding.secondText.text = FormatUtils.formatIntegerLocale(couponManager.totalCount)
        binding.thirdText.text = addCurrencySuffix(FormatUtils.formatAmount(couponManager.totalAmount))

        if (couponManager.totalCount > 0) {

            // For example, a count going from 0 to 1 pulses because the view was not selected;
            // going from 1 to 2 does not.
            if (!isSelected) binding.firstLayout.startAnimation(pulseAnimation)

            isSelected = true
        } else {

            isSelected = false
        }
    }
}
