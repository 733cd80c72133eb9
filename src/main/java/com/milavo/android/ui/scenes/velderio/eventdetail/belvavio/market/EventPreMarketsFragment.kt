/*
 * Builds an event's market screen as a tab bar linked to a view pager. Tabs are favorites (-2),
 * all markets (-1), then one per entry of the id-to-title map that the view model's updateEvent
 * returns, and the pager titles follow the same order. The view model's buildTabs makes the child
 * pages from the map's keys. The logo button flips a shared flag and tells each child page to
 * react. setPlayRatios hands a ratios response to the content fragments the view model holds.
 */
package com.milavo.android.ui.scenes.velderio.eventdetail.belvavio.market

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.resources3.LayoutIds
import app.velderio.tabs.MarketTabItem
import app.ui.binding.TabPagerBinding
import tabs.TabSelectedListener
import com.milavo.android.models.Event
import com.milavo.android.network.responses.PlayRatioResponse
import com.milavo.android.ui.views.TabPagerAdapter
import com.milavo.android.ui.views.tablayout.base.TabItem
import com.milavo.android.utils.helpers.SingletonFlagHolder
import dagger.hilt.android.AndroidEntryPoint
import java.util.Vector

@AndroidEntryPoint
class EventPreMarketsFragment : Hilt_EventPreMarketsFragment<TabPagerBinding, PreMarketViewModel>(PreMarketViewModel::class.java) {

    /**
     * Stores the tapped position in the view model, so the choice is kept with the view model
     * rather than the view.
     */
    private val tabListener = TabSelectedListener<Int> { position ->
        getViewModelSafely()?.selectedIndex = position
    }


    private fun getViewPagerAdapter(): TabPagerAdapter {
        // The two fixed titles come first, like the first two tab items in initTab, so the title
        // at each index matches the tab at the same index.
        val fragmentNameList = arrayListOf(getString(LayoutIds.favoritesTabTitle), getString(LayoutIds.allMarketsTabTitle))

        val viewModel = getViewModelSafely()
        // updateEvent runs again here after initTab already called it, so the view model does its
        // event update twice per tab setup.
        val fragmentId = viewModel?.updateEvent(event)
        if (fragmentId != null) {

            for (entry in fragmentId) {
                fragmentNameList.add(entry.value)
            }
            val list = fragmentId.keys

            //CreateFragments
            val fragmentList = viewModel.buildTabs(list.toList())
            val fragmentVector = Vector<Fragment>()
            fragmentVector.addAll(fragmentList)
            return TabPagerAdapter(
                childFragmentManager,
                fragmentVector,
                fragmentNameList
            )
        }
        // Fallback when no view model or map is available: an adapter with no pages but the two
        // fixed titles.
        val fragmentVector = Vector<Fragment>()
        return TabPagerAdapter(
            childFragmentManager,
            fragmentVector,
            fragmentNameList
        )
    }

    /**
     * Index 1 is the all-markets tab, since favorites sits at index 0.
     */
    private var selectedTabIndex = 1

    private fun initEvent() {
        if (!isBindingInitialized()) return
        binding.tabLayout.setHasReselectedEnabled(true)

        // The logo's selected state mirrors the shared flag, both here and after each click.
        binding.logo.isSelected = SingletonFlagHolder.INSTANCE.isEnabled()
        // Flips the shared flag first, so each content fragment reads the new value in
        // onRatiosButton. It goes to the pager's pages, which after a rotation are the ones the
        // system made again, not the view model's items. Each item has its own try, so an item
        // that is not an EventPreMarketContentFragment fails the cast alone and the rest still update.
        binding.logo.setOnClickListener {
            SingletonFlagHolder.INSTANCE.setEnabled(!SingletonFlagHolder.INSTANCE.isEnabled())
            binding.logo.isSelected = SingletonFlagHolder.INSTANCE.isEnabled()
            childFragmentManager.fragments.forEach {
                try {
                    (it as EventPreMarketContentFragment).onRatiosButton()
                } catch (e: Exception) {
                    Log.e("EventPreMarketsFragment", "Error calling onRatiosButton", e)
                }
            }

        }
        // This listener is also set in initTab; setting it again leaves the same listener in
        // place.
        binding.tabLayout.setTabSelectedListener(tabListener)
    }

    /* Initializers */
    private fun initTab() {
        // Without a view model or map, setup stops here, leaving no tabs and no pager adapter.
        val map = getViewModelSafely()?.updateEvent(event) ?: return

        val tabs = arrayListOf<TabItem>()
        tabs.add(MarketTabItem(-2, getString(LayoutIds.favoritesTabTitle), false))
        tabs.add(MarketTabItem(-1, getString(LayoutIds.allMarketsTabTitle), false))
        for (entry in map) {
            tabs.add(
                MarketTabItem(
                    entry.key,
                    entry.value,
                    false
                )
            )
        }
        // Checked after the tab list is built; if the binding is gone, the tabs are dropped and
        // nothing is attached.
        if (!isBindingInitialized()) return
        binding.viewPager.adapter = getViewPagerAdapter()

        binding.tabLayout.apply {
            setTabItems(tabs)
            setupViewPager(binding.viewPager)
            // Selection comes after setupViewPager, so the pager moves to the selected page.
            setTabSelection(selectedTabIndex)
            setTabSelectedListener(tabListener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this
        // A fragment the system makes again (after a rotation) has no event in its field; its view
        // model still holds the one the tabs were built for.
        event = event ?: getViewModelSafely()?.event
        initTab()
        initEvent()
        
        val vm = getViewModelSafely()
        // Every emission of the view model's liveData sends the selection back to index 1, the
        // all-markets tab.
        vm?.liveData?.observe(viewLifecycleOwner) {
            if (isBindingInitialized()) {
                binding.tabLayout.setTabSelection(1)
            }
        }
    }
    /* LifeCycle */

    override fun getViewDataBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): TabPagerBinding {
        return TabPagerBinding.inflate(layoutInflater, viewGroup, false)
    }
    /* LifeCycle */

    /* Model */
    private var event: Event? = null

    fun setPlayRatios(response: PlayRatioResponse?) {
        try {
            // Check if fragment is in valid state
            if (!isAdded || isDetached || isRemoving) {
                Log.w("EventPreMarketsFragment", "Fragment not in valid state for setPlayRatios")
                return
            }
            
            val vm = getViewModelSafely()
            if (vm == null) {
                Log.w("EventPreMarketsFragment", "ViewModel not initialized for setPlayRatios")
                return
            }
            
            // Iterates over a copy of the items, so changes to the view model's list during the
            // loop do not disturb it. Items that are not content fragments fall through the when.
            vm.items.toList().forEach { fragment ->
                try {
                    when (fragment) {
                        is EventPreMarketContentFragment -> {
                            // Check if the fragment's ViewModel is initialized
                            if (fragment.isViewModelInitialized()) {
                                fragment.viewModel.playRatios = response
                            } else {
                                Log.w("EventPreMarketsFragment", "Market fragment ViewModel not initialized")
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.e("EventPreMarketsFragment", "Error setting play ratios for fragment", e)
                }
            }
        } catch (e: Exception) {
            Log.e("EventPreMarketsFragment", "Error in setPlayRatios", e)
        }
    }
    /* Model */

    companion object {
        fun newInstance(event: Event?): EventPreMarketsFragment {
            val fragment = EventPreMarketsFragment()
            // The event is kept in a field, not in arguments, so only this instance holds it until
            // onViewCreated takes it from the view model.
            fragment.event = event
            return fragment
        }
    }
}
