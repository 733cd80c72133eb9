/*
 * Shows a bottom sheet with two tabs, each listing checkable filter items that come from
 * VeldeRioFilterViewModel. show stores the listener and deeplink ids before the sheet is added.
 * onViewCreated then wires the view model observers, builds the tabs and attaches FilterAdapter.
 * Selecting a tab sets the view model's filter type and reloads filters, which reach the adapter
 * through filterItems; unselecting a tab saves the adapter's items in filtersByType under that
 * tab's label. Tab badges follow the view model's checked state, and apply, clear and dismiss
 * requests end in listener callbacks.
 */
package com.milavo.android.ui.views.bottomsheets.velderio.datefilter

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import com.milavo.android.MyApplication
import com.milavo.android.R
import com.milavo.android.models.FilterType
import com.milavo.android.ui.views.CustomIconButton
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.DateFilterSheetBinding
import app.list.DividerItemDecoration
import app.extensions.copyOrEmpty
import app.listeners.DateLeagueListener

@AndroidEntryPoint
class DateLeagueSheet : Hilt_DateLeagueSheet<DateFilterSheetBinding, VeldeRioFilterViewModel>(
    VeldeRioFilterViewModel::class.java
) {
    /**
     * Tag used by show when adding the sheet to the current activity's fragment manager.
     */
    private val fragmentTag: String = DateLeagueSheet::class.java.simpleName
    private var listener: DateLeagueListener? = null
    private var adapter: FilterAdapter? = null
    /**
     * One badge button per tab, filled by initTab in tab order; index 0 is the date tab and 1 the
     * league tab, as checkBadgeState expects.
     */
    private var customIconButtons = Array<CustomIconButton?>(2) { null }

    /**
     * Set by show and read once in initEvent, so it must be set before the view is created.
     */
    private var deeplinkFilterList: List<Int>? = null

    /**
     * Shows each tab's badge only when the view model reports a checked item for that tab's type.
     * The league badge also shows when dataManager.filters.hasFilter() is true, even with no
     * checked league item.
     */
    private fun checkBadgeState() {
        if (customIconButtons.size == 2) {
            customIconButtons[0]?.visibility =
                if (viewModel.hasCheckedFilter("Tarix Filtri")) View.VISIBLE else View.GONE
            customIconButtons[1]?.visibility =
                if (viewModel.hasCheckedFilter("Liqa Filtri")) View.VISIBLE else View.GONE

            if (!viewModel.hasCheckedFilter("Liqa Filtri")) {
                if (viewModel.dataManager.filters.hasFilter()) {
                    customIconButtons[1]?.visibility = View.VISIBLE
                }
            }

        }
    }

    override fun getHolder(): FrameLayout = binding.footerLayout


    /**
     * Notifies the listener before the dialog is torn down; this runs on every dismissal, whether
     * from clear, apply or the user closing the sheet.
     */
    override fun onDismiss(dialog: DialogInterface) {
        listener?.onFilterChanged()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initEvent()
        initTab()
        initRecyclerView()

        AnalyticsTracker.trackEvent(
            "footer",
            "menu",
            "Filter"
        )
    }

    /**
     * Binds the view model to the layout, passes the deeplink league ids before the first
     * loadFilters call, and subscribes to the view model's LiveData for the life of the view.
     */
    private fun initEvent() {
        binding.filterModel = viewModel
        viewModel.setSelectedLeagueIds(deeplinkFilterList)
        viewModel.loadFilters()
        viewModel.filterItems.observe(
            viewLifecycleOwner,
            Observer { list: ArrayList<FilterType>? ->
                setRecyclerViewItems(list)
                // A new list can change which types have checked items, so badges and the
                // select-all state are recomputed after each update.
                checkBadgeState()
                viewModel.updateSelectAllState()
            })
        // Only a true value acts, clearing every check through uncheckAll; resetFilter ignores
        // false.
        viewModel.selectAllChecked.observe(
            viewLifecycleOwner,
            Observer { selectAll: Boolean ->
                resetFilter(
                    selectAll
                )
            })
        viewModel.applyEnabled.observe(viewLifecycleOwner,
            Observer { applyEnabled: Boolean -> checkBadgeState() })
        viewModel.clearRequest.observe(viewLifecycleOwner,
            Observer { _: Boolean -> dismiss() })
        // Apply tells the listener the leagues changed, then dismiss triggers onDismiss, so the
        // listener gets onLeagueChanged followed by onFilterChanged; a clear request only leads to
        // onFilterChanged.
        viewModel.closeRequest.observe(viewLifecycleOwner,
            Observer { _: Boolean ->
                listener?.onLeagueChanged()
                dismiss()
            })
    }

    private fun initRecyclerView() {
        val itemDecoration = DividerItemDecoration(context, R.drawable.list_divider)
        // Each item toggle calls updateSelectAllState so the select-all control stays in step with
        // the checks.
        adapter = FilterAdapter { viewModel.updateSelectAllState() }
        binding.dateList.addItemDecoration(itemDecoration)
        binding.dateList.adapter = adapter
    }

    /**
     * Registers the selection listener, then gives each tab an inflated view carrying a title and
     * a badge button.
     */
    private fun initTab() {
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            // Tabs are told apart by their text label; a label matching neither string only
            // restyles the tab.
            override fun onTabSelected(tab: TabLayout.Tab) {
                setTabStyle(tab.isSelected, tab.customView)

                val label = "${tab.text}"

                if (label == "Tarix Filtri") {
                    viewModel.setFilterType("Tarix Filtri")
                    viewModel.loadFilters()

                    AnalyticsTracker.trackEvent(
                        "footer",
                        "menu/Filtre",
                        "Tarih Filtresi"
                    )
                } else if (label == "Liqa Filtri") {
                    viewModel.setFilterType("Liqa Filtri")
                    viewModel.loadFilters()

                    AnalyticsTracker.trackEvent(
                        "footer",
                        "menu/Filtre",
                        "Lig Filtresi"
                    )
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setTabStyle(tab.isSelected, tab.customView)
                // Saves the unselected tab's current items, with their check state, in
                // filtersByType under its label before the other tab loads its own list.
                val field = "${tab.text}"
                if (field == "Tarix Filtri") {
                    viewModel.filtersByType["Tarix Filtri"] = adapter?.getItems().copyOrEmpty()
                } else if (field == "Liqa Filtri") {
                    viewModel.filtersByType["Liqa Filtri"] = adapter?.getItems().copyOrEmpty()
                }
            }
        })

        // Titles are indexed by tab position, so tabs beyond the second have no title or badge
        // slot.
        val itemTextList = ArrayList(
            listOf(
                Utils.getResourceString(R.string.dateFilterTitle),
                Utils.getResourceString(R.string.leagueFilterTitle)
            )
        )

        for (i in 0 until binding.tabs.tabCount) {
            val tab = binding.tabs.getTabAt(i)
            context?.let { context ->
                tab?.let {
                    // The TabLayout's first child holds the tab views; its i-th child is the view
                    // for tab i, which is asked to lay out again.
                    val tabChildNode = binding.tabs.getChildAt(0)
                    val tabView = (tabChildNode as ViewGroup).getChildAt(i)

                    val layoutInflater = LayoutInflater.from(context)
                    val customView: View = layoutInflater.inflate(
                        R.layout.layoutTabItem,
                        null,
                        true
                    )
                    val textView = customView.findViewById<TextView>(R.id.tabTitle)

                    val iconButton = customView.findViewById<CustomIconButton>(
                        R.id.tabIconButton
                    )
                    tabView.requestLayout()

                    // The tag records the tab position, and customIconButtons uses the same index
                    // for checkBadgeState.
                    iconButton.tag = i
                    customIconButtons[i] = iconButton
                    textView.text = itemTextList[i]
                    tab.customView = customView
                }

                // Only the first tab gets the selected style here; the other tabs keep the
                // inflated layout's look until the listener restyles them.
                if (0 == i) {
                    setTabStyle(true, tab?.customView)
                }
            }
        }
    }

    private fun resetFilter(selectAll: Boolean) {
        if (selectAll) {
            viewModel.uncheckAll()
        }
    }

    /**
     * Does nothing when the fragment has no context or the tab has no custom view; the selected
     * style uses a drawable background, the unselected one a plain colour.
     */
    private fun setTabStyle(
        isSelected: Boolean,
        view: View?
    ) {
        context?.let { context ->
            view?.let { v ->
                val tabTitle = v.findViewById<TextView>(R.id.tabTitle)
                if (isSelected) {
                    v.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.tabSelectedBackground
                    )
                    TextViewCompat.setTextAppearance(
                        tabTitle,
                        R.style.selectedTabText
                    )
                    tabTitle.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.selectedTabTextColor
                        )
                    )
                } else {
                    v.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.unselectedTabBackground
                        )
                    )
                    TextViewCompat.setTextAppearance(
                        tabTitle,
                        R.style.unselectedTabText
                    )
                    tabTitle.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.unselectedTabTextColor
                        )
                    )
                }
            }
        }
    }

    /**
     * A null list leaves the adapter's current items in place.
     */
    private fun setRecyclerViewItems(list: ArrayList<FilterType>?) {
        adapter?.setItems(list)
    }

    /**
     * The listener and deeplink ids are stored before showing so initEvent sees them. The isAdded
     * check stops a sheet that is already shown from being added again, but the new listener and
     * ids still replace the old ones.
     */
    fun show(listener: DateLeagueListener?, deeplinkFilterList: List<Int>?) {
        this.listener = listener
        this.deeplinkFilterList = deeplinkFilterList
        if (!isAdded) show(MyApplication.currentActivity.supportFragmentManager, fragmentTag)
    }

    override fun getViewDataBinding(inflater: LayoutInflater, group: ViewGroup?): DateFilterSheetBinding {
        return DateFilterSheetBinding.inflate(inflater, group, false)
    }
}
