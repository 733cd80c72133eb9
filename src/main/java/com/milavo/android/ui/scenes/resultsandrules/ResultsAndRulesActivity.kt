/*
 * Hosts a three-tab pager for results, game rules and ticket checking. The game type from the
 * intent goes to ResultsPagerAdapter, and a missing value becomes 0. A TabLayoutMediator ties the
 * tab titles to the pager positions. An optional "resultsAndRulesTab" extra then picks the first
 * selected tab.
 */
package com.milavo.android.ui.scenes.resultsandrules

import android.os.Bundle
import android.view.MotionEvent
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.TabPagerBinding2
import app.resources3.ResourceIdsPrimary
import p6.ResultsPagerAdapter

@AndroidEntryPoint
class ResultsAndRulesActivity : Hilt_ResultsAndRulesActivity() {

    override val layoutId: Int get() = ResourceIdsPrimary.activityResultsAndRules

    override fun getViewModelClass(): Class<ResultsAndRulesViewModel> = ResultsAndRulesViewModel::class.java

    /**
     * The soft keyboard is hidden on every touch before the normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        hideSoftKeyboard()

        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupTabs()
    }

    private fun setupTabs() = with(binding as TabPagerBinding2) {
        val bundle = intent.extras
        // This is null when the intent has no extras.
        val game = bundle?.getInt("resultsAndRulesGameType")

        backButton.setOnClickListener {
            finish()
        }

        viewPager.adapter = ResultsPagerAdapter(this@ResultsAndRulesActivity, game ?: 0)

        // The titles follow position order, so they must match the page order in
        // ResultsPagerAdapter.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            when (position) {
                0 -> tab.text = "Nəticələr"
                1 -> tab.text = "Oyun Qaydaları"
                2 -> tab.text = "Biletini Yoxla"
            }
        }.attach()

        // Without a requested tab the current selection is left as it is
        when (intent.extras?.getString("resultsAndRulesTab")) {
            null -> Unit
            "GAME_RESULTS" -> tabLayout.getTabAt(0)?.select()
            "GAME_RULES" -> tabLayout.getTabAt(1)?.select()
            "CHECK_TICKET" -> tabLayout.getTabAt(2)?.select()
            else -> tabLayout.getTabAt(0)?.select()
        }

        // Swiping is turned off, so pages change only by tapping tabs.
        viewPager.isUserInputEnabled = false
    }
}
