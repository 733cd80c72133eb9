/*
 * Bottom sheet that offers three filter types on tabs, each listing its options from the BetFilter
 * returned by SocialFollowManager through SocialFilterAdapter. On creation it saves the applied
 * filters, fills the list for the current type and wires the tab, row and divider handlers. A row
 * tap or a divider tap calls the block given to show with a changed flag and a flag derived from
 * hasActiveFilter, then dismisses. Switching tabs only swaps the adapter's list and type; the
 * filter itself is written by the adapter on a row tap.
 */
package com.milavo.android.ui.views.bottomsheets.social

import app.extensions.valueOrDefault
import app.filter.BetFilter
import app.resources3.DrawableResources
import app.resources3.ResourceIds
import app.resources3.StringIds
import app.resources3.StringResources
import app.ui.binding.FragmentListBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.milavo.android.ui.views.CustomIconButton
import com.milavo.android.ui.views.bottomsheets.base.BaseBehavioralBottomSheet
import com.milavo.android.utils.helpers.SocialFollowManager
import com.google.android.material.tabs.TabLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

class SocialFilterSheet : BaseBehavioralBottomSheet<FragmentListBinding>() {

    /**
     * Must equal one of the three strings matched in getFilterList, or the adapter receives a null
     * list.
     */
    private var currentFilterType: String = "Kupon n\u00f6v\u00fc"
    /**
     * Taken once when the sheet is constructed and used for the option lists, badges and the flag
     * passed to block.
     */
    private var filterParams: BetFilter = SocialFollowManager.getSocialEvents()
    private val fragmentTag = SocialFilterSheet::class.java.simpleName
    private var hasInitialFilter: Boolean? = null
    private var block: ((Boolean, Boolean) -> Unit)? = null
    /**
     * Three slots, paired by position with the type names in checkBadgeState.
     */
    private val customIconButtons: Array<CustomIconButton?> = arrayOfNulls(size = 3)
    private lateinit var adapter: SocialFilterAdapter

    override fun getHolder(): FrameLayout = binding.contentFrame

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        filterParams.saveAppliedFilters()

        adapter = SocialFilterAdapter()

        adapter.updateItems(getFilterList(), currentFilterType)

        binding.list.adapter = adapter

        // On a row tap: report to the caller, refresh the rows for the current type, then close.
        adapter.setSelectionListener {
            hasInitialFilter = filterParams.hasActiveFilter("").not()

            // A null hasInitialFilter is turned into a plain Boolean by valueOrDefault before the
            // call.
            block?.invoke(it, hasInitialFilter.valueOrDefault())

            selectAllState()

            dismiss()
        }

        initTabListener()

        checkBadgeState()

        clickListener()
    }

    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentListBinding {
        return FragmentListBinding.inflate(inflater, container, false)
    }

    private fun selectAllState() {
        adapter.updateItems(getFilterList(), currentFilterType)
    }

    private fun checkBadgeState() {
        // Each badge is visible only while its filter type has an active filter.
        customIconButtons.takeIf {
            it.size == 3
        }?.let {
            val functionNames = arrayOf("Kupon n\u00f6v\u00fc", "M\u0259rc n\u00f6v\u00fc", "Oyun say\u0131")

            var i = 0

            customIconButtons.forEach { button ->
                val index = i++

                button?.visibility = filterParams.hasActiveFilter(functionNames[index]).let {
                    if (it) View.VISIBLE else View.GONE
                }
            }
        }
    }

    private fun clickListener() {
        binding.divider.setOnClickListener {
            hasInitialFilter = filterParams.hasActiveFilter("").not()

            // The divider always reports false as the changed flag, since no row was chosen.
            block?.invoke(false, hasInitialFilter.valueOrDefault())

            dismiss()
        }
    }

    private fun getFilterList(): ArrayList<String>? {
        // Maps the current type string to its option list; text that matches none of the three
        // strings yields null, which is passed on to the adapter as is.
        return when (currentFilterType) {
            "Kupon n\u00f6v\u00fc" -> {
                filterParams.couponTypes
            }

            "M\u0259rc n\u00f6v\u00fc" -> {
                filterParams.sportTypes
            }

            "Oyun say\u0131" -> {
                filterParams.eventCountOptions
            }

            else -> {
                null
            }
        }
    }

    private fun initTabListener() {
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs with no tab.text value are ignored and keep their style.
                if (tab.text == null) return

                setTabStyle(tab.isSelected, tab.customView)

                // The tab label itself becomes the filter type, so tab texts have to match the
                // strings in getFilterList for a list to appear.
                currentFilterType = tab.text.toString()

                adapter.updateItems(getFilterList(), currentFilterType)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.text == null) return

                setTabStyle(tab.isSelected, tab.customView)
            }
        })
    }

    fun show(block: ((Boolean, Boolean) -> Unit)) {
        // When the sheet is already added, the call does nothing and the new block is not stored.
        if (isAdded.not()) {
            this.block = block

            show(com.milavo.android.MyApplication.currentActivity.supportFragmentManager, fragmentTag)
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    private fun setTabStyle(isSelected: Boolean, tab: View?) {
        // Does nothing while the sheet has no context or the tab has no custom view.
        context?.let { ctx ->
            tab?.let {
                val tv = it.findViewById<TextView>(ResourceIds.tabTitle)

                if (isSelected) {
                    it.background = ContextCompat.getDrawable(ctx, DrawableResources.selectedTabBackground)
                    TextViewCompat.setTextAppearance(tv, StringIds.selectedTabTextAppearance)
                    tv.setTextColor(ContextCompat.getColor(ctx, StringResources.selectedTabTextColor))
                } else {
                    it.background = ContextCompat.getDrawable(ctx, DrawableResources.unselectedTabBackground)
                    TextViewCompat.setTextAppearance(tv, StringIds.unselectedTabTextAppearance)
                    tv.setTextColor(ContextCompat.getColor(ctx, StringResources.unselectedTabTextColor))
                }
            }
        }
    }
}
