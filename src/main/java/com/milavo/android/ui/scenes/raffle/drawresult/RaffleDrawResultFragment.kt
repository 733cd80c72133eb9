/*
 * Shows a paged list of raffle draws and, when a draw is tapped, loads its winners into a bottom
 * sheet. onViewCreated sets up the adapter and scroll listener, then registers observers on the
 * view model's results and winners LiveData, and only then requests the first page. Each results
 * response stores the page and total page counters on the view model, and the scroll listener
 * reads them to decide whether to ask for another page.
 */
package com.milavo.android.ui.scenes.raffle.drawresult

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.milavo.android.ui.scenes.raffle.RaffleMainActivity
import com.milavo.android.ui.scenes.raffle.RaffleState
import com.milavo.android.ui.views.bottomsheets.raffle.RaffleDrawInfoBottomSheetDialogFragment
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.EndlessScrollListener
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ImageListItemBinding
import app.extensions.ensureMainActivity
import app.extensions.handleResultWithProgress
import app.extensions.loadImage
import app.extensions.orDefault
import app.events.credentials.AvatarPickerView
import app.raffle2.RaffleDrawAdapter
import app.raffle2.RaffleResultsViewModel
import javax.inject.Inject

@AndroidEntryPoint
class RaffleDrawResultFragment : Hilt_RaffleDrawResultFragment<ImageListItemBinding, RaffleResultsViewModel>(RaffleResultsViewModel::class.java) {

    /**
     * Injected and used only as the bottom sheet's constructor argument in onViewCreated.
     */
    @Inject
    lateinit var dynamicLinksManager: AvatarPickerView

    /**
     * Created in onViewCreated after the first results request, and null before that, so a show
     * call made earlier is skipped.
     */
    private var infoBottomSheet: RaffleDrawInfoBottomSheetDialogFragment? = null

    private var drawResultAdapter: RaffleDrawAdapter? = null

    private fun initBinding() {
        binding.lifecycleOwner = viewLifecycleOwner

        drawResultAdapter = RaffleDrawAdapter()
        binding.itemList.adapter = drawResultAdapter

        RaffleState.pendingTab?.let {
            binding.imageView.loadImage(it)
        }

        initPaginationListener()
    }

    private fun initClickListener() {
        binding.linearContainer.setOnClickListener {
            (activity as RaffleMainActivity).selectTab(0)
        }
    }

    private fun initObservers() {
        viewModel.resultsLiveData.observe(viewLifecycleOwner, {
            it.handleResultWithProgress({ result ->
                result?.let {

                    // Copies the response's paging counters into the view model; winnersPage holds
                    // the total page count that onLoadMore compares against.
                    viewModel.page = result.page.orDefault()
                    viewModel.winnersPage = result.totalPage.orDefault()

                    // A non-null but empty list leaves both the list and the empty-state container
                    // visible.
                    binding.itemList.visibility = if (result.data != null) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    binding.container.visibility = if (result.data.isNullOrEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    // Reassigned on every page. A tapped draw requests its winners by id, with
                    // orDefault used when the id is null.
                    drawResultAdapter?.listener = { draw ->
                        viewModel.loadWinners(draw.id.orDefault())
                    }

                    // Each page's draws go to addDraws, and a null data list is passed as an empty
                    // one.
                    drawResultAdapter?.addDraws(result.data ?: arrayListOf())
                }
            }, { errorResponse ->
                if (errorResponse?.code == "91001") {
                    activity?.ensureMainActivity()
                }
            })
        })

        viewModel.winnersLiveData.observe(viewLifecycleOwner, {
            it.handleResultWithProgress({ result ->
                result?.let {
                    infoBottomSheet?.show(result)
                }
            }, { errorResponse ->
                if (errorResponse?.code == "91001") {
                    activity?.ensureMainActivity()
                } else {
                    // Unlike the results observer, every other error here is shown to the user.
                    Utils.showServiceError(errorResponse)
                }
            })
        })

    }

    private fun initPaginationListener() {

        binding.itemList.addOnScrollListener(object :
            EndlessScrollListener(binding.itemList.layoutManager as LinearLayoutManager) {

            // Requests the next page while more pages remain
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // Pages count from 0: with totalPage 3, page 1 is requested after page 0 and page
                // 2 after page 1, and then 2 < 2 stops paging.
                if (viewModel.page < viewModel.winnersPage - 1) {
                    viewModel.page += 1
                    viewModel.loadResults()
                }
            }
        })
    }

    override fun getViewDataBinding(layoutInflater: LayoutInflater, parent: ViewGroup?): ImageListItemBinding {
        return ImageListItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBinding()
        initObservers()
        initClickListener()

        viewModel.loadResults()
        infoBottomSheet = RaffleDrawInfoBottomSheetDialogFragment(dynamicLinksManager)
    }
}
