/*
 * Shows the live commentary for the event whose id LiveScoreDetailActivity holds, through
 * LiveScoreCommentaryViewModel. onViewCreated hands the view model to the binding, attaches the
 * observer and starts the first load. Each pull-to-refresh repeats that load with the current
 * event id. Every emitted Resource stops the refresh spinner. A success with data then updates the
 * match info, sets the items and re-sorts them, while null data or an error shows the empty-state
 * message.
 */
package com.milavo.android.ui.scenes.livescore.details.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources3.LayoutIds
import app.livescore.statistics.LiveScoreCommentaryViewModel
import app.ui.binding.SwipeListBinding
import com.milavo.domain.util.Resource
import com.milavo.android.ui.scenes.livescore.details.LiveScoreDetailActivity
import com.milavo.android.models.MatchCommentary
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LiveScoreLiveFragment : Hilt_LiveScoreLiveFragment<SwipeListBinding, LiveScoreCommentaryViewModel>(LiveScoreCommentaryViewModel::class.java) {

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SwipeListBinding {
        return SwipeListBinding.inflate(inflater, container, false)
    }

    private fun observeViewModel() {

        with(viewModel) {
            // Runs for every emission whatever its status, so the spinner is cleared even for
            // statuses that the when ignores.
            getCommentaryLiveData.observe(viewLifecycleOwner) {
                binding.refreshLayout.isRefreshing = false

                when(it.status) {
                    Resource.Status.SUCCESS -> {
                        if(it.data != null) {
                            updateStatisticMatch(LiveScoreDetailActivity.matchInfo)
                            // Only the ArrayList part of this cast is checked at runtime, so any
                            // other List type would throw here.
                            @Suppress("UNCHECKED_CAST")
                            setItems(it.data as ArrayList<MatchCommentary>)
                            sortAndRefresh()
                        }
                        else showEmptyState()
                    }
                    // A null errorModel passes null explicitly, and that overrides the default
                    // text of showEmptyState.
                    Resource.Status.ERROR -> showEmptyState(it.errorModel?.message)
                    else -> {}
                }
            }
        }

    }

    private fun showEmptyState(message: String? = getString(LayoutIds.liveScoreLiveEmpty)) {
        binding.emptyState.showMessage(message)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setData(viewModel)
        observeViewModel()
        viewModel.loadCommentary(LiveScoreDetailActivity.eventId)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadCommentary(LiveScoreDetailActivity.eventId)
        }
    }

}
