/*
 * Shows team performance statistics for the current event through PerformanceStatsViewModel.
 * onViewCreated binds the view model, attaches the observer and fetches once, and there is no
 * refresh. A success with both teams' performance info stores it in the view model and refreshes
 * the adapter. A partial result shows the default empty message, and an error shows its own
 * message.
 */
package com.milavo.android.ui.scenes.livescore.details.statistic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources3.LayoutIds
import app.statistics.PerformanceStatsViewModel
import app.ui.binding.EmptyStateBinding
import com.milavo.domain.util.Resource
import com.milavo.android.ui.scenes.livescore.details.LiveScoreDetailActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LiveScoreStatisticFragment : Hilt_LiveScoreStatisticFragment<EmptyStateBinding, PerformanceStatsViewModel>(PerformanceStatsViewModel::class.java) {

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): EmptyStateBinding {
        return EmptyStateBinding.inflate(inflater, container, false)
    }

    private fun observeViewModel() {
        viewModel.rowsLiveData.observe(viewLifecycleOwner) {
            when(it.status) {
                Resource.Status.SUCCESS -> {
                    // For example, if the home info is present and the away info is null, the
                    // empty message appears and return@observe leaves only this lambda, so any
                    // earlier performance value is kept.
                    if(it.data?.homeTeamPerformanceInfo == null || it.data?.awayTeamPerformanceInfo == null) {
                        showEmptyState()
                        return@observe;
                    }
                    viewModel.performance = it.data
                    viewModel.refreshAdapter()
                }
                Resource.Status.ERROR -> showEmptyState(it.errorModel?.message)
                else -> {}
            }
        }
    }

    private fun showEmptyState(message: String? = getString(LayoutIds.liveScoreStatisticEmpty)) {
        binding.emptyState.showMessage(message)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        observeViewModel()
        viewModel.fetchStatistics(LiveScoreDetailActivity.eventId)
    }

}
