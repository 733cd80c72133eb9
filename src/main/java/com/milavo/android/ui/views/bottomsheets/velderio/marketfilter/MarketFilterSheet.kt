/*
 * Shows the market groups for the sport type and betting phase held in VeldeRioManager's filters.
 * show() stores the listener and the preselected group before adding the fragment. onViewCreated
 * builds the adapter with that group and then loads the groups from the manager's config. Choosing
 * a group writes its id into the shared filters, dismisses the sheet and only then calls the
 * listener.
 */
package com.milavo.android.ui.views.bottomsheets.velderio.marketfilter

import app.extensions.orDefault
import app.list.DividerItemDecoration
import listeners.ResetPasswordOptionListener
import app.marketadapter.MarketGroupAdapter
import app.resources3.DrawableResources
import app.ui.binding.RecyclerLayoutBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.milavo.android.MyApplication
import com.milavo.android.models.ConfigMarketGroup
import com.milavo.android.models.VeldeRioFilters
import com.milavo.android.ui.views.bottomsheets.base.BaseBehavioralBottomSheet
import com.milavo.android.utils.manager.VeldeRioManager

class MarketFilterSheet : BaseBehavioralBottomSheet<RecyclerLayoutBinding>() {

    private var selectedGroup: ConfigMarketGroup? = null
    private var marketListener: MarketGroupListener? = null

    private val fragmentTag = MarketFilterSheet::class.java.simpleName
    private val manager = VeldeRioManager.getInstance()
    private lateinit var adapter: MarketGroupAdapter
    /**
     * Read once when the sheet is created; the selection is written to this same object.
     */
    private val filters: VeldeRioFilters = manager.filters

    override fun getViewDataBinding(inflater: LayoutInflater, group: ViewGroup?): RecyclerLayoutBinding =
        RecyclerLayoutBinding.inflate(inflater, group, false)

    override fun getHolder(): FrameLayout = binding.frameLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setGroups, because it is what initializes the lateinit adapter.
        initRecyclerView()
        // If config is null, setGroups receives null.
        val groups = manager.config?.getMarketGroups(filters.sportType, filters.bettingPhase)
        adapter.setGroups(groups)
    }

    private val adapterListener: ResetPasswordOptionListener = object : ResetPasswordOptionListener {
        override fun onSelect(item: Any?) {
            // A null item passes this cast; an item of any other type throws ClassCastException.
            handleGroupSelected(item as ConfigMarketGroup?)
        }

        // Stores the chosen group in the shared filters, closes the sheet and notifies the caller
        fun handleGroupSelected(group: ConfigMarketGroup?) {
            filters.setSelectedMarketGroup(group?.id.orDefault())
            dismiss()
            // The listener may receive null when the selected item was null.
            marketListener?.onGroupSelected(group)
        }
    }

    private fun initRecyclerView() {
        val decoration = DividerItemDecoration(context, DrawableResources.listDivider)
        adapter = MarketGroupAdapter(adapterListener, selectedGroup)
        binding.recyclerView.addItemDecoration(decoration)
        binding.recyclerView.layoutManager = LinearLayoutManager(MyApplication.currentActivity)
        binding.recyclerView.adapter = adapter
    }

    /**
     * The guard keeps a sheet that is already showing from being added again or having its
     * listener replaced.
     */
    fun show(listener: MarketGroupListener?, selectedGroup: ConfigMarketGroup?) {
        if (!isAdded) {
            marketListener = listener
            this.selectedGroup = selectedGroup
            show(MyApplication.currentActivity.supportFragmentManager, fragmentTag)
        }
    }

    interface MarketGroupListener {
        fun onGroupSelected(group: ConfigMarketGroup?)
    }
}
