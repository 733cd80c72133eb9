/*
 * A game-screen header that forwards taps on its controls to replaceable lambda properties and
 * shows a balance and a reload badge. The gameType setter, setGameName and showCybeMexName each
 * rewrite which of icon, container and subtitle is shown. The setter reads from only at
 * assignment, so from must be set first for the digital branch to see it.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.CouponItemBinding3
import app.coupon.period.GameType
import app.resources3.DrawableResources
import app.resources3.LayoutIds
import app.util.FormatUtils

class MGameHeaderView constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    private lateinit var binding: CouponItemBinding3

    /**
     * Each defaults to a no-op. The dispatchers read the property at tap time, so a lambda
     * assigned after inflation still takes effect.
     */
    var backButtonClickListener: () -> Unit = {}
    var reloadButtonClickListener: () -> Unit = {}
    var openGameMenuListener: () -> Unit = {}
    var openShareListener: () -> Unit = {}
    var openShareLongListener: () -> Unit = {}
    var from : String? = null

    /**
     * Assigning null stores it but leaves every view untouched. Any non-null type hides
     * subtitle.
     */
    var gameType: GameType? = null
        set(value) {
            field = value
            value?.let { type ->
                with(binding) {

                    subtitle.visibility = View.GONE

                    when (type) {

                        // The container shows only when from is "digital", and the icon is hidden
                        // for both types either way.
                        GameType.NSOFT, GameType.GROOVE -> {
                            if (from == "digital" && !from.isNullOrEmpty()) { // Digital screenden geliyorsa sadece digital şubesini göster
                                icon.visibility = View.GONE
                                container.visibility = View.VISIBLE
                            } else { // Diğer durumlarda ikisi deyede gone
                                icon.visibility = View.GONE
                                container.visibility = View.GONE
                            }
                        }

                        // Only BINGO hides btnOpenCybeMexDialog, and the other branches leave
                        // it as it was.
                        GameType.BINGO -> {
                            icon.visibility = View.VISIBLE
                            container.visibility = View.GONE
                            arrow.visibility = View.GONE
                            icon.setImageResource(DrawableResources.bingoIcon)
                        }

                        else -> {
                            // Any other type hides the icon and shows the container.
                            icon.visibility = View.GONE
                            container.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

    init {
        initBinding(context)
    }

    private fun initBinding(context: Context) {
        binding = CouponItemBinding3.inflate(LayoutInflater.from(context), this@MGameHeaderView, true)

        binding.apply {
            // Function references fit the View parameter of each listener, and the dispatchers
            // ignore that view.
            image.setOnClickListener(::dispatchBackClick)
            badge.setOnClickListener(::dispatchReloadClick)
            container.setOnClickListener(::dispatchOpenGameMenuClick)
            logo.setOnClickListener(::dispatchOpenShareClick)
            logo.setOnLongClickListener(::dispatchOpenShareLongClick)
            // The share logo starts hidden, and no method here shows it.
            logo.visibility = View.GONE
        }
    }

    private fun dispatchBackClick(view: View) {
        backButtonClickListener()
    }

    private fun dispatchReloadClick(view: View) {
        reloadButtonClickListener()
    }

    private fun dispatchOpenGameMenuClick(view: View) {
        openGameMenuListener()
    }

    private fun dispatchOpenShareClick(view: View) {
        openShareListener()
    }

    private fun dispatchOpenShareLongClick(view: View): Boolean {
        openShareLongListener()
        // Returning true consumes the long press, so Android does not also deliver a normal click.
        return true
    }

    /**
     * Shows only the name text. This, showCybeMexName and the gameType setter override each
     * other's visibility, so the last call wins.
     */
    fun setGameName(title: String?) {
        binding.icon.visibility = View.GONE

        binding.container.visibility = View.GONE

        binding.subtitle.visibility = View.VISIBLE

        binding.subtitle.text = title
    }

    fun showCybeMexName(title: String?) {
        binding.icon.visibility = View.GONE

        binding.subtitle.visibility = View.GONE

        binding.container.visibility = View.VISIBLE
        // A null or empty title keeps the label's earlier text but still shows the container.
        if (!title.isNullOrEmpty()){
            binding.label.text = title
        }
    }

    fun setBalance(balance: Double?) {
        // A null balance clears the text. Otherwise the amount is formatted with the
        // currencyFormat string.
        binding.title.text = balance?.let { FormatUtils.formatAmountWithCurrency(it, context.getString(LayoutIds.currencyFormat)) }
    }

    fun setButtonState(isEnabled: Boolean) {
        // Both are set together so a disabled badge also stops taking clicks, which blocks
        // reloadButtonClickListener.
        binding.badge.isEnabled = isEnabled
        binding.badge.isClickable = isEnabled
    }

    fun setBalanceVisibility(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden badge frees its layout space.
        binding.badge.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
