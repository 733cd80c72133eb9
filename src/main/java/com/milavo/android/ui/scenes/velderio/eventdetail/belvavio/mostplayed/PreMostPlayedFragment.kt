/*
 * Shows the most-played statistics of one event as a list, with a footer shown when there is
 * nothing to list. newInstance keeps the event and saves its id and sport in the arguments.
 * onViewCreated wires the adapter, the observers and the coupon listener and starts collecting
 * live updates, which onDestroyView cancels. State results replace the adapter list, live updates
 * that match the event id are inserted one by one, and coupon changes redraw every row.
 */
package com.milavo.android.ui.scenes.velderio.eventdetail.belvavio.mostplayed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.milavo.android.models.Event
import com.milavo.android.models.EventTallaRaUiModel
import com.milavo.android.utils.manager.CouponManager
import com.milavo.android.utils.manager.VeldeRioManager
import com.milavo.presentation.util.UiState
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.HeaderListBinding
import app.extensions.orDefault
import app.mostplayed.TallaRaAdapter
import app.mostplayed.PreMostPlayedViewModel

@AndroidEntryPoint
class PreMostPlayedFragment :
    Hilt_PreMostPlayedFragment<HeaderListBinding, PreMostPlayedViewModel>(
        PreMostPlayedViewModel::class.java
    ) {

    companion object {

        fun newInstance(event: Event) =
            PreMostPlayedFragment().apply {
                this.event = event
                arguments = Bundle().apply { putInt("eventId", event.id); putString("sportType", event.sportType) }
            }
    }

    private val adapter = TallaRaAdapter()
    /**
     * An id of 0 means no event was given; onCreate and loadData test for it.
     */
    private var event: Event = Event()

    private fun initObservers() {

        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state is UiState.Success) {
                // Newest first: items at 3000 ms and 1000 ms show the 3000 ms one on top.
                val data = (state.data as List<EventTallaRaUiModel>).sortedByDescending { it.timeInMs }
                binding.footer.isVisible = data.isEmpty()
                adapter.setList(data)
                adapter.refreshTallaRa(event)
            }
            if (state is UiState.Error) {
                state.uiError?.let {}
                // An error shows the same footer as an empty list.
                binding.footer.isVisible = true
            }
        }

        viewModel.getCouponChangedLiveData().observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }

        viewModel.stateFlow.observe(viewLifecycleOwner) {
            // Updates for other events are dropped; the id is compared as an Int.
            if (it != null && it.eventId.toInt() == event.id) {
                binding.footer.isVisible = false
                adapter.insertPlayStat(requireContext(), it, event)
            }
        }
    }

    fun loadData() {
        // Skips the request for a missing event, whose id stays 0 or below.
        if (event.id > 0) viewModel.loadEventStats(event, 0)
    }

    override fun getViewDataBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): HeaderListBinding {
        return HeaderListBinding.inflate(layoutInflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.stateFlow.removeObservers(requireActivity())
        viewModel.cancelCollection()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment the system makes again (after a rotation or a restore) has only its arguments:
        // it takes their event from the store, or one of their id and sport until the store has it.
        val args = arguments ?: return
        if (event.id == 0) event = VeldeRioManager.getInstance().getEvent(args.getInt("eventId"), args.getString("sportType"))
            ?: Event().apply { id = args.getInt("eventId"); sportType = args.getString("sportType") }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter.preMatch = true
        binding.list.adapter = adapter
        initObservers()
        // Each tap sends the row together with whether that outcome is already on the coupon;
        // missing ids fall back to the value from orDefault.
        adapter.listener = { data ->
            viewModel.onCouponAction(
                CouponManager.getInstance().isSameOutcomeSelected(
                    data.eventId.orDefault(),
                    data.marketId.orDefault(),
                    data.outcomeNo.orDefault()
                ), data
            )
        }

        // Collection started here is stopped by cancelCollection in onDestroyView.
        viewModel.startValdaLinCollection(event.id, 0)
    }
}
