/*
 * Shows a user's main and bonus balance and stays hidden until setBalance gets a non-null balance.
 * Callers can also recolor its texts.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.milavo.android.R
import com.milavo.android.models.Balance
import h.a.a.l.UserBalanceBinding
import h.a.a.t.AmountFormatter
import h.a.a.t.e0.StringUtils

class UserBalanceView: RelativeLayout {
    /**
     * Default text color for view
     */
    private val defaultTextColor: Int = R.color.white

    /**
     * Binding for view
     */
    private lateinit var binding: UserBalanceBinding

    /**
     * constructors
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    /**
     * private api
     */
    private fun initView(context: Context) {
        /**
         * init binding
         */
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = UserBalanceBinding.inflate(inflater, this, true)

        /**
         * set view visibility
         */
        visibility = View.GONE
    }

    /**
     * public api
     */

    fun setBalance(balance: Balance?) {
        // A null balance hides the whole view instead of clearing the texts, so the last shown
        // values remain in the hidden views.
        if (balance != null) {
            // Both amounts use the same format pattern. Only the main amount passes through
            // StringUtils.normalize, and the bonus gets a " B" suffix.
            binding.balanceText.text = StringUtils.normalize(AmountFormatter.format(balance.amount, ",##0.##"))
            binding.bonusText.text = AmountFormatter.format(balance.bonusAmount, ",##0.##") + " B"
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    fun setTextColor(textColor: Int) {
        // 0 is treated as no color and falls back to white, so a caller passing the color int 0
        // (fully transparent) gets white text.
        val actualTextColor = if (textColor == 0) ContextCompat.getColor(context, defaultTextColor) else textColor
        binding.balanceText.setTextColor(actualTextColor)
        binding.bonusText.setTextColor(actualTextColor)
        binding.balanceLabel.setTextColor(actualTextColor)
    }
}
