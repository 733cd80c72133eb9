/*
 * Shows the report list for the current event through ListViewModel. onViewCreated binds the view
 * model, attaches the observer, requests the report and passes the match info once.
 * Pull-to-refresh reloads only the report. Each emission stops the swipe spinner. A success hands
 * its data to the view model and re-sorts it, and an error shows its own message.
 */
package com.milavo.android.ui.scenes.livescore.details.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ListFragmentBinding
import com.milavo.domain.util.Resource
import com.milavo.android.ui.scenes.livescore.details.LiveScoreDetailActivity
import dagger.hilt.android.AndroidEntryPoint
import report.ListViewModel

@AndroidEntryPoint
class LiveScoreReportFragment : Hilt_LiveScoreReportFragment<ListFragmentBinding, ListViewModel>(ListViewModel::class.java) {

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ListFragmentBinding {
        return ListFragmentBinding.inflate(inflater, container, false)
    }

    private fun observeViewModel() {
        viewModel.reportLiveData.observe(viewLifecycleOwner) {

            binding.swipeRefresh.isRefreshing = false

            when(it.status) {
                Resource.Status.SUCCESS -> {
                    // The data goes in without a null check, unlike in the live commentary screen.
                    viewModel.setItems(it.data)
                    viewModel.sortAndRefresh()
                }
                Resource.Status.ERROR -> binding.emptyState.showMessage(it.errorModel?.message)
                else -> {}
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        observeViewModel()
        viewModel.loadReport(LiveScoreDetailActivity.eventId)
        // This is set only once, so a refresh never passes newer match info.
        viewModel.updateStatisticMatch(LiveScoreDetailActivity.matchInfo)
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.loadReport(LiveScoreDetailActivity.eventId)
        }
    }

}
