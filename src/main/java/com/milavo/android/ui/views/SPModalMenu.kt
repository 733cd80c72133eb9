/*
 * Footer menu with three text entries. Their labels are the first three items of the
 * footer_layout_items string array. The entries open the WelbeZo, WelbeZo results and my-coupons
 * screens through Utils.startActivityWithFlags. menuVisible mirrors footerLayout's visibility, and
 * toggleMenu flips both together. The footer layout and the bottom divider each toggle it.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.milavo.android.ui.scenes.coupons.MyCouponsActivity
import com.milavo.android.ui.scenes.welbezo.WelbeZoActivity
import com.milavo.android.ui.scenes.welbezo.WelbeZoResultsActivity
import com.milavo.android.utils.Utils
import app.ui.binding.FooterLayoutBinding
import com.milavo.android.R.array as ArrayResources

class SPModalMenu(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    private lateinit var binding: FooterLayoutBinding
    private var menuVisible = false
    /**
     * Declared above init, so it is filled before setupViews reads it. The array needs at least
     * three items, or setupViews throws ArrayIndexOutOfBoundsException.
     */
    private val menuItems: Array<String> = resources.getStringArray(ArrayResources.footer_layout_items)

    init {
        setupViews(context)
    }

    private fun onWelbeZoClicked(view: View) {
        Utils.startActivityWithFlags(WelbeZoActivity::class.java, null, false)
        toggleMenu()
    }

    private fun onWelbeZoResultsClicked(view: View) {
        Utils.startActivityWithFlags(WelbeZoResultsActivity::class.java, null, false)
        toggleMenu()
    }

    private fun onMyCouponsClicked(view: View) {
        // Opens with an empty Bundle and, unlike the other two entries, leaves the menu state
        // unchanged.
        Utils.startActivityWithFlags(MyCouponsActivity::class.java, Bundle(), false)
    }

    private fun onMenuButtonClicked(view: View) {
        toggleMenu()
    }

    private fun onOverlayClicked(view: View) {
        toggleMenu()
    }

    private fun setupViews(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = FooterLayoutBinding.inflate(inflater, this, true)
        // The root does not handle clicks itself; only the bound children have click listeners.
        isClickable = false

        binding.firstText.text = menuItems[0]
        binding.firstText.setOnClickListener(this::onWelbeZoClicked)

        binding.secondText.text = menuItems[1]
        binding.secondText.setOnClickListener(this::onWelbeZoResultsClicked)

        binding.thirdText.text = menuItems[2]
        binding.thirdText.setOnClickListener(this::onMyCouponsClicked)

        binding.footerLayout.setOnClickListener(this::onMenuButtonClicked)
        binding.dividerBottom.setOnClickListener(this::onOverlayClicked)
    }

    /**
     * menuVisible starts false whatever footerLayout's inflated visibility is, so the first toggle
     * always makes it VISIBLE.
     */
    private fun toggleMenu() {
        if (menuVisible) {

            binding.footerLayout.visibility = GONE
            menuVisible = false
        } else {

            binding.footerLayout.visibility = VISIBLE
            menuVisible = true
        }
    }

    /**
     * Only sets the matching entry as selected and clears none of the others; a position outside 0
     * to 2 changes nothing.
     */
    fun setSelectedMenu(pos: Int) {
        when (pos) {
            0 -> binding.firstText.isSelected = true
            1 -> binding.secondText.isSelected = true
            2 -> binding.thirdText.isSelected = true
        }
    }
}
