/*
 * Shows one tab of a user's follower or following list inside a SocialFollowActivity host. The tab
 * type reaches the fragment through its arguments, and when the view is created the fragment
 * builds the adapter, sets the title and wires the row listeners. The host pushes each loaded page
 * in through editFollowData. That call appends the rows, switches between the list and the empty
 * view, and attaches a fresh pagination listener. The listener asks the host to advance its page
 * and reload the current tab. Follow toggles go to the view model, and on the signed-in user's own
 * lists they can also drop the row.
 */
package com.milavo.android.ui.scenes.social.follow

import app.social4.SocialUserAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.milavo.android.network.responses.SocialUserResponse
import com.milavo.android.ui.scenes.social.profile.SocialProfileActivity
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.EndlessScrollListener
import com.milavo.android.utils.helpers.SocialFollowManager
import dagger.hilt.android.AndroidEntryPoint
import androidx.databinding.DataBindingUtil
import app.ui.binding.RecyclerListBinding7
import app.resources3.ResourceIdsPrimary
import app.coupon.period.FollowType
import app.extensions.valueOrDefault
import app.resources3.LayoutIds
import social.viewmodel.UserListViewModel

@AndroidEntryPoint
class SocialFollowContentFragment :
    Hilt_SocialFollowContentFragment<RecyclerListBinding7, UserListViewModel>(UserListViewModel::class.java) {
    /**
     * Created in initBinding, so it is null until the view exists, and every use goes through a
     * safe call.
     */
    private var adapter: SocialUserAdapter? = null
    /**
     * Kept so that initPaginationListener can detach the previous listener before adding a new
     * one, because editFollowData runs once per page.
     */
    private var paginationListener: PaginationScrollListener? = null
    private var tabType: String = ""
    /**
     * Reads and advances paging state on the host activity, not on the fragment.
     */
    class PaginationScrollListener(
        layoutManager: LinearLayoutManager,
        private val fragment: SocialFollowContentFragment,
    ) : EndlessScrollListener(layoutManager = layoutManager) {
        override fun onLoadMore(
            page: Int,
            totalItemsCount: Int,
            view: RecyclerView,
        ) {
            // Request the next page only while pages remain
            if (fragment.getFollowActivity().getCurrentPage() < fragment.getFollowActivity().getTotalPages() - 1) {
                // Example: with currentPage 2 and totalPages 4, the check 2 < 3 passes and another
                // page is requested; at currentPage 3 it stops, since pages count from zero.
                fragment.getFollowActivity().loadNextPage()
                fragment.getFollowActivity().loadCurrentTab()
            }
        }
    }
    companion object {
        fun newInstance(tabType: String): SocialFollowContentFragment {
            val fragment = SocialFollowContentFragment()
            // Putting the tab type in the arguments lets it survive when the system recreates the
            // fragment; the setTabType call below only sets the field on this instance.
            fragment.arguments = Bundle().apply { putString("tabType", tabType) }
            fragment.setTabType(tabType)
            return fragment
        }
    }

    fun setTabType(tabType: String) {
        this.tabType = tabType
    }

    private fun initBinding() {
        // The argument wins over the field; a tab type matching neither case below leaves the
        // title unchanged.
        tabType = arguments?.getString("tabType") ?: tabType
        adapter = SocialUserAdapter()
        binding.recyclerView.adapter = adapter
        when (tabType) {
            FollowType.FOLLOWER.type -> {
                binding.titleText.text = getString(LayoutIds.followersTitle)
            }
            FollowType.FOLLOWING.type -> {
                binding.titleText.text = getString(LayoutIds.followingTitle)
            }
        }

        initListeners()
    }

    private fun initListeners() {
        adapter?.setFollowListener { id, isFollow, index ->
            viewModel.toggleFollow(id, isFollow.valueOrDefault())
            // Both calls use the same valueOrDefault result, so the view model and the row removal
            // see the same flag.
            removeFollowing(isFollow.valueOrDefault(), index)
        }
        adapter?.setClickListener {
            val bundle = Bundle()
            bundle.putString("userId", it.id)
            Utils.startActivity(SocialProfileActivity::class.java, bundle)
        }
    }

    private fun initPaginationListener() {
        // The layout must supply a LinearLayoutManager, otherwise this cast throws.
        val layoutManager: LinearLayoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        paginationListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        val listener = PaginationScrollListener(
            layoutManager,
            this,
        )
        paginationListener = listener
        binding.recyclerView.addOnScrollListener(listener)
    }

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): RecyclerListBinding7 =
        DataBindingUtil.inflate(
            inflater,
            ResourceIdsPrimary.y3,
            container,
            false,
        )


    private fun removeFollowing(
        follow: Boolean,
        index: Int,
    ) {
        // The profile whose list is shown comes from the "userId" extra of the host activity's
        // intent.
        val userId = activity?.intent?.extras?.getString("userId")
        // Only the current user's own lists change after a follow toggle
        if (SocialFollowManager.isCurrentUser(userId).not()) return
        if (follow && this.tabType == FollowType.FOLLOWING.type) {
            adapter?.removeItem(index)
        }
        // Only the empty view is shown here; the visibility of the list itself is left unchanged.
        if (adapter?.items.isNullOrEmpty())
            binding.contentLayout.visibility = View.VISIBLE
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initBinding()
    }

    fun getFollowActivity(): SocialFollowActivity = activity as SocialFollowActivity

    fun editFollowData(items: ArrayList<SocialUserResponse>) {
        // Appends rather than replaces, so the host calls onClearAdapter first to start the list
        // over.
        adapter?.items?.addAll(items)
        adapter?.refresh()

        // The choice between list and empty view depends on the size of this batch alone, not on
        // the adapter's total.
        if (items.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
        }
        // A new listener is attached for every batch, and removing the old one keeps a single
        // listener on the list.
        initPaginationListener()
    }

    fun onClearAdapter() {
        adapter?.clear()
    }

    override fun onResume() {
        super.onResume()
        // Redraws the rows each time the fragment comes back to the foreground.
        adapter?.refresh()
    }
}
