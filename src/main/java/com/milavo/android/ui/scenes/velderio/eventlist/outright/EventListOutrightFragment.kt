/*
 * Hosts a Compose list of outright events inside a view-binding layout and swaps it for an
 * empty-state view when the view model reports no data. onViewCreated sets up the Compose content,
 * which collects eventItemsFlow. It then observes the emptyState LiveData and schedules the first
 * refresh. setLoading and notifyDataChanged let outside callers show the loading animation or ask
 * for the list to be rebuilt.
 */
package com.milavo.android.ui.scenes.velderio.eventlist.outright

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.theme.AppTheme
import app.ui.binding.ResultsListBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EventListOutrightFragment :
    Hilt_EventListOutrightFragment<ResultsListBinding, EventListOutrightViewModel>(
        EventListOutrightViewModel::class.java
    ) {

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ResultsListBinding {
        return ResultsListBinding.inflate(inflater, parent, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(): EventListOutrightFragment {
            return EventListOutrightFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initComposeView()
        observeEmptyState()
        // The first refresh runs 400 ms after the view is created, on the main thread; refresh
        // clears the empty state, publishes items, and only then sets hasLoaded, so an empty first
        // build shows no empty-state message.
        Handler(Looper.getMainLooper()).postDelayed({
            viewModel.refresh()
        }, 400)
    }

    fun setLoading(isLoading: Boolean) {
        binding.ballAnim.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    fun notifyDataChanged(isRefresh: Boolean) {
        // True goes through refresh, which also clears the empty state first; false only rebuilds
        // and republishes the list.
        if (isRefresh) viewModel.refresh() else viewModel.publishItems()
    }

    private fun initComposeView() {
        binding.composeView.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so each new
            // fragment view builds a fresh one.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // collectAsState recomposes the content each time the view model assigns a new
                // list.
                val eventItems = viewModel.eventItemsFlow.collectAsState()
                AppTheme.Content {
                    app.ui.compose.velderio.EventListOutrightContent(
                        fragment = this@EventListOutrightFragment,
                        eventItemsState = eventItems
                    )
                }
            }
        }
    }

    private fun observeEmptyState() {
        viewModel.emptyState.observe(viewLifecycleOwner) { emptyState ->
            if (emptyState.visible) {
                binding.emptyState.visibility = View.VISIBLE
                binding.scrollView.visibility = View.GONE
                binding.emptyState.title = emptyState.title
                binding.emptyState.message = emptyState.message
                // An iconRes of 0 skips setIcon, so whatever icon was set before stays shown.
                if (emptyState.iconRes != 0) {
                    binding.emptyState.setIcon(emptyState.iconRes)
                }
            } else {
                binding.emptyState.visibility = View.GONE
                binding.scrollView.visibility = View.VISIBLE
            }
        }
    }
}
