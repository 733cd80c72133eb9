/*
 * Provides a header bar with a back icon, a title shown either as text or as an image, a subtitle
 * holding a count followed by " OYUN", and an optional balance. The subtitle starts from
 * CouponManager's event count at inflation and is replaced by setMatchCount. The back icon calls
 * onBackPressed on the application's current activity. setTitleMode swaps between image and text
 * presentation.
 */
package com.milavo.android.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.valueOrDefault
import app.resources3.LayoutIds
import app.ui.binding.IconButtonBinding
import app.util.FormatUtils
import com.milavo.android.MyApplication
import com.milavo.android.models.Balance
import com.milavo.android.utils.manager.CouponManager

class CouponHeaderView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private lateinit var binding: IconButtonBinding

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        binding = IconButtonBinding.inflate(LayoutInflater.from(context), this, true)
        // Set once at inflation; later counts only arrive through setMatchCount.
        binding.subtitleText.text = CouponManager.getInstance().couponEvents.size.toString() + " OYUN"
        binding.iconButton.setOnClickListener { onBackClick(it) }
    }

    private fun onBackClick(view: View?) {
        goBack()
    }

    fun goBack() {
        // Does nothing when no current activity is set.
        MyApplication.currentActivity?.onBackPressed()
    }
    /**
     * Auth mode shows only the image and hides the text title, divider and subtitle; the icon
     * resource is applied in both modes.
     */
    fun setTitleMode(isAuthMode: Boolean, titleIcon: Int) {
        binding.imageView.visibility  = if (isAuthMode) VISIBLE else GONE
        binding.titleText.visibility = if (isAuthMode) GONE else VISIBLE
        binding.divider.visibility    = if (isAuthMode) GONE else VISIBLE
        binding.subtitleText.visibility  = if (isAuthMode) GONE else VISIBLE
        binding.imageView.setImageResource(titleIcon)
    }

    private fun setAmountText(balanceTextView: AppCompatTextView, currencyType: String?) {
        balanceTextView.text = currencyType
    }

    fun setBalance(balance: Balance?) {

        binding.valueText.visibility = if (balance != null) VISIBLE else GONE
        if (balance != null) {
            // A missing totalAmount falls back through valueOrDefault before being formatted with
            // the currency string.
            setAmountText(binding.valueText, FormatUtils.formatAmountWithCurrencyDecimals(balance.totalAmount.valueOrDefault(), context.getString(LayoutIds.currency)))
        }
    }

    fun setMainTitle(text: String) {
        binding.titleText.text = text
        // The subtitle stays hidden until setTitleMode(false) shows it again.
        binding.subtitleText.visibility = GONE
    }

    @SuppressLint("SetTextI18n")
    fun setMatchCount(couponCount: Int) {
        binding.subtitleText.text = "$couponCount OYUN"
    }
}
