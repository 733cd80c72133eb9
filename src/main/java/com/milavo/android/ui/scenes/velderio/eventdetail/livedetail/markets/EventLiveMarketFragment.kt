/*
 * Shows the live betting markets of one event and market group. Each time the fragment resumes, it
 * asks the view model to load markets for the current groupID, using VeldeRioManager's latest copy
 * of the event. Coupon changes, and calls to notifyDataChanged from outside, either redraw the
 * view model's adapter or reload the markets. newInstance sets groupID, event and the empty-state
 * listener as plain fields rather than arguments, so an instance the system recreates keeps their
 * defaults of 0, null and null.
 */
package com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.markets

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.ui.binding.RowListBinding
import com.milavo.android.models.Event
import com.milavo.android.utils.Utils
import com.milavo.android.utils.manager.CouponManager
import com.milavo.android.utils.manager.VeldeRioManager
import dagger.hilt.android.AndroidEntryPoint
import app.ui.tabs.MarketFilter
import app.resources3.DrawableResources
import app.resources3.StringResources

@AndroidEntryPoint
class EventLiveMarketFragment : Hilt_EventLiveMarketFragment<RowListBinding, EventLiveMarketViewModel>(
    EventLiveMarketViewModel::class.java
) {
    /**
     * Group whose markets are loaded on resume; notifyDataChanged also falls back to it when it
     * gets no groupId.
     */
    private var groupID = 0
    private var event: Event? = null
    private var onEmptyStateButtonListener: MarketFilter? = null

    /**
     * Gives null until the lifecycle has reached CREATED and the view model exists, so
     * notifyDataChanged does nothing when it is called before the fragment is set up.
     */
    private fun viewModelOrNull(): EventLiveMarketViewModel? {
        return if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) && isViewModelInitialized()) {
            viewModel
        } else {
            null
        }
    }

    /**
     * Does nothing when event is null. Markets are loaded from VeldeRioManager's current copy of
     * the event rather than the one passed to newInstance.
     */
    private fun initEvent() {
        event?.let { nonNullEvent ->
            // Look up the current event from VeldeRioManager
            val latestEvent = VeldeRioManager.getInstance().getEvent(nonNullEvent.id, nonNullEvent.sportType)
            viewModel.loadMarkets(groupID, latestEvent)
        }
    }

    /**
     * Toasts for the view model's results: errorLiveData true means a connection error (string
     * resource), false gets a coloured ic_x toast; successLiveData true confirms that a coupon was
     * added.
     */
    private fun initObservers() {
        viewModel.errorLiveData
            .observe(viewLifecycleOwner) { isInternetError ->
                if (isInternetError)
                    Utils.showToast(getString(StringResources.internet_connection_error))
                else
                    Utils.showColoredToast("Naməlum xəta baş verib.", DrawableResources.ic_x)
            }
        viewModel.successLiveData
            .observe(viewLifecycleOwner) {
                if (it) Utils.showToast(getString(StringResources.add_coupon_successful)) else Utils.showColoredToast(
                    "-1",
                    DrawableResources.ic_x
                )
            }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyDataChanged(notifyAll: Boolean, groupId: Int?) {
        viewModelOrNull()?.apply {
            if (notifyAll) {
                event?.let { nonNullEvent ->
                    // Look up the current event from VeldeRioManager
                    val latestEvent = VeldeRioManager.getInstance().getEvent(nonNullEvent.id, nonNullEvent.sportType)
                    loadMarkets(groupId ?: groupID, latestEvent)
                }
            } else {
                adapter?.notifyDataSetChanged()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // Markets load on every resume, not only the first, so returning to the screen picks up
        // the store's newer event data.
        initEvent()
        // onResume can run many times under the same view lifecycle owner; without this removal
        // each resume would add one more observer and redraw the adapter once more per coupon
        // change.
        CouponManager.getInstance().couponChangedLiveData.removeObservers(viewLifecycleOwner)
        CouponManager.getInstance().couponChangedLiveData.observe(viewLifecycleOwner) {
            viewModel.adapter?.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Clicks on the empty-state button reach the MarketFilter passed to newInstance.
        viewModel.emptyStateButtonEvent.observe(viewLifecycleOwner) {
            onEmptyStateButtonListener!!.onEmptyStateButtonClick()
        }
        initObservers()
    }

    override fun getViewDataBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        RowListBinding.inflate(inflater, parent, false)

    companion object {
        // Values are assigned directly on the new instance; nothing is put into arguments.
        fun newInstance(
            groupID: Int,
            event: Event?,
            onEmptyStateButtonListener: MarketFilter?
        ): Fragment {
            return EventLiveMarketFragment().apply {
                this.groupID = groupID
                this.event = event
                this.onEmptyStateButtonListener = onEmptyStateButtonListener
            }
        }
    }
}
