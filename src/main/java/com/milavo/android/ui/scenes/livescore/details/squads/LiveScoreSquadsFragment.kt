/*
 * Shows the line-ups and missing players for the current event through EmptyListViewModel.
 * fetchLineUp starts the line-up load, then observes two streams. Each line-up emission requests
 * the missing players, so that second load always follows the first response. Line-ups appear only
 * when both teams are present. Missing players appear when their data is non-null, and the empty
 * message needs both null data and no players. There is no pull-to-refresh here.
 */
package com.milavo.android.ui.scenes.livescore.details.squads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources3.LayoutIds
import app.injection.squads.EmptyListViewModel
import app.ui.binding.EmptyListBinding
import com.milavo.domain.util.Resource
import com.milavo.android.ui.scenes.livescore.details.LiveScoreDetailActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LiveScoreSquadsFragment : Hilt_LiveScoreSquadsFragment<EmptyListBinding, EmptyListViewModel>(EmptyListViewModel::class.java) {

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): EmptyListBinding {
        return EmptyListBinding.inflate(inflater, container, false)
    }

    private fun fetchLineUp() {

        viewModel.loadLineUp(LiveScoreDetailActivity.eventId)

        with(viewModel) {

            lineUpLiveData.observe(viewLifecycleOwner) {

                // Fires on every status, errors included, and again on each later line-up
                // emission.
                viewModel.loadMissingPlayers(LiveScoreDetailActivity.eventId)
                when(it.status) {
                    Resource.Status.SUCCESS -> {
                        // With either team null, nothing is shown and no empty state is set here.
                        if(it.data?.homeTeam != null && it.data?.awayTeam != null) viewModel.showLineUp()
                    }
                    Resource.Status.ERROR -> showEmptyState(it.errorModel?.message)
                    else -> {}
                }

            }

            missingPlayersLiveData.observe(viewLifecycleOwner) {

                when(it.status) {
                    Resource.Status.SUCCESS -> {
                        if(it.data != null) viewModel.showMissingPlayers()
                        else if(!viewModel.hasPlayers()) showEmptyState()
                    }
                    Resource.Status.ERROR -> showEmptyState(it.errorModel?.message)
                    else -> {}
                }

            }

        }

    }

    private fun showEmptyState(message: String? = getString(LayoutIds.liveScoreSquadsEmpty)) {
        binding.emptyStateView.showMessage(message)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting lifecycleOwner lets the binding observe LiveData that its layout expressions
        // use.
        with(binding) { lifecycleOwner = viewLifecycleOwner; setViewModel(this@LiveScoreSquadsFragment.viewModel) }
        fetchLineUp()
    }

}
