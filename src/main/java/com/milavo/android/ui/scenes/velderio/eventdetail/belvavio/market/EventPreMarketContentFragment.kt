/*
 * Shows one market tab of an event as a RecyclerView list whose adapter belongs to the view model,
 * so the list is rebuilt by asking the view model to update the adapter for a market group id.
 * Observers set up in onViewCreated react to view model signals. A refresh reloads the list.
 * Favorite and unfavorite results show a toast. Loaded play ratios are stored back into the view
 * model. The parent tab fragment calls onRatiosButton, which either asks for fresh ratios or just
 * reloads the list. Each onResume subscribes again to two shared manager streams that reload or
 * redraw the adapter.
 */
package com.milavo.android.ui.scenes.velderio.eventdetail.belvavio.market

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.extensions.onSuccess
import app.resources3.DrawableResources
import app.resources3.LayoutIds
import app.ui.binding.RecyclerBinding
import app.ui.eventdetail.EventPreMarketViewModel
import com.milavo.android.models.Event
import com.milavo.android.network.responses.PlayRatioResponse
import com.milavo.domain.util.Resource
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.SingletonFlagHolder
import com.milavo.android.utils.manager.CouponManager
import com.milavo.android.utils.manager.VeldeRioManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EventPreMarketContentFragment: Hilt_EventPreMarketContentFragment<RecyclerBinding, EventPreMarketViewModel>(
 EventPreMarketViewModel::class.java) {

    /**
     * -1 is the all-markets tab id and -2 the favorites tab id, matching the tab items built in
     * EventPreMarketsFragment. Set only through newInstance and kept in a field, not in arguments;
     * the saved state carries it to a fragment the system makes again (after a rotation).
     */
    private var marketGroupId: Int = -1
    /**
     * Filled by newInstance; onViewCreated pushes it into the view model, or reads it back from
     * the view model when the field is null.
     */
    private var event: Event? = null

    /* Initializers */
    private fun initBinding() {
        // The adapter is owned by the view model, so it outlives this view; with no view model the
        // list is left without an adapter.
        getViewModelSafely()?.let {
            binding.recyclerView.adapter = it.adapter
        }
    }

    private fun initObservers() {
        val viewModel = getViewModelSafely() ?: return
        // This signal always reloads group -1, and refreshList also stores -1 in marketGroupId, so
        // later resumes, ratio toggles and the saved state use -1 as well, even on the favorites
        // tab.
        viewModel.listRefresh.observe(viewLifecycleOwner) {
            // Skips work when a LiveData value arrives while the fragment is being torn down,
            // since getString and toasts need an attached fragment.
            if (isAdded && !isDetached) {
                refreshList(-1)
            }
        }

        viewModel.unfavoriteResult.observe(viewLifecycleOwner) { status ->
            if (isAdded && !isDetached) {
                if (status) {
                    Utils.showToast(getString(LayoutIds.unfavoriteSuccessMessage))
                } else {
                    Utils.showColoredToast(
                        "Nam\u0259lum x\u0259ta ba\u015f verib.",
                        DrawableResources.ic_alert_error
                    )
                }
            }
        }

        viewModel.favoriteResult.observe(viewLifecycleOwner) { status ->
            if (isAdded && !isDetached) {
                if (status) {
                    Utils.showToast(getString(LayoutIds.favoriteSuccessMessage))
                    // Only the favorites tab reloads after a market is added to favorites, so the
                    // new entry shows up there; the other tabs keep their current list.
                    if (marketGroupId == -2) {
                        refreshList(-2)
                    }
                } else {
                    Utils.showColoredToast(
                        "Nam\u0259lum x\u0259ta ba\u015f verib.",
                        DrawableResources.ic_alert_error
                    )
                }
            }
        }

        viewModel.playRatiosLiveData.observe(viewLifecycleOwner) { response ->
            if (isAdded && !isDetached) {
                try {
                    // The block runs only for a successful response; a value that is not a
                    // PlayRatioResponse fails the cast, and the catch below logs it.
                    response.onSuccess { ratiosResponse ->
                        getViewModelSafely()?.playRatios = ratiosResponse as PlayRatioResponse?
                    }
                } catch (e: Exception) {
                    Log.e("EventPreMarketContentFragment", "Error handling play ratios", e)
                }
            }
        }
    }

    private fun refreshList(marketGroupId: Int) {
        try {
            // The id is written to the field before the adapter update, so onResume and
            // onSaveInstanceState use the group last shown.
            this.marketGroupId = marketGroupId
            // Safely get ViewModel
            val viewModel = getViewModelSafely()
            viewModel?.updateAdapter(marketGroupId)
        } catch (e: Exception) {
            Log.e("EventPreMarketContentFragment", "Error refreshing list", e)
        }
    }

    fun onRatiosButton() {
        try {
            // Check if ViewModel is available
            val vm = getViewModelSafely()
            if (vm == null) {
                Log.w("EventPreMarketContentFragment", "ViewModel not available for onRatiosButton")
                return
            }
            
            // Check if fragment is in valid state
            if (!isAdded || isDetached || isRemoving) {
                Log.w("EventPreMarketContentFragment", "Fragment not in valid state for onRatiosButton")
                return
            }
            
            // With the shared flag on and an event known, ratios are loaded for the event when
            // none are stored or they are out of date, and the list is not reloaded here. In every
            // other case the list is reloaded for the current group.
            if (SingletonFlagHolder.INSTANCE.isEnabled() && event != null) {
                val playRatios = vm.playRatios
                if (playRatios == null || !playRatios.isUpToDate()) {
                    vm.loadPlayRatios(event!!.id)
                } else {
                    refreshList(marketGroupId)
                }
            } else {
                refreshList(marketGroupId)
            }
        } catch (e: Exception) {
            Log.e("EventPreMarketContentFragment", "Error in onRatiosButton", e)
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        val viewModel = getViewModelSafely()
        
        if (viewModel == null) {
            Log.w("EventPreMarketContentFragment", "ViewModel not available in onResume")
            return
        }
        
        try {
            viewModel.updateAdapter(marketGroupId)
            
            // These observers are bound to the fragment's own lifecycle, not the view's, so they
            // stay registered across pauses; removing them first keeps each resume from adding a
            // second observer.
            CouponManager.getInstance().couponChangedLiveData.removeObservers(this)
            CouponManager.getInstance().couponChangedLiveData.observe(this) {
                if (isAdded && !isDetached) {
                    try {
                        getViewModelSafely()?.adapter?.notifyDataSetChanged()
                    } catch (e: Exception) {
                        Log.e("EventPreMarketContentFragment", "Error notifying adapter", e)
                    }
                }
            }
            
            VeldeRioManager.getInstance().liveData.removeObservers(this)
            VeldeRioManager.getInstance().liveData.observe(this) { update ->
                val listUpdated = update as Resource<*>
                if (isAdded && !isDetached) {
                    try {
                        if (listUpdated.status == Resource.Status.SUCCESS && listUpdated.data != null) {
                            val currentViewModel = getViewModelSafely()
                            // Values 1 and 2 rebuild the adapter's data for this tab's group
                            // before redrawing. Values 3, 4 and 5 only redraw the existing rows.
                            // Any other value, including a non-Int, is ignored.
                            when (listUpdated.data) {
                                1, 2 -> {
                                    currentViewModel?.updateAdapter(marketGroupId)
                                    currentViewModel?.adapter?.notifyDataSetChanged()
                                }
                                3, 4, 5 -> {
                                    currentViewModel?.adapter?.notifyDataSetChanged()
                                }
                                else -> {}
                            }
                        }
                    } catch (e: Exception) {
                        Log.e("EventPreMarketContentFragment", "Error handling velderio updates", e)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("EventPreMarketContentFragment", "Error in onResume", e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this
        initBinding()
        initObservers()
        
        // Runs after the observers are registered in initObservers. A fragment the system makes
        // again has no event in its field and takes the one its view model kept.
        if (event != null) getViewModelSafely()?.setEvent(event) else event = getViewModelSafely()?.event
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved id wins over the one set by newInstance; on a first creation the bundle is null
        // and the field keeps its value.
        marketGroupId = savedInstanceState?.getInt("marketGroupId", marketGroupId) ?: marketGroupId
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("marketGroupId", marketGroupId)
    }
    /* LifeCycle */


    override fun getViewDataBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): RecyclerBinding {
        // Passing false leaves attaching the view to the fragment machinery.
        return RecyclerBinding.inflate(layoutInflater, viewGroup, false)
    }
    /* LifeCycle */

    companion object {
        /**
         * Arguments live in fields, not in a Bundle; only the market group id is saved with the
         * fragment's state.
         */
        fun newInstance(marketGroupId: Int, event: Event?): EventPreMarketContentFragment {
            val fragment: EventPreMarketContentFragment =
                EventPreMarketContentFragment()
            // The id and event are set straight on the new instance, before it is attached.
            fragment.marketGroupId = marketGroupId
            fragment.event = event
            return fragment
        }
    }
}
