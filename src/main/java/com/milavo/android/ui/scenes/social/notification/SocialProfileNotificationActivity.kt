/*
 * Shows the signed-in user's notifications as a paged list, with links to profiles and follow
 * buttons. onCreate binds the layout, fills the header, wires the listeners, registers the
 * observers and then starts two view model loads. Detail results fill the adapter and store the
 * page counters, and items results mark all notifications read. Errors from the detail and loading
 * streams go to handleServiceError. The pagination listener compares the stored page counters to
 * decide when to request more.
 */
package com.milavo.android.ui.scenes.social.notification

import app.social4.NotificationAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.milavo.android.MyApplication
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.network.responses.SimpleResponse
import com.milavo.domain.util.Resource
import com.milavo.android.network.responses.SocialUserNotificationResponse
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.ui.scenes.social.profile.SocialProfileActivity
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.EndlessScrollListener
import com.milavo.android.utils.helpers.SocialFollowManager
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SocialProfileBinding
import app.extensions.onError
import app.extensions.handleResultWithProgress
import app.extensions.onSuccess
import app.extensions.orDefault
import app.marketlist.MarketListViewModel
import app.resources3.LayoutIds
import app.resources3.ResourceIdsPrimary

@AndroidEntryPoint
class SocialProfileNotificationActivity : Hilt_SocialProfileNotificationActivity() {
    /**
     * Returned through layoutId for the base class to inflate; screen casts the resulting binding,
     * so this layout must produce a SocialProfileBinding.
     */
    private val layoutRes = ResourceIdsPrimary.activitySocialProfileNotification
    private val adapter = NotificationAdapter()
    override fun getViewModelClass(): Class<MarketListViewModel> = MarketListViewModel::class.java

    override val layoutId: Int get() = layoutRes

    private val screen get() = binding as SocialProfileBinding

    private val listViewModel get() = viewModel as MarketListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBinding()
        setupViews()
        setupListeners()
        observeViewModel()

        // These loads start only after the observers above are in place.
        listViewModel.loadItems()
        listViewModel.loadCategories()
    }

    override fun onResume() {
        super.onResume()
        adapter.refresh()
    }

    private fun initDataBinding() {
        // Lets the binding observe LiveData within this activity's lifecycle.
        screen.setLifecycleOwner(this)
    }

    private fun handleServiceError(error: ServiceErrorModel?) {
        // Code "1000" ends the session, closes this screen and opens the login screen; a null
        // error falls to the generic message.
        when (error?.code) {
            "1000" -> {
                MyApplication.clearSession()
                finish()
                startActivity(Intent(this, LoginActivity::class.java))
            }
            else -> {
                Utils.showServiceError(error)
            }
        }
    }

    private fun setupListeners() {
        // The first header image acts as the back button.
        screen.loadingView.firstImage.setOnClickListener {
            onBackPressed()
        }

        adapter.setProfileClickListener { id ->
            val bundle = Bundle()
            bundle.putString("userId", id)

            Utils.startActivity(
                SocialProfileActivity::class.java,
                bundle,
            )
        }

        // The adapter passes the follow flag and the user id, which go straight to loadDetail.
        adapter.setFollowListener { isFollow, id ->
            listViewModel.loadDetail(isFollow, id)
        }

        setupPagination()
    }

    private fun setupViews() {
        screen.gameList.adapter = adapter
        screen.loadingView.firstLabel.text = getString(LayoutIds.notificationsTitle)
        screen.loadingView.secondImage.visibility = View.GONE

        val notificationCount =
            if (SocialFollowManager.getNotifications().isNullOrEmpty().not()) SocialFollowManager.getNotifications()?.size else 0
        screen.loadingView.secondLabel.apply {
            // The badge appears only when unread notifications exist; each call here creates a new
            // SocialFollowManager.
            this.visibility = if (SocialFollowManager().hasUnreadNotifications()) View.VISIBLE else View.GONE
            // The badge shows at most "10+"
            text =
                if (SocialFollowManager().getUnreadCount() <= 10)
                    // Example: 7 unread shows "7", 10 shows "10" and 11 shows "10+".
                    SocialFollowManager().getUnreadCount().toString()
                else
                    "10+"
        }
    }

    private fun observeViewModel() {
        // Only the success case is handled; it marks every notification read.
        listViewModel.items.observe(this) { result ->
            (result as Resource<SimpleResponse?>).onSuccess { response ->
                onSimpleResponse(response)
            }
        }

        listViewModel.detail.observe(this) { resource ->
            (resource as Resource<SocialUserNotificationResponse?>).handleResultWithProgress(
                callBackSuccess = { data: SocialUserNotificationResponse? ->
                    data?.let { data1 ->
                        screen.mainEmptyViewLyt.isVisible = data1.notificationList.isNullOrEmpty()
                        // The total page count goes into currentPage and the returned page number
                        // into page; the pagination listener compares these two.
                        listViewModel.currentPage = data1.totalPage
                        listViewModel.page = data1.pageNumber.orDefault()
                        // Rows are appended, so the list grows page by page; a null list appends
                        // nothing.
                        adapter.appendItems(mList = data1.notificationList ?: ArrayList())
                    }
                },
                callBackError = { error: ServiceErrorModel? ->
                    this.handleServiceError(error)
                },
            )
        }

        // Errors from this stream take the same path as detail errors, including the session end
        // on code "1000".
        listViewModel.loading.observe(this) { result ->
            result.onError { serviceError ->
                this.handleServiceError(serviceError)
            }
        }
    }

    private fun onSimpleResponse(response: SimpleResponse?) {
        // The response body is not read; a successful result alone triggers the reset.
        SocialFollowManager.markAllNotificationsRead()
    }

    fun setupPagination() {
        val layoutManager = screen.gameList.layoutManager as LinearLayoutManager
        // Added once, because setupPagination runs only through setupListeners in onCreate.
        screen.gameList.addOnScrollListener(PaginationScrollListener(layoutManager, this))
    }

    /**
     * As a nested class, it reaches the activity's private listViewModel through the reference it
     * holds.
     */
    class PaginationScrollListener(
        layoutManager: LinearLayoutManager,
        private val activity: SocialProfileNotificationActivity,
    ) : EndlessScrollListener(layoutManager = layoutManager) {
        override fun onLoadMore(
            page: Int,
            totalItemsCount: Int,
            view: RecyclerView,
        ) {
            // Request the next page only while pages remain
            if (activity.listViewModel.page < activity.listViewModel.currentPage - 1) {
                // Example: with page 0 and currentPage 3, the check 0 < 2 passes, so page becomes
                // 1 before loadItems runs; once page reaches 2, no more requests follow.
                activity.listViewModel.page++
                activity.listViewModel.loadItems()
            }
        }
    }
}
