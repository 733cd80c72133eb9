/*
 * Hosts three raffle fragments in a ViewPager2 with matching tabs, under a header that shows the
 * balance. onCreate builds the pager and tabs, puts the header in its loading title mode, observes
 * the lottery data and then picks a starting tab from the launch intent. That last step needs the
 * tabs the mediator creates, so it must come after setupPager. Lottery data is requested on each
 * resume only for a logged-in user, and a successful result fills the header balance. The public
 * methods let other code switch tabs, set the balance, hide the tab bar or stop swiping.
 */
package com.milavo.android.ui.scenes.raffle

import android.view.View
import androidx.fragment.app.Fragment
import app.extensions.handleResultWithProgress
import app.push.SessionManager
import app.raffle.LotteryViewModel
import app.resources3.DrawableResources
import app.resources3.LayoutIds
import app.resources3.ResourceIdsPrimary
import app.ui.binding.CouponTabsBinding2
import com.milavo.android.models.Balance
import com.milavo.android.ui.scenes.raffle.draw.RaffleDrawFragment
import com.milavo.android.ui.scenes.raffle.drawresult.RaffleDrawResultFragment
import com.milavo.android.ui.scenes.raffle.tickets.RaffleTicketsFragment
import com.milavo.android.ui.views.FragmentListAdapter
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle

@AndroidEntryPoint
class RaffleMainActivity : Hilt_RaffleMainActivity() {
    override val layoutId: Int = ResourceIdsPrimary.activity_raffle_main
    override fun getViewModelClass() = LotteryViewModel::class.java

    private inline val vm get() = viewModel as LotteryViewModel

    private inline val screen get() = binding as CouponTabsBinding2

    /**
     * Assigned in setupPager; reading it before that throws.
     */
    lateinit var pagerAdapter: FragmentListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupPager()
        showBalanceLoading()
        observeResources()
        selectTabFromIntent()
    }

    override fun onResume() {
        super.onResume()
        if (SessionManager.isLoggedIn()) {
            // A logged-out user gets no request, so the header stays as onCreate set it.
            vm.loadLotteryData()
        }
    }

    private fun observeResources() {
        vm.lotteryLiveData.observe(this) { resource ->
            resource.handleResultWithProgress(
                {
                    // Only a success changes the header; the error callback does nothing, so a
                    // failed load leaves the previous balance or loading state on screen.
                    screen.couponHeader.setBalance(it)
                },
                {
                },
            )
        }
    }

    fun selectTabFromIntent() {
        // The selectTab extra is compared with the view model's three keys. A missing extra, or an
        // intent without extras, leaves the pager on its first page.
        val tag = intent.extras?.getString("selectTab")
        tag?.let {
            // The flag is raised for any non-null tag, even one that matches none of the keys.
            RaffleState.pendingFlag = true
            when (tag) {
                // These indices follow the fragment order in setupPager: draws 0, tickets 1, draw
                // results 2.
                vm.drawsKey -> {
                    selectTab(0)
                    return
                }
                vm.ticketsKey -> {
                    selectTab(1)
                    return
                }
                vm.drawResultsKey -> {
                    selectTab(2)
                    return
                }
            }
        }
    }

    fun setupPager() {
        val fragments = arrayListOf<Fragment>()

        fragments.add(RaffleDrawFragment())
        fragments.add(RaffleTicketsFragment())
        fragments.add(RaffleDrawResultFragment())

        pagerAdapter = FragmentListAdapter(fragments, this)
        screen.pager.apply {
            adapter = pagerAdapter
        }

        // Titles are assigned by position and must stay in the same order as the fragments list;
        // attach creates one tab for each adapter page.
        TabLayoutMediator(screen.tabLayout, screen.pager) { tab, position ->
            when (position) {
                0 -> tab.text = getString(LayoutIds.raffle_tab_draws)
                1 -> tab.text = getString(LayoutIds.raffle_tab_tickets)
                2 -> tab.text = getString(LayoutIds.raffle_tab_draw_results)
            }
        }.attach()
    }

    fun selectTab(index: Int) {
        // For an index with no tab, getTabAt returns null and the call does nothing.
        screen.tabLayout.getTabAt(index)?.select()
    }

    fun setBalance(balance: Balance) {
        screen.couponHeader.setBalance(balance)
    }

    fun setTabRaffleVisible(boolean: Boolean) {
        screen.tabLayout.visibility = if (boolean) View.VISIBLE else View.GONE
    }
    fun setPagingEnabled(isEnabled: Boolean) {
        // This turns off swiping only; selecting a tab still changes the page.
        screen.pager.isUserInputEnabled = isEnabled
    }

    private fun showBalanceLoading() {
        screen.couponHeader.setTitleMode(
            true,
            DrawableResources.raffle_header_icon
        )
    }

}
