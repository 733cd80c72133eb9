/*
 * Shows draw results for one game. A horizontal tab list of games sits above a container that
 * holds that game's result fragment. The starting tab comes from the "selectedTabType" argument
 * set by newInstance. initBinding marks that tab and loads the matching result fragment. A
 * listener on the tab adapter then swaps the fragment when the user picks another game.
 */
package com.milavo.android.ui.scenes.resultsandrules.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.milavo.android.MyApplication
import com.milavo.android.ui.scenes.zenmerex.expresskeno.results.EkspresKenoResultsFragment
import com.milavo.android.ui.scenes.zenmerex.fivefifths.result.Mega5ResultFragment
import com.milavo.android.ui.scenes.zenmerex.fivefifths.result.mega536.Mega536ResultFragment
import com.milavo.android.ui.scenes.zenmerex.rendatec.result.RendaTecResultFragment
import com.milavo.android.ui.scenes.zenmerex.superkeno.result.SuperKenoResultsFragment
import com.milavo.core.enums.DrawGameType
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FrameRecyclerBinding
import app.coupon.period.KenoGameType
import app.resources3.ResourceIds
import app.keno.tabs.KenoTabAdapter

@AndroidEntryPoint
class ResultsFragment :
    Hilt_ResultsFragment<FrameRecyclerBinding, ResultsViewModel>(ResultsViewModel::class.java) {

    /**
     * requireArguments throws if the fragment was made without newInstance. A missing key gives 0.
     */
    private val selectedTabType: Int get() = requireArguments().getInt("selectedTabType")

    /**
     * The adapter is rebuilt on each view creation, so it never outlives the current binding.
     */
    private var filterTabAdapter: KenoTabAdapter? = null

    companion object {
        /**
         * The tab goes in the arguments, which the system keeps when it makes the fragment again
         * (after rotation or process death) by the no-argument constructor.
         */
        fun newInstance(selectedTabType: Int): ResultsFragment {
            return ResultsFragment().apply {
                arguments = Bundle().apply { putInt("selectedTabType", selectedTabType) }
            }
        }
    }

    private fun initBinding() = with(binding) {
        filterTabAdapter = KenoTabAdapter(MyApplication.getContext())
        recyclerView.adapter = filterTabAdapter
        // The adapter is told to highlight the starting tab. This assumes the tab's index equals
        // its game type.
        filterTabAdapter?.setSelectedIndex(selectedTabType)

        // The int argument is matched against KenoGameType type values. When nothing matches, the
        // container stays empty until the user taps a tab.
        if (selectedTabType == KenoGameType.EXPRESS_KENO.type) {
            setFrameLayout(EkspresKenoResultsFragment())
        } else if (selectedTabType == KenoGameType.SUPER_KENO.type) {
            setFrameLayout(SuperKenoResultsFragment())
        } else if (selectedTabType == KenoGameType.FOUR_PLUS_FOUR.type) {
            setFrameLayout(RendaTecResultFragment())
        } else if (selectedTabType == KenoGameType.BESDE_BES.type) {
            setFrameLayout(Mega536ResultFragment())
        } else if (selectedTabType == KenoGameType.MEGA_FIVE.type) {
            setFrameLayout(Mega5ResultFragment())
            // MEGA_FIVE is the only case that scrolls the tab list to its end.
            filterTabAdapter?.scrollToEnd(recyclerView)
        }

        // The listener matches on the tab's string value, not on the int type. A string that
        // matches nothing does nothing.
        filterTabAdapter?.setListener { tabType ->
            when (tabType) {
                "Ekspres Keno" -> setFrameLayout(EkspresKenoResultsFragment())
                DrawGameType.SUPER_KENO.value -> setFrameLayout(SuperKenoResultsFragment())
                DrawGameType.FOUR_PLUS_FOUR.value -> setFrameLayout(RendaTecResultFragment())
                DrawGameType.BESDE_BES.value -> setFrameLayout(Mega536ResultFragment())
                DrawGameType.MEGA_FIVE.value -> setFrameLayout(Mega5ResultFragment())
            }
        }
    }

    /**
     * Each call replaces the previous result fragment, so only one game's results are shown at a
     * time.
     */
    private fun setFrameLayout(fragment: Fragment) {
        childFragmentManager
            .beginTransaction()
            .replace(ResourceIds.recyclerContainerFrame, fragment)
            .commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so a new result fragment replaces any child the
        // manager restored.
        initBinding()
    }

    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FrameRecyclerBinding.inflate(inflater, container, false)
}
