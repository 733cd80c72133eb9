/*
 * Shows statistics for one live event on two tabs that share a single recycler view: tab 0 lists
 * most-played outcomes through PlayStatsAdapter, and tab 1 lists sportbook stats through
 * SportBookPlayStatsAdapter. loadData(tab) records selectedTab, attaches that tab's adapter and
 * starts the view model load. The view model's state LiveData then switch the list and the empty
 * container on or off, depending on selectedTab. While the fragment is resumed, live valdaLin
 * updates for the event are inserted into the tab 0 list; collection stops on pause and when the
 * view is destroyed. The event's id and sportType are also saved in arguments, so onCreate can
 * rebuild the event.
 */
package com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.mostplayed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.ui.binding.ListContainerBinding2
import com.milavo.android.models.Event
import com.milavo.domain.util.Resource
import com.milavo.android.utils.manager.CouponManager
import com.milavo.android.utils.manager.VeldeRioManager
import com.milavo.presentation.util.UiState
import dagger.hilt.android.AndroidEntryPoint
import app.eventlive.EventLiveMostPlayedViewModel
import app.eventlive.TallaRaAdapter as SportBookPlayStatsAdapter
import app.extensions.orDefault
import app.mostplayed.TallaRaAdapter as PlayStatsAdapter
import com.milavo.android.models.EventTallaRaUiModel
import com.milavo.domain.model.valdalin.ValdaLinModel

@AndroidEntryPoint
class EventLiveMostPlayedFragment :
    Hilt_EventLiveMostPlayedFragment<ListContainerBinding2, EventLiveMostPlayedViewModel>(EventLiveMostPlayedViewModel::class.java) {

    /**
     * adapter serves tab 0 and sportBookAdapter serves tab 1. loadData swaps which one is attached to
     * rvMarkets.
     */
    private val adapter = PlayStatsAdapter()
    private val sportBookAdapter = SportBookPlayStatsAdapter()
    /**
     * This is a placeholder until newInstance sets it, or onCreate takes it back from the
     * arguments. loadData and onResume act only when event.id > 0.
     */
    private var event: Event = Event()
    private var selectedTab: Int = 0

    /**
     * Tapping a tab 0 row passes the row, and whether the coupon already holds that same event,
     * market and outcome, to handleCouponEvent; null ids become defaults through orDefault.
     */
    private fun initBinding() {
        adapter.apply {
            listener = {
                viewModel.handleCouponEvent(
                    CouponManager.getInstance().isSameOutcomeSelected(
                        it.eventId.orDefault(),
                        it.marketId.orDefault(),
                        it.outcomeNo.orDefault()
                    ), it
                )
            }
       }
    }
    private fun initObservers() {
        viewModel.tallaRaState
            .observe(viewLifecycleOwner) {
                if (it is UiState.Success) {
                    val data = it.data as List<EventTallaRaUiModel>
                    // Example: an empty success while tab 0 is selected shows both the list and
                    // the empty container; while tab 1 is selected, both are hidden.
                    binding.recyclerView.isVisible = selectedTab == 0
                    binding.container.isVisible = data.isEmpty() && selectedTab == 0
                    // Rows are sorted newest first by timeInMs, and then refreshed against the
                    // fragment's event.
                    adapter.setList(data.sortedWith(compareByDescending { playStat -> playStat.timeInMs }))
                    adapter.refreshTallaRa(event)
                }
                // On error, tab 0 shows only the empty container; on any other tab, the list stays
                // visible.
                if (it is UiState.Error) {
                    val error = it.uiError
                    binding.recyclerView.isVisible = selectedTab != 0
                    binding.container.isVisible = selectedTab == 0
                }
            }
        viewModel.sportBookState
            .observe(viewLifecycleOwner) {
                if (it is UiState.Success) {
                    val data = it.data as List<EventTallaRaUiModel>
                    binding.recyclerView.isVisible = selectedTab == 1
                    binding.container.isVisible = data.isEmpty() && selectedTab == 1
                    // Each sportbook row gets a copy that carries the fragment's event.
                    sportBookAdapter.setList(
                        data.map { v ->
                            v.copy(event = event)
                        }
                    )
                }
                if (it is UiState.Error) {
                    val error = it.uiError
                    binding.recyclerView.isVisible = selectedTab != 1
                    binding.container.isVisible = selectedTab == 1
                }
            }
        // Coupon changes redraw only the tab 0 adapter.
        viewModel.getCouponChangeLiveData()
            .observe(viewLifecycleOwner) {
                adapter.notifyDataSetChanged()
            }
        viewModel.valdaLinState.observe(viewLifecycleOwner) { wagerStat: ValdaLinModel? ->
            if(wagerStat?.eventId?.toInt() == event.id) {
                if(selectedTab == 0) {
                    binding.container.isVisible = false
                    binding.recyclerView.isVisible = selectedTab == 0
                }
                adapter.insertPlayStat(requireContext(), wagerStat, event)
            }
        }
        // Clearing first keeps a single observer per view lifecycle owner if this runs again.
        viewModel.getSportBookUpdatesLiveData().removeObservers(viewLifecycleOwner)
        viewModel.getSportBookUpdatesLiveData().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // A SUCCESS whose data is anything other than 5 refreshes rows from the stored
                    // event, while 5 only redraws them; every other status is ignored.
                    notifyDataChanged(it.data != 5)
                }

               else -> {
               }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun notifyDataChanged(notifyAll: Boolean) {
        if (notifyAll) {
            // If VeldeRioManager no longer has the event, nothing is refreshed.
            VeldeRioManager.getInstance().getEvent(event.id, event.sportType)
                ?.let {
                    adapter.refreshTallaRa(it)
                }
        }
        else adapter.notifyDataSetChanged()
    }

    /**
     * When event.id is 0 or less, only the tab is recorded: no adapter is attached and nothing
     * loads.
     */
    fun loadData(selectedTab: Int) {
        this.selectedTab = selectedTab
        if(event.id > 0) {
            if (this.selectedTab == 0) {
                binding.recyclerView.adapter = (adapter)
                viewModel.loadEventStats(event)
            } else {
                binding.recyclerView.adapter = sportBookAdapter
                viewModel.loadSportBookStats(event)
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping here as well as in onPause; onResume restarts collection, so a pause and resume
        // cycle keeps a single running collection.
        viewModel.stopValdaLinCollection()
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopValdaLinCollection()
    }

    override fun onResume() {
        super.onResume()
        // Collection starts only for an event with a positive id, matching the check in loadData.
        if(event.id>0){
            viewModel.startValdaLinCollection(event.id, 1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment the system makes again (after a rotation or a restore) has only its arguments:
        // it takes their event from the store, or one of their id and sport until the store has it.
        val args = arguments ?: return
        // Runs only while event is still the placeholder with id 0, which means newInstance did
        // not set it on this instance; the stored event is preferred, otherwise an event holding
        // just id and sportType is built.
        if (event.id == 0) event = VeldeRioManager.getInstance().getEvent(args.getInt("eventId"), args.getString("sportType"))
            ?: Event().apply { id = args.getInt("eventId"); sportType = args.getString("sportType") }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBinding()
        initObservers()
    }

    override fun getViewDataBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        ListContainerBinding2.inflate(inflater, parent, false)

    companion object {
        // The event is kept as a field for immediate use, and as id and sportType in arguments,
        // because only the arguments survive when the system recreates the fragment.
        fun newInstance(event: Event): Fragment = EventLiveMostPlayedFragment().apply {
            this.event = event
            arguments = Bundle().apply { putInt("eventId", event.id); putString("sportType", event.sportType) }
        }
    }
}
