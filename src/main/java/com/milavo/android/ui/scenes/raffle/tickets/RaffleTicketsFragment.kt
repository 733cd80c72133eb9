/*
 * Shows the user's raffle tickets filtered by a tab strip and pages in more tickets as the list
 * scrolls. The first request waits until setMenuVisibility reports the page visible. After that,
 * tab taps and scroll events both go through handleFilterTab, which maps the tab to status strings
 * for callTicketService. That method loads tickets when a session exists, and otherwise opens
 * login or closes the screen.
 */
package com.milavo.android.ui.scenes.raffle.tickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.milavo.android.MyApplication
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.ui.scenes.raffle.RaffleMainActivity
import com.milavo.android.ui.scenes.raffle.RaffleState
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.EndlessScrollListener
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ContentListBinding
import app.extensions.ensureMainActivity
import app.extensions.handleResultWithProgress
import app.extensions.loadImage
import app.extensions.orDefault
import app.coupon.period.ResultFilter
import raffletickets.RaffleTicketViewModel
import app.push.SessionManager
import app.ui.raffle.RaffleTicketAdapter
import app.ui.raffle.TicketTabAdapter

@AndroidEntryPoint
class RaffleTicketsFragment : Hilt_RaffleTicketsFragment<ContentListBinding, RaffleTicketViewModel>(RaffleTicketViewModel::class.java) {

    private var filterTabAdapter: TicketTabAdapter? = null
    private var ticketFilterAdapter: RaffleTicketAdapter? = null
    /**
     * Holds the last tapped tab type, so scroll paging and the first load reuse the same status
     * filter.
     */
    private var selectedTabType = ResultFilter.PENDING.type
    /**
     * Set once the first load has run, and never reset here, so later visibility changes do not
     * reload.
     */
    private var isFirstLoadDone = false
    /**
     * Alternates across logged-out calls, choosing between opening login and finishing the current
     * activity.
     */
    private var isShowLoginPopup = false
    private var isPageVisible = false

    private fun callTicketService(statusList: ArrayList<String>) {
        if (SessionManager.isLoggedIn()) {
            viewModel.loadTickets(statusList)
        } else {
            // Opens the login screen on the first attempt, closes the current screen on the next one
            if (!isShowLoginPopup) {
                Utils.startActivity(LoginActivity::class.java, null)
                isShowLoginPopup = true
            } else {
                MyApplication.currentActivity.finish()
                isShowLoginPopup = false
            }

            // When pendingFlag is set, it is cleared and the current activity is finished as well,
            // in addition to the branch above.
            if (RaffleState.pendingFlag) {
                RaffleState.pendingFlag = false
                MyApplication.currentActivity.finish()
            }
        }
    }

    private fun handleFilterTab(position: Int) {

        // A position that matches none of the four ResultFilter types requests nothing; the
        // PENDING tab asks for SOLD tickets.
        when (position) {
            ResultFilter.PENDING.type -> {
                callTicketService(arrayListOf("SOLD"))
            }
            ResultFilter.WON.type -> {
                callTicketService(arrayListOf("WON"))
            }
            ResultFilter.LOST.type -> {
                callTicketService(arrayListOf("LOST"))
            }
            ResultFilter.ALL.type -> {

                // Only the ALL tab scrolls the tab strip to its end before it requests tickets.
                filterTabAdapter?.scrollToEnd(binding.secondaryListView)

                callTicketService(arrayListOf("SOLD", "WON", "LOST"))
            }
        }

    }

    private fun initClickListener() {
        binding.arrowView.setOnClickListener {
            (activity as RaffleMainActivity).selectTab(0)
        }
    }

    private fun initObserve() {

        viewModel.ticketsLiveData.observe(viewLifecycleOwner) {
            it.handleResultWithProgress({ result ->
                val ticketList = result?.data

                binding.listView.visibility =
                    if (ticketList != null) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                // A null or empty list shows actionLayout, and a non-null empty list keeps
                // listView visible too.
                binding.actionLayout.visibility =
                    if (ticketList == null || ticketList.isEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }


                // Only the total comes from the response; page is advanced locally by the scroll
                // listener and reset on a tab change.
                viewModel.totalPages = result?.totalPage.orDefault()

                result?.let {
                    ticketList?.let { tickets ->
                        ticketFilterAdapter?.addItems(tickets)
                    }

                }
            }, { errorResponse ->
                if (errorResponse?.code == "91001") {
                    activity?.ensureMainActivity()
                }
            })
        }
    }

    private fun initPaginationListener() {

        binding.listView.addOnScrollListener(object :
            EndlessScrollListener(binding.listView.layoutManager as LinearLayoutManager) {

            // Requests the next page of the selected tab while more pages remain
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // With totalPages 3 and page 0, pages 1 and 2 are requested, and then 2 < 2 stops
                // paging.
                if (viewModel.page < viewModel.totalPages - 1) {
                    viewModel.page += 1
                    handleFilterTab(selectedTabType)
                }
            }
        })
    }


    private fun initView() {
        ticketFilterAdapter = RaffleTicketAdapter()
        binding.listView.adapter = ticketFilterAdapter

        RaffleState.pendingTab?.let {
            binding.imageView.loadImage(it)
        }

        filterTabAdapter = TicketTabAdapter(requireContext())
        binding.secondaryListView.adapter = filterTabAdapter

        filterTabAdapter?.setListener { viewType ->
            selectedTabType = viewType
            // The page is reset and the list cleared before loading, otherwise the new tab's
            // results would start at the old page and be added after the old tab's items.
            viewModel.resetPage()
            ticketFilterAdapter?.clearItems()
            handleFilterTab(viewType)
        }

        initPaginationListener()
    }

    override fun onPause() {
        super.onPause()
        // While paused, the tab strip is set back to the PENDING position; onResume reselects
        // whatever selectedTabType holds.
        filterTabAdapter?.selectPosition(ResultFilter.PENDING.type)
    }

    override fun onResume() {
        super.onResume()
        filterTabAdapter?.selectPosition(selectedTabType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers and adapters are set up here, but no tickets are requested; the first request
        // comes from setMenuVisibility.
        initObserve()
        initView()
        initClickListener()
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        isPageVisible = menuVisible
        if (isPageVisible && !isFirstLoadDone) {
            isFirstLoadDone = true
            handleFilterTab(selectedTabType)
        }
    }

    override fun getViewDataBinding(layoutInflater: LayoutInflater, parent: ViewGroup?): ContentListBinding {
        return ContentListBinding.inflate(layoutInflater, parent, false)
    }
}
